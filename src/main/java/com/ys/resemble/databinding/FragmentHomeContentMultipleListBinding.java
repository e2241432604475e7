/*
 * Binds a multi-type home list onto the recycler view, loading image and empty text that
 * ListPageBinding provides. It shows the loading and empty states from the view model and
 * refreshes when the empty text is tapped.
 */
package com.ys.resemble.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ys.resemble.ui.homecontent.HomeContentMultipleListViewModel;

public class FragmentHomeContentMultipleListBinding extends ListPageBinding<HomeContentMultipleListViewModel> {
    public FragmentHomeContentMultipleListBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void bind(HomeContentMultipleListViewModel viewModel) {
        items(recyclerView, viewModel.itemBinding, viewModel.items);
        visible(ivLoading, get(viewModel.loadingVisible));
        visible(tvEmpty, get(viewModel.emptyVisible));
        onClick(tvEmpty, viewModel.refreshCommand);
    }
}
