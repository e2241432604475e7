/*
 * Binds the midnight home list onto ListPageBinding's views, the same way as the other multi-type
 * lists. Items go to the recycler view, two watched flags show the loading image and empty text,
 * and tapping the empty text refreshes.
 */
package com.ys.resemble.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ys.resemble.ui.homecontent.midnight.HomeMidNightMultipleListViewModel;

public class FragmentHomeMidnightMultipleListBinding extends ListPageBinding<HomeMidNightMultipleListViewModel> {
    public FragmentHomeMidnightMultipleListBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void bind(HomeMidNightMultipleListViewModel viewModel) {
        items(recyclerView, viewModel.itemBinding, viewModel.items);
        visible(ivLoading, get(viewModel.loadingVisible));
        visible(tvEmpty, get(viewModel.emptyVisible));
        onClick(tvEmpty, viewModel.refreshCommand);
    }
}
