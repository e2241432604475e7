/*
 * Binds a home topic chip to HomeSpecialItem, setting the topic name, the background drawable and
 * the tap command.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.home.item.HomeSpecialItem;

public class ItemHomeContentMultipleSpecialBinding extends BaseBinding<HomeSpecialItem> {
    public final TextView tvName;

    public ItemHomeContentMultipleSpecialBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The root view is the TextView itself, so it is cast directly. A root of any other type
        // would fail at this cast.
        tvName = (TextView) root;
    }

    @Override
    protected void bind(HomeSpecialItem viewModel) {
        tvName.setText(viewModel.block.getTopic_name());
        tvName.setBackground(viewModel.background);
        onClick(tvName, viewModel.onClick);
    }
}
