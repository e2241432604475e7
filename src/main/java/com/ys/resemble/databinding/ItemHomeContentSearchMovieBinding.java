/*
 * Binds a home search movie card to MovieItemViewModel by passing its entity and click handler to
 * the shared video card's show.
 */
package com.ys.resemble.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.main.common.ui.home.item.MovieItemViewModel;

public class ItemHomeContentSearchMovieBinding extends VideoCardBinding<MovieItemViewModel> {
    public ItemHomeContentSearchMovieBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void bind(MovieItemViewModel viewModel) {
        show(viewModel.entity, viewModel.onClick);
    }
}
