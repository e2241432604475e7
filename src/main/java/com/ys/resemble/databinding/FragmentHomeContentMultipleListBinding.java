package com.ys.resemble.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.homecontent.HomeContentMultipleListViewModel;

public class FragmentHomeContentMultipleListBinding extends BaseBinding<HomeContentMultipleListViewModel> {
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final ImageView ivLoading;
    public final TextView tvEmpty;

    public FragmentHomeContentMultipleListBinding(DataBindingComponent component, View root) {
        super(component, root);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        ivLoading = root.findViewById(R.id.iv_loading);
        tvEmpty = root.findViewById(R.id.tv_empty);
    }

    @Override
    protected void bind(HomeContentMultipleListViewModel viewModel) {
        items(recyclerView, viewModel.itemBinding, viewModel.items);
        visible(ivLoading, get(viewModel.loadingVisible));
        visible(tvEmpty, get(viewModel.emptyVisible));
        onClick(tvEmpty, viewModel.refreshCommand);
    }
}
