/*
 * Binds the video search results: the result list, plus empty and error labels driven by showEmpty
 * and showError, with the error label running retryCommand. The search box, the search and cancel
 * labels, the hot-keyword row and the refresh layout are only looked up here. Their input, clicks
 * and paging are left for other code to wire through the public fields.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.homecontent.videosearch.HomeContentSearchListViewModel;

public class ActivitySearchContentVideoBinding extends BaseBinding<HomeContentSearchListViewModel> {
    public final EditText etSearch;
    public final TextView tvSearch;
    public final TextView tvCancel;
    public final LinearLayout llHot;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final TextView tvEmpty;
    public final TextView tvError;

    public ActivitySearchContentVideoBinding(DataBindingComponent component, View root) {
        super(component, root);
        etSearch = root.findViewById(R.id.et_search);
        tvSearch = root.findViewById(R.id.tv_search);
        tvCancel = root.findViewById(R.id.tv_cancel);
        llHot = root.findViewById(R.id.ll_hot);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        tvEmpty = root.findViewById(R.id.tv_empty);
        tvError = root.findViewById(R.id.tv_error);
    }

    @Override
    protected void bind(HomeContentSearchListViewModel viewModel) {
        items(recyclerView, viewModel.itemBinding, viewModel.items);
        // The two flags are applied on their own, so it is up to the view model not to raise both
        // at once.
        visible(tvEmpty, get(viewModel.showEmpty));
        visible(tvError, get(viewModel.showError));
        // Tapping the error label retries through retryCommand.
        onClick(tvError, viewModel.retryCommand);
    }
}
