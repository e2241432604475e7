/*
 * Binds a midnight list video card to RecommandVideoItem by passing its entity and click handler
 * to the shared video card's show.
 */
package com.ys.resemble.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.video.core.ui.home.items.RecommandVideoItem;

public class ItemHomeMidnightMultipleVideoBinding extends VideoCardBinding<RecommandVideoItem> {
    public ItemHomeMidnightMultipleVideoBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void bind(RecommandVideoItem viewModel) {
        show(viewModel.entity, viewModel.onClick);
    }
}
