/*
 * Sets up the refresh layout and its listeners, then asks LookChannelViewModel for the filter
 * rows. Refresh pulls call loadVideos(true) and load-more pulls call loadVideos(false). The view
 * model's three list events and its scroll-to-top event are forwarded to the refresh layout and
 * the list. Unlike ChannelActivity, initData makes no first loadVideos call here.
 */
package com.ys.resemble.ui.channelcontent.lookcategory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.codec.hexxor.ApiClient;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.databinding.FragmentLookChannelBinding;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * The look-channel page of the Channel tab: the channels and their filter rows, and the videos they select.
 */
public class LookChannelFragment extends BaseFragment<FragmentLookChannelBinding, LookChannelViewModel> {

    public static LookChannelFragment newInstance(int type) {
        return new LookChannelFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_look_channel;
    }

    @Override
    public int initVariableId() {
        // Returns the same value, 12, as the app's other screens.
        return 12;
    }

    @Override
    public LookChannelViewModel initViewModel() {
        return new LookChannelViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }

    @Override
    public void initData() {
        super.initData();
        // The header and footer take the host activity as their context, so the fragment must be
        // attached when initData runs.
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // the filters empty the list before they reload it: more is loaded on a pull only
        binding.refreshLayout.E(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.loadVideos(true));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadVideos(false));
        // No loadVideos call follows, so videos appear only when something else starts a load,
        // such as a pull.
        viewModel.loadFilters();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.finishRefreshing.observe(this, v -> binding.refreshLayout.a());
        viewModel.finishLoadMore.observe(this, v -> binding.refreshLayout.d());
        viewModel.noMoreData.observe(this, v -> binding.refreshLayout.u());
        // Filter changes fire this event so the list returns to its first item.
        viewModel.scrollToTopEvent.observe(this, v -> binding.recyclerView.scrollToPosition(0));
    }
}
