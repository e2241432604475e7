/*
 * Binds the special-topic detail screen: back label, title, description and video list from
 * SpecialDetailViewModel. Three flags show a loading image, an error label or an empty label.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.channelcontent.SpecialDetailViewModel;

public class ActivitySpecialDetailBinding extends BaseBinding<SpecialDetailViewModel> {
    public final TextView tvBack;
    public final TextView tvTitle;
    public final TextView tvDesc;
    public final RecyclerView recyclerView;
    public final ImageView ivLoading;
    public final TextView tvError;
    public final TextView tvEmpty;

    public ActivitySpecialDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvBack = root.findViewById(R.id.tv_back);
        tvTitle = root.findViewById(R.id.tv_title);
        tvDesc = root.findViewById(R.id.tv_desc);
        recyclerView = root.findViewById(R.id.recycler_view);
        ivLoading = root.findViewById(R.id.iv_loading);
        tvError = root.findViewById(R.id.tv_error);
        tvEmpty = root.findViewById(R.id.tv_empty);
    }

    @Override
    protected void bind(SpecialDetailViewModel viewModel) {
        onClick(tvBack, viewModel.backCommand);
        tvTitle.setText(get(viewModel.title));
        tvDesc.setText(get(viewModel.desc));
        items(recyclerView, viewModel.itemBinding, viewModel.videoItems);
        // Each flag is applied on its own, so keeping only one of loading, error and empty visible
        // is up to the view model.
        visible(ivLoading, get(viewModel.loading));
        visible(tvError, get(viewModel.error));
        visible(tvEmpty, get(viewModel.empty));
        // The error label runs reloadCommand and serves as the retry control.
        onClick(tvError, viewModel.reloadCommand);
    }
}
