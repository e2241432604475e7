package com.ys.resemble.ui.homecontent.midnight;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.codec.hexxor.ApiClient;
import app.core.common.event.RefreshEvent;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.databinding.FragmentHomeMidnightMultipleListBinding;
import com.ys.resemble.ui.homecontent.HomePageFragment;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;

/**
 * The midnight page of Home: its modules between a header and a footer, all in one load.
 */
public class HomeMidNightMultipleListFragment extends BaseFragment<FragmentHomeMidnightMultipleListBinding, HomeMidNightMultipleListViewModel> {

    public static HomeMidNightMultipleListFragment newInstance(int id) {
        HomeMidNightMultipleListFragment fragment = new HomeMidNightMultipleListFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home_midnight_multiple_list;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public HomeMidNightMultipleListViewModel initViewModel() {
        return new HomeMidNightMultipleListViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setPageIndex(getArguments().getInt("id"));
        binding.refreshLayout.G(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.refreshCommand.execute());
        viewModel.requestHomeData(true);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.refreshEvent.observe(this, v -> binding.refreshLayout.a());
        viewModel.openVideoEvent.observe(this, video -> HomePageFragment.openVideo(getActivity(), video));
        addSubscribe(RxBus.getDefault().toObservable(RefreshEvent.class).subscribe(event -> {
            if (getUserVisibleHint()) {
                viewModel.refreshCommand.execute();
            }
        }));
    }
}
