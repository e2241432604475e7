/*
 * Binds the channel browsing page. Five filter rows (channel, category, region, year, sort) and
 * the video list each get their own item binding and list. A loading image, an error text and an
 * empty text show the page state.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.channelcontent.lookcategory.LookChannelViewModel;

public class FragmentLookChannelBinding extends BaseBinding<LookChannelViewModel> {
    public final RecyclerView rvChannel;
    public final RecyclerView rvCategory;
    public final RecyclerView rvRegion;
    public final RecyclerView rvYear;
    public final RecyclerView rvSort;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final ImageView ivLoading;
    public final TextView tvError;
    public final TextView tvEmpty;

    public FragmentLookChannelBinding(DataBindingComponent component, View root) {
        super(component, root);
        rvChannel = root.findViewById(R.id.rv_channel);
        rvCategory = root.findViewById(R.id.rv_category);
        rvRegion = root.findViewById(R.id.rv_region);
        rvYear = root.findViewById(R.id.rv_year);
        rvSort = root.findViewById(R.id.rv_sort);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        ivLoading = root.findViewById(R.id.iv_loading);
        tvError = root.findViewById(R.id.tv_error);
        tvEmpty = root.findViewById(R.id.tv_empty);
    }

    @Override
    protected void bind(LookChannelViewModel viewModel) {
        items(rvChannel, viewModel.filterItemBinding, viewModel.filterItems);
        items(rvCategory, viewModel.categoryItemBinding, viewModel.categoryItems);
        items(rvRegion, viewModel.regionItemBinding, viewModel.regionItems);
        items(rvYear, viewModel.yearItemBinding, viewModel.yearItems);
        items(rvSort, viewModel.sortItemBinding, viewModel.sortItems);
        items(recyclerView, viewModel.videoItemBinding, viewModel.videoItems);
        // The non-short-circuit | makes both gets run on every pass, so the loading image watches
        // both flags. With ||, a true filter flag would skip registering videosLoading. Example:
        // filter loading false and videos loading true still shows the image.
        visible(ivLoading, get(viewModel.showFilterLoading) | get(viewModel.videosLoading));
        // Error and empty are separate flags, and only the error text refreshes when tapped.
        visible(tvError, get(viewModel.showError));
        visible(tvEmpty, get(viewModel.showEmptyList));
        onClick(tvError, viewModel.refreshCommand);
    }
}
