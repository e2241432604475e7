/*
 * Binds a recommend list row according to the runtime type of its model. A ModuleItemViewModel
 * gets the title bar and the inner list. A BlockListItemViewModel gets only the inner list. A
 * GussLikeItemViewModel gets the name and score views of a single video. Any other row shows none
 * of these.
 */
package com.ys.resemble.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.viewmodel.HomeItemViewModel;
import app.video.core.ui.home.item.BlockListItemViewModel;
import app.video.core.ui.home.item.GussLikeItemViewModel;
import app.video.core.ui.home.item.ModuleItemViewModel;

// Every row of the recommend list comes here (its type keys are blank): a module with "change"
// and "more", a row of block videos, a guess-you-like video, or the empty footer.
public class ItemHomeRecommendMultipleSlideBinding extends ModuleRowBinding<HomeItemViewModel> {
    public ItemHomeRecommendMultipleSlideBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void bind(HomeItemViewModel viewModel) {
        visible(llTitle, viewModel instanceof ModuleItemViewModel);
        visible(tvName, viewModel instanceof GussLikeItemViewModel);
        visible(tvScore, viewModel instanceof GussLikeItemViewModel);
        visible(rvList, viewModel instanceof ModuleItemViewModel || viewModel instanceof BlockListItemViewModel);
        // The root view is reused across row kinds, so its click listener is cleared first. This
        // stops a listener set on an earlier bind of this view from carrying over to rows that set
        // none.
        getRoot().setOnClickListener(null);
        if (viewModel instanceof ModuleItemViewModel) {
            ModuleItemViewModel module = (ModuleItemViewModel) viewModel;
            titleBar(module.entry.getModule_name(), module.onChangeClick, module.onMoreClick);
            items(rvList, module.itemBinding, module.items);
        } else if (viewModel instanceof BlockListItemViewModel) {
            items(rvList, ((BlockListItemViewModel) viewModel).itemBinding, ((BlockListItemViewModel) viewModel).items);
        } else if (viewModel instanceof GussLikeItemViewModel) {
            // A single video uses the row's own name and score views, which were made visible
            // above only for this type.
            show(((GussLikeItemViewModel) viewModel).entity, ((GussLikeItemViewModel) viewModel).onClick);
        }
    }
}
