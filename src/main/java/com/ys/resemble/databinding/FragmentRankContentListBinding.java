/*
 * Binds one rank list: items go to the recycler view, and three independent flags control the
 * loading image, the empty text and the no-more text. Any combination of them can be visible at
 * once.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.ranklist.RankContentListViewModel;

public class FragmentRankContentListBinding extends BaseBinding<RankContentListViewModel> {
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final ImageView ivLoading;
    public final TextView tvEmpty;
    public final TextView tvNoMore;

    public FragmentRankContentListBinding(DataBindingComponent component, View root) {
        super(component, root);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        ivLoading = root.findViewById(R.id.iv_loading);
        tvEmpty = root.findViewById(R.id.tv_empty);
        tvNoMore = root.findViewById(R.id.tv_no_more);
    }

    @Override
    protected void bind(RankContentListViewModel viewModel) {
        items(recyclerView, viewModel.itemBinding, viewModel.items);
        visible(ivLoading, get(viewModel.loading));
        visible(tvEmpty, get(viewModel.showEmpty));
        visible(tvNoMore, get(viewModel.showNoMore));
        // Only the empty text retries, through refreshCommand; the no-more text gets no listener
        // here.
        onClick(tvEmpty, viewModel.refreshCommand);
    }
}
