/*
 * Binds a recommend list card to HomeVideoItem4 by passing the video, its score and subtitle
 * texts, its icon and its click handler to the longer show overload.
 */
package com.ys.resemble.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.home.item.HomeVideoItem4;

public class ItemHomeRecommendMultipleListItemNoTitleBinding extends VideoCardBinding<HomeVideoItem4> {
    public ItemHomeRecommendMultipleListItemNoTitleBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void bind(HomeVideoItem4 viewModel) {
        show(viewModel.video, get(viewModel.scoreText), get(viewModel.subtitle), viewModel.icon, viewModel.onClick);
    }
}
