/*
 * Binds a midnight list row according to the runtime type of its model. SlideVideosItem and
 * ImageVideosItem both show the title bar with a change action and fill the inner list. Every
 * other row hides the title bar and the list.
 */
package com.ys.resemble.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.viewmodel.HomeItemViewModel;
import app.video.core.ui.home.items.ImageVideosItem;
import app.video.core.ui.home.items.SlideVideosItem;

// Every row of the midnight list comes here (its type keys are blank): a module with "change", or
// the empty header and footer rows.
public class ItemHomeMidnightMultipleSlideBinding extends ModuleRowBinding<HomeItemViewModel> {
    public ItemHomeMidnightMultipleSlideBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void bind(HomeItemViewModel viewModel) {
        visible(llTitle, viewModel instanceof SlideVideosItem || viewModel instanceof ImageVideosItem);
        // Both views are hidden for non-module rows, so header and footer rows show neither the
        // title bar nor the list.
        visible(rvList, viewModel instanceof SlideVideosItem || viewModel instanceof ImageVideosItem);
        if (viewModel instanceof SlideVideosItem) {
            SlideVideosItem module = (SlideVideosItem) viewModel;
            // No more action is passed, so only the change handler is wired for these modules.
            titleBar(module.entry.getModule_name(), module.onChangeClick, null);
            items(rvList, module.itemBinding, module.items);
        } else if (viewModel instanceof ImageVideosItem) {
            ImageVideosItem module = (ImageVideosItem) viewModel;
            titleBar(module.entry.getModule_name(), module.onChangeClick, null);
            items(rvList, module.itemBinding, module.items);
        }
    }
}
