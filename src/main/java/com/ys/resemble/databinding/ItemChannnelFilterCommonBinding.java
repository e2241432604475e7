/*
 * Binds one filter option chip to FilterOptionViewModel, setting its name, its selected state and
 * its tap command.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.core.common.ui.channel.FilterOptionViewModel;

public class ItemChannnelFilterCommonBinding extends BaseBinding<FilterOptionViewModel> {
    public final TextView tvName;

    public ItemChannnelFilterCommonBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The whole item layout is the TextView itself, so the root is cast instead of searched. A
        // root of any other type would throw ClassCastException here.
        tvName = (TextView) root;
    }

    @Override
    protected void bind(FilterOptionViewModel viewModel) {
        tvName.setText(viewModel.name);
        tvName.setSelected(get(viewModel.selected));
        onClick(tvName, viewModel.clickCommand);
    }
}
