/*
 * Binds the more-videos list: a back label, title and video list, plus placeholder, empty and
 * error views toggled by three flags, with the error label running retryCommand. refreshLayout is
 * exposed but not wired here.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.homecontent.more.VideoMoreListViewModel;

public class ActivityVideoMoreListBinding extends BaseBinding<VideoMoreListViewModel> {
    public final TextView tvBack;
    public final TextView tvTitle;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final ImageView ivLoading;
    public final TextView tvEmpty;
    public final TextView tvError;

    public ActivityVideoMoreListBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvBack = root.findViewById(R.id.tv_back);
        tvTitle = root.findViewById(R.id.tv_title);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        ivLoading = root.findViewById(R.id.iv_loading);
        tvEmpty = root.findViewById(R.id.tv_empty);
        tvError = root.findViewById(R.id.tv_error);
    }

    @Override
    protected void bind(VideoMoreListViewModel viewModel) {
        // backOnClick is a command like the others on this screen and is attached the same way.
        onClick(tvBack, viewModel.backOnClick);
        tvTitle.setText(get(viewModel.title));
        items(recyclerView, viewModel.itemBinding, viewModel.videoItems);
        // showPlaceholder drives the loading image; showEmptyState and showErrorState are applied
        // independently, so the view model keeps them from overlapping.
        visible(ivLoading, get(viewModel.showPlaceholder));
        visible(tvEmpty, get(viewModel.showEmptyState));
        visible(tvError, get(viewModel.showErrorState));
        // Tapping the error label retries through retryCommand.
        onClick(tvError, viewModel.retryCommand);
    }
}
