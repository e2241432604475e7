/*
 * Sets up the list, the refresh layout and its listeners, then asks ChannelViewModel for the
 * filter rows and the first page of videos. After that the view model drives the screen: a refresh
 * pull reloads from the start and a load-more pull fetches more. Its events are forwarded to the
 * refresh layout, the video list and the genre row.
 */
package com.ys.resemble.ui.channelcontent;

import android.os.Bundle;

import app.codec.hexxor.ApiClient;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.BaseActivity;
import com.ys.resemble.databinding.ActivityChannelBinding;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * One channel's videos, narrowed by the channel's filter rows.
 */
public class ChannelActivity extends BaseActivity<ActivityChannelBinding, ChannelViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_channel;
    }

    @Override
    public int initVariableId() {
        // Returns the same value, 12, as the app's other screens.
        return 12;
    }

    @Override
    public ChannelViewModel initViewModel() {
        return new ChannelViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }

    @Override
    public void initData() {
        super.initData();
        binding.recyclerView.setAdapter(new TypeChannelAdapter());
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // the filters empty the list before they reload it: more is loaded on a pull only
        binding.refreshLayout.E(false);
        // A refresh pull passes true and a load-more pull passes false; the initial load below
        // also passes true.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.loadVideos(true));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadVideos(false));
        viewModel.loadChannelFilter();
        viewModel.loadVideos(true);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.finishRefreshEvent.observe(this, v -> binding.refreshLayout.a());
        viewModel.loadCompleteEvent.observe(this, v -> binding.refreshLayout.d());
        viewModel.finishLoadMoreEvent.observe(this, v -> binding.refreshLayout.u());
        // Filter changes fire this event so the list goes back to its first item.
        viewModel.scrollToTopEvent.observe(this, v -> binding.recyclerView.scrollToPosition(0));
        // The event carries the chosen tab's position, and the genre row scrolls to it so that tab
        // is in view.
        viewModel.selectedTabEvent.observe(this, position -> binding.rvGenre.scrollToPosition(position));
    }
}
