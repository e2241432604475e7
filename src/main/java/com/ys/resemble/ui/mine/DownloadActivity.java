/*
 * Puts one DownloadVideoActivity fragment into the container and forwards the view model's two
 * toggle clicks to it. Each click reads the matching checked flag and passes that value on, so the
 * fragment always follows the toggle's current state rather than flipping on its own.
 */
package com.ys.resemble.ui.mine;

import android.os.Bundle;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.BaseActivity;
import com.ys.resemble.databinding.ActivityDownloadBinding;

import app.codec.hexxor.ApiClient;
import me.goldze.mvvmhabit.base.BaseApplication;

// The downloads screen: the downloads in progress, and the edit toggle that lets them be selected and deleted;
// the second toggle shows the finished downloads instead.
public class DownloadActivity extends BaseActivity<ActivityDownloadBinding, DownloadViewModel> {
    /**
     * Assigned in initData; the click observers call into it, so a click before initData has run
     * would find it null.
     */
    public DownloadVideoActivity downloadVideoFragment;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_download;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public DownloadViewModel initViewModel() {
        return new DownloadViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }

    @Override
    public void initData() {
        super.initData();
        downloadVideoFragment = new DownloadVideoActivity();
        // replace, not add, so the container holds this one fragment only.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, downloadVideoFragment).commit();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.leftClick.observe(this, v -> downloadVideoFragment.setEditing(viewModel.leftChecked.get()));
        viewModel.rightClick.observe(this, v -> downloadVideoFragment.setFinished(viewModel.rightChecked.get()));
    }
}
