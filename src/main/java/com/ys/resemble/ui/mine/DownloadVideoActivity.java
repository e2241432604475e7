/*
 * Builds a DownloadService whose callback hands each download list to the view model's
 * refreshDownloads along with the shared adapter, so the view model fills the same adapter that
 * initData puts on the recycler view. The hosting screen sets the edit and finished flags from
 * outside, and the service is cancelled when the view goes away.
 */
package com.ys.resemble.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.databinding.FragmentDownloadVideoBinding;

import app.codec.hexxor.ApiClient;
import app.common.core.util.DownloadService;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;

// The downloads in progress: the first list the local download service gives fills the page, then each
// download follows its own progress. The finished ones take the page's place when the screen asks.
public class DownloadVideoActivity extends BaseFragment<FragmentDownloadVideoBinding, DownloadVideoViewModel> {
    public DownloadingAdapter adapter = new DownloadingAdapter();

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_download_video;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public DownloadVideoViewModel initViewModel() {
        // The lambda reads the viewModel field when the callback fires, not when it is built, so
        // it sees the view model this method returns.
        DownloadService service = new DownloadService(downloads -> viewModel.refreshDownloads(downloads, adapter));
        return new DownloadVideoViewModel(BaseApplication.getInstance(), ApiClient.provideRepository(), service, this);
    }

    @Override
    public void initData() {
        super.initData();
        binding.recyclerView.setAdapter(adapter);
    }

    public void setEditing(boolean editing) {
        viewModel.editing.set(editing);
    }

    public void setFinished(boolean finished) {
        viewModel.finished.set(finished);
    }

    @Override
    public void onDestroyView() {
        if (viewModel.downloadService != null) {
            // Cancelled before super.onDestroyView, while the view model and its service are still
            // reachable.
            viewModel.downloadService.cancel();
        }
        super.onDestroyView();
    }
}
