/*
 * Binds the recommend home list onto ListPageBinding's views. Unlike the other lists, tapping the
 * empty text calls the view model's triggerRetry directly instead of running a command.
 */
package com.ys.resemble.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ys.resemble.ui.homecontent.recommend.HomeRecommendMultipleListViewModel;

public class FragmentHomeRecommendMultipleListBinding extends ListPageBinding<HomeRecommendMultipleListViewModel> {
    public FragmentHomeRecommendMultipleListBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void bind(HomeRecommendMultipleListViewModel viewModel) {
        items(recyclerView, viewModel.itemBinding, viewModel.items);
        visible(ivLoading, get(viewModel.loading));
        visible(tvEmpty, get(viewModel.empty));
        // The lambda captures this pass's view model, and the next pass replaces the listener.
        tvEmpty.setOnClickListener(v -> viewModel.triggerRetry());
    }
}
