/*
 * Wires the channel filter screen to ChannelViewModel. The constructor resolves every view once by
 * id into final fields. bind then attaches the back, search and reset commands to their text
 * views, and feeds four filter rows and the result list from the view model's item bindings and
 * lists. The loading and empty views follow two flags.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.channelcontent.ChannelViewModel;

public class ActivityChannelBinding extends BaseBinding<ChannelViewModel> {
    public final TextView tvBack;
    public final TextView tvSearch;
    public final TextView tvReset;
    public final RecyclerView rvGenre;
    public final RecyclerView rvRegion;
    public final RecyclerView rvYear;
    public final RecyclerView rvSort;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final ImageView ivLoading;
    public final TextView tvEmpty;

    public ActivityChannelBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvBack = root.findViewById(R.id.tv_back);
        tvSearch = root.findViewById(R.id.tv_search);
        tvReset = root.findViewById(R.id.tv_reset);
        rvGenre = root.findViewById(R.id.rv_genre);
        rvRegion = root.findViewById(R.id.rv_region);
        rvYear = root.findViewById(R.id.rv_year);
        rvSort = root.findViewById(R.id.rv_sort);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        ivLoading = root.findViewById(R.id.iv_loading);
        tvEmpty = root.findViewById(R.id.tv_empty);
    }

    @Override
    protected void bind(ChannelViewModel viewModel) {
        onClick(tvBack, viewModel.backCommand);
        onClick(tvSearch, viewModel.searchCommand);
        onClick(tvReset, viewModel.resetCommand);
        // Genre, region, year and sort each get their own option binding and list, so the four
        // rows are filled independently.
        items(rvGenre, viewModel.genreOptionBinding, viewModel.genreOptions);
        items(rvRegion, viewModel.regionOptionBinding, viewModel.regionOptions);
        items(rvYear, viewModel.yearOptionBinding, viewModel.yearOptions);
        items(rvSort, viewModel.sortOptionBinding, viewModel.sortOptions);
        // Results use videoItemBinding and videoItems; refreshLayout is looked up above but is not
        // bound here.
        items(recyclerView, viewModel.videoItemBinding, viewModel.videoItems);
        // Visibility follows the values of showFilterLoading and showEmpty as read through get.
        visible(ivLoading, get(viewModel.showFilterLoading));
        visible(tvEmpty, get(viewModel.showEmpty));
    }
}
