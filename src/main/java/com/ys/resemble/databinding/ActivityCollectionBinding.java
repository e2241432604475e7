/*
 * Binds the collection screen by passing CollectionViewModel's states, commands and list to the
 * shared page binding in one call.
 */
package com.ys.resemble.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ys.resemble.ui.mine.collection.CollectionViewModel;

public class ActivityCollectionBinding extends CollectionPageBinding<CollectionViewModel> {

    public ActivityCollectionBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void bind(CollectionViewModel viewModel) {
        // The arguments are positional, so their order must match bindPage's parameters.
        bindPage(viewModel.loadingState, viewModel.emptyState, viewModel.errorState, viewModel.refreshCommand,
                viewModel.itemBinding, viewModel.items, viewModel.deleteEnabled, viewModel.selectAllText,
                viewModel.selectAllCommand, viewModel.deleteCommand);
    }
}
