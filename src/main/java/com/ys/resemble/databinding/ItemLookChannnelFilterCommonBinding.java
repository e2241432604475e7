/*
 * Binds one common filter chip to FilterCommonItem. It takes the item's plain name field instead
 * of an entry, and also sets the selected state and tap command.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.main.base.ui.channel.look.FilterCommonItem;

public class ItemLookChannnelFilterCommonBinding extends BaseBinding<FilterCommonItem> {
    public final TextView tvName;

    public ItemLookChannnelFilterCommonBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The root view is the TextView, so it is cast instead of looked up by id.
        tvName = (TextView) root;
    }

    @Override
    protected void bind(FilterCommonItem viewModel) {
        tvName.setText(viewModel.name);
        tvName.setSelected(get(viewModel.selected));
        onClick(tvName, viewModel.clickCommand);
    }
}
