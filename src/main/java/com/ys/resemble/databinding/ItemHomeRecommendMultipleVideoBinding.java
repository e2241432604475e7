/*
 * Binds a recommend list video card to ChangeVideoItemViewModel by passing its entity and click
 * handler to the shared video card's show.
 */
package com.ys.resemble.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.video.core.ui.home.item.ChangeVideoItemViewModel;

public class ItemHomeRecommendMultipleVideoBinding extends VideoCardBinding<ChangeVideoItemViewModel> {
    public ItemHomeRecommendMultipleVideoBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void bind(ChangeVideoItemViewModel viewModel) {
        show(viewModel.entity, viewModel.onClick);
    }
}
