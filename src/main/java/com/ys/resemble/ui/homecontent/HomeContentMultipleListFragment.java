package com.ys.resemble.ui.homecontent;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.codec.hexxor.ApiClient;
import app.core.common.event.RefreshEvent;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.databinding.FragmentHomeContentMultipleListBinding;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;

/**
 * A Home page with the modules of one title: the cached ones first, then the server's, a page at a time.
 */
public class HomeContentMultipleListFragment extends BaseFragment<FragmentHomeContentMultipleListBinding, HomeContentMultipleListViewModel> {

    public static HomeContentMultipleListFragment newInstance(int id) {
        HomeContentMultipleListFragment fragment = new HomeContentMultipleListFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home_content_multiple_list;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public HomeContentMultipleListViewModel initViewModel() {
        return new HomeContentMultipleListViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setModuleId(getArguments().getInt("id"));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.refreshCommand.execute());
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadData(false, false));
        viewModel.loadCache(new Handler());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.finishLoadEvent.observe(this, v -> {
            binding.refreshLayout.a();
            binding.refreshLayout.d();
        });
        viewModel.loadMoreEndEvent.observe(this, v -> binding.refreshLayout.u());
        viewModel.videoEvent.observe(this, video -> HomePageFragment.openVideo(getActivity(), video));
        addSubscribe(RxBus.getDefault().toObservable(RefreshEvent.class).subscribe(event -> {
            if (getUserVisibleHint()) {
                viewModel.refreshCommand.execute();
            }
        }));
    }
}
