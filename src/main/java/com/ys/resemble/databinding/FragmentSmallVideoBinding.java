/*
 * Ties the small-video screen layout to SmallVideoViewModel. The constructor finds the refresh
 * layout, list, loading image, empty text and error text by id once. bind passes three visibility
 * flags to the indicator views and wires the error text to the retry command. The refresh layout
 * and list are only exposed as fields, and bind gives them no data.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.smallvideo.SmallVideoViewModel;

public class FragmentSmallVideoBinding extends BaseBinding<SmallVideoViewModel> {
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final ImageView loadingImage;
    public final TextView tvEmpty;
    public final TextView tvError;

    public FragmentSmallVideoBinding(DataBindingComponent component, View root) {
        super(component, root);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        loadingImage = root.findViewById(R.id.loading_image);
        tvEmpty = root.findViewById(R.id.tv_empty);
        tvError = root.findViewById(R.id.tv_error);
    }

    @Override
    protected void bind(SmallVideoViewModel viewModel) {
        visible(loadingImage, get(viewModel.loadingVisible));
        visible(tvEmpty, get(viewModel.emptyVisible));
        visible(tvError, get(viewModel.errorVisible));
        // The error text is also the retry button, so a tap on the failure message runs
        // retryCommand.
        onClick(tvError, viewModel.retryCommand);
    }
}
