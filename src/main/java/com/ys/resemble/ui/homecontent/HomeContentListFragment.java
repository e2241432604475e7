package com.ys.resemble.ui.homecontent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.codec.hexxor.ApiClient;
import app.core.common.event.RefreshEvent;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.databinding.FragmentHomeContentListBinding;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;

/**
 * A Home page with the paged videos of one title.
 */
public class HomeContentListFragment extends BaseFragment<FragmentHomeContentListBinding, HomeContentListViewModel> {

    public static HomeContentListFragment newInstance(int id) {
        HomeContentListFragment fragment = new HomeContentListFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home_content_list;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public HomeContentListViewModel initViewModel() {
        return new HomeContentListViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }

    @Override
    public void initData() {
        super.initData();
        binding.adapter = new HomeContentListAdapter();
        viewModel.setSlidePage(getArguments().getInt("id"));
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
        addSubscribe(RxBus.getDefault().toObservable(RefreshEvent.class).subscribe(event -> {
            if (getUserVisibleHint()) {
                viewModel.refreshCommand.execute();
            }
        }));
    }
}
