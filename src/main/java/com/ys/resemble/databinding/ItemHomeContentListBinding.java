/*
 * Binds a home content list card to VideoItemViewModel by passing its entity and click handler to
 * the shared video card's show.
 */
package com.ys.resemble.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.home.item.VideoItemViewModel;

public class ItemHomeContentListBinding extends VideoCardBinding<VideoItemViewModel> {
    public ItemHomeContentListBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void bind(VideoItemViewModel viewModel) {
        show(viewModel.entity, viewModel.onClick);
    }
}
