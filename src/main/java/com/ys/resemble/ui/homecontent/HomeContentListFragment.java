package com.ys.resemble.ui.homecontent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.codec.hexxor.ApiClient;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.databinding.FragmentHomeContentListBinding;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * A Home page with the paged videos of one title.
 */
public class HomeContentListFragment extends HomeListPageFragment<FragmentHomeContentListBinding, HomeContentListViewModel> {

    public static HomeContentListFragment newInstance(int id) {
        return of(new HomeContentListFragment(), id);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home_content_list;
    }

    @Override
    public HomeContentListViewModel initViewModel() {
        return new HomeContentListViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }

    @Override
    public void initData() {
        super.initData();
        binding.adapter = new HomeContentListAdapter();
        viewModel.setSlidePage(titleId());
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.refreshCommand.execute());
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadVideos(false));
        viewModel.loadSlides();
        viewModel.loadVideos(true);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.refreshEvent.observe(this, v -> binding.refreshLayout.a());
        viewModel.finishLoadEvent.observe(this, v -> binding.refreshLayout.d());
        viewModel.loadEndEvent.observe(this, v -> binding.refreshLayout.u());
        viewModel.itemClickEvent.observe(this, video -> HomePageFragment.openVideo(getActivity(), video));
    }

    @Override
    protected void refresh() {
        viewModel.refreshCommand.execute();
    }
}
