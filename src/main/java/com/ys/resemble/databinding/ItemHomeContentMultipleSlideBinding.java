/*
 * Binds a home module row according to the runtime type of its item model. A HomeBlockItem gets
 * the title bar, with its change and more handlers, plus its videos. Recommend, slide and hot
 * blocks only fill the inner list.
 */
package com.ys.resemble.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.home.item.BlockHotItemViewModel;
import app.home.item.BlockSlideItemViewModel;
import app.home.item.HomeBlockItem;
import app.home.item.HomeRecommendBlockItem;
import app.ui.viewmodel.HomeItemViewModel;

// Every module of the module list comes here (its type keys are blank): a titled block with
// "change" and "more", a row of videos, or a row of topic cards.
public class ItemHomeContentMultipleSlideBinding extends ModuleRowBinding<HomeItemViewModel> {
    public ItemHomeContentMultipleSlideBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void bind(HomeItemViewModel viewModel) {
        // Only HomeBlockItem shows the title bar, so every other module kind hides it. This method
        // never changes the inner list's own visibility.
        visible(llTitle, viewModel instanceof HomeBlockItem);
        if (viewModel instanceof HomeBlockItem) {
            HomeBlockItem block = (HomeBlockItem) viewModel;
            titleBar(block.entry.getModule_name(), block.onChangeClick, block.onMoreClick);
            items(rvList, block.itemBinding, block.items);
        } else if (viewModel instanceof HomeRecommendBlockItem) {
            items(rvList, ((HomeRecommendBlockItem) viewModel).itemBinding, ((HomeRecommendBlockItem) viewModel).items);
        } else if (viewModel instanceof BlockSlideItemViewModel) {
            items(rvList, ((BlockSlideItemViewModel) viewModel).itemBinding, ((BlockSlideItemViewModel) viewModel).items);
        } else if (viewModel instanceof BlockHotItemViewModel) {
            items(rvList, ((BlockHotItemViewModel) viewModel).itemBinding, ((BlockHotItemViewModel) viewModel).items);
        }
    }
}
