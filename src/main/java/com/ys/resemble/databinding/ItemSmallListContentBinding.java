/*
 * Fills a small list card from a VideoItemViewModel's entry. Glide loads the cover into ivCover,
 * the title goes into tvTitle, and the whole row hands taps to the item's click command.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.Glide;
import com.wholepoint.wpfilms.R;

import app.base.common.ui.item.VideoItemViewModel;

public class ItemSmallListContentBinding extends BaseBinding<VideoItemViewModel> {
    public final ImageView ivCover;
    public final TextView tvTitle;

    public ItemSmallListContentBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivCover = root.findViewById(R.id.iv_cover);
        tvTitle = root.findViewById(R.id.tv_title);
    }

    @Override
    protected void bind(VideoItemViewModel viewModel) {
        // Glide.with(ivCover) ties the request to the view's lifecycle, and loading into the same
        // ImageView on a rebind replaces the earlier request for that view.
        Glide.with(ivCover).load(viewModel.entry.getCover()).into(ivCover);
        tvTitle.setText(viewModel.entry.getTitle());
        onClick(getRoot(), viewModel.itemClick);
    }
}
