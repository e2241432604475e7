/*
 * Binds a home multi-list card to HomeVideoItem3 by passing the video, its score and subtitle
 * texts, its icon and its click handler to the longer show overload.
 */
package com.ys.resemble.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.home.item.HomeVideoItem3;

public class ItemHomeContentMultipleListItemNewBinding extends VideoCardBinding<HomeVideoItem3> {
    public ItemHomeContentMultipleListItemNewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void bind(HomeVideoItem3 viewModel) {
        show(viewModel.video, get(viewModel.scoreText), get(viewModel.subtitle), viewModel.icon, viewModel.onClick);
    }
}
