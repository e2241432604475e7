/*
 * Shows a video in the "more" list through VideoCardBinding's short show, which uses only the
 * name, the score and the row tap, with the view model's entity and onClick command.
 */
package com.ys.resemble.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.main.core.ui.home.more.VideoMoreItemViewModel;

public class ItemVideoMoreListBinding extends VideoCardBinding<VideoMoreItemViewModel> {
    public ItemVideoMoreListBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void bind(VideoMoreItemViewModel viewModel) {
        show(viewModel.entity, viewModel.onClick);
    }
}
