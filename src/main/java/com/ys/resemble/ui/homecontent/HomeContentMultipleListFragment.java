/*
 * Gives the title id to the view model as the module id, then starts with loadCache, which is
 * given a Handler made in initData. Refresh pulls run refreshCommand and load-more pulls run
 * loadData(false, false). One finish event is forwarded to two refresh-layout calls in a row, and
 * video events open the detail screen.
 */
package com.ys.resemble.ui.homecontent;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.codec.hexxor.ApiClient;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.databinding.FragmentHomeContentMultipleListBinding;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * A Home page with the modules of one title: the cached ones first, then the server's, a page at a time.
 */
public class HomeContentMultipleListFragment extends HomeListPageFragment<FragmentHomeContentMultipleListBinding, HomeContentMultipleListViewModel> {

    public static HomeContentMultipleListFragment newInstance(int id) {
        // of stores the id in the arguments, which titleId reads back in initData.
        return of(new HomeContentMultipleListFragment(), id);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home_content_multiple_list;
    }

    @Override
    public HomeContentMultipleListViewModel initViewModel() {
        return new HomeContentMultipleListViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }

    @Override
    public void initData() {
        super.initData();
        // Must come before loadCache below, so the cache and later loads use this title.
        viewModel.setModuleId(titleId());
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.refreshCommand.execute());
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadData(false, false));
        // new Handler() binds to the looper of the thread running initData, so work posted through
        // it comes back to that thread.
        viewModel.loadCache(new Handler());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A single event feeds both layout callbacks, so the same signal ends whichever pull is
        // running.
        viewModel.finishLoadEvent.observe(this, v -> {
            binding.refreshLayout.a();
            binding.refreshLayout.d();
        });
        viewModel.loadMoreEndEvent.observe(this, v -> binding.refreshLayout.u());
        viewModel.videoEvent.observe(this, video -> HomePageFragment.openVideo(getActivity(), video));
    }

    @Override
    protected void refresh() {
        // The Home tab's refresh runs the same command as a pull.
        viewModel.refreshCommand.execute();
    }
}
