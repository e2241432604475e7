/*
 * Binds the special-topic channel page to SpecialViewModel. The views are found by id once. bind
 * fills the RecyclerView from the model's items with its itemBinding, passes the loading, empty
 * and no-more-data flags to their indicator views, and lets a tap on the empty text run the retry
 * command.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.channelcontent.SpecialViewModel;

public class FragmentSpecialBinding extends BaseBinding<SpecialViewModel> {
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final ImageView ivLoading;
    public final TextView tvEmpty;
    public final TextView tvNoMore;

    public FragmentSpecialBinding(DataBindingComponent component, View root) {
        super(component, root);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        ivLoading = root.findViewById(R.id.iv_loading);
        tvEmpty = root.findViewById(R.id.tv_empty);
        tvNoMore = root.findViewById(R.id.tv_no_more);
    }

    @Override
    protected void bind(SpecialViewModel viewModel) {
        items(recyclerView, viewModel.itemBinding, viewModel.items);
        visible(ivLoading, get(viewModel.loading));
        visible(tvEmpty, get(viewModel.empty));
        visible(tvNoMore, get(viewModel.noMoreData));
        // This layout has no separate error view, so the empty message is the retry target.
        onClick(tvEmpty, viewModel.retryCommand);
    }
}
