/*
 * Binds one look-channel filter chip to FilterItem, setting the entry's name, the selected state
 * and the tap command.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.main.base.ui.channel.look.FilterItem;

public class ItemLookChannnelFilterBinding extends BaseBinding<FilterItem> {
    public final TextView tvName;

    public ItemLookChannnelFilterBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The item's root is itself the TextView, so it is cast and not looked up by id.
        tvName = (TextView) root;
    }

    @Override
    protected void bind(FilterItem viewModel) {
        tvName.setText(viewModel.entry.getName());
        tvName.setSelected(get(viewModel.selected));
        onClick(tvName, viewModel.clickCommand);
    }
}
