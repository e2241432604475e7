/*
 * Binds the special-topic collection page by handing every piece of CollectionSpecialViewModel
 * state to the shared bindPage of CollectionPageBinding.
 */
package com.ys.resemble.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ys.resemble.ui.mine.collection.CollectionSpecialViewModel;

public class ActivityCollectionSpecialBinding extends CollectionPageBinding<CollectionSpecialViewModel> {

    public ActivityCollectionSpecialBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void bind(CollectionSpecialViewModel viewModel) {
        // Arguments go by position: loading, empty and error states with the refresh command, then
        // the list's item binding and items, then the delete flag, select-all label and the
        // select-all and delete commands.
        bindPage(viewModel.loadingState, viewModel.emptyState, viewModel.errorState, viewModel.refreshCommand,
                viewModel.itemBinding, viewModel.items, viewModel.deleteEnabled, viewModel.selectAllText,
                viewModel.selectAllCommand, viewModel.deleteCommand);
    }
}
