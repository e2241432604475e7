/*
 * Binds a special item to a layout whose root view is itself the name label, and passes taps on
 * that label to the item's click command.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.base.core.ui.home.item.SpecialItemViewModel;

public class ItemSimplarVideoSpecialBinding extends BaseBinding<SpecialItemViewModel> {
    public final TextView tvName;

    public ItemSimplarVideoSpecialBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The cast assumes the inflated layout's root is a TextView; any other root throws a
        // ClassCastException here.
        tvName = (TextView) root;
    }

    @Override
    protected void bind(SpecialItemViewModel vm) {
        tvName.setText(vm.entity.getName());
        onClick(tvName, vm.itemClick);
    }
}
