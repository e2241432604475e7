/*
 * Reads the topic id from the launching Intent and sends every request through
 * SpecialDetailNewViewModel with that id. The first load and refresh pulls ask for the start, and
 * load-more pulls ask for the next page. Reload and collect requests come back from the view model
 * as events, and this activity answers them because it holds the id.
 */
package com.ys.resemble.ui.channelcontent;

import android.os.Bundle;

import app.codec.hexxor.ApiClient;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.BaseActivity;
import com.ys.resemble.databinding.ActivitySpecialDetailNewBinding;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * A special (topic): its header, its videos page by page, and collecting it.
 */
public class SpecialDetailNewActivity extends BaseActivity<ActivitySpecialDetailNewBinding, SpecialDetailNewViewModel> {
    /**
     * Set once in initData; every request below reads it, so it must be set before the first
     * request.
     */
    public int specialId;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_special_detail_new;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public SpecialDetailNewViewModel initViewModel() {
        return new SpecialDetailNewViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }

    @Override
    public void initData() {
        super.initData();
        // A missing extra leaves the id at 0, and that 0 is then sent with every request.
        specialId = getIntent().getIntExtra("", 0);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.requestSpecialDetail(specialId, true));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.requestSpecialDetail(specialId, false));
        // Starts from the first page, as a refresh pull does.
        viewModel.requestSpecialDetail(specialId, true);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.refreshFinishedEvent.observe(this, v -> binding.refreshLayout.a());
        viewModel.loadFinishedEvent.observe(this, v -> binding.refreshLayout.d());
        viewModel.noMoreDataEvent.observe(this, v -> binding.refreshLayout.u());
        // The view model signals a reload or a collect, and the activity adds the specialId it
        // holds to the call.
        viewModel.reloadEvent.observe(this, v -> viewModel.requestSpecialDetail(specialId, true));
        viewModel.collectEvent.observe(this, v -> viewModel.requestCollect(specialId));
    }
}
