/*
 * Binds a collection row to CollectionItemViewModel, setting a handler for taps on the row, an
 * edit-mode checkbox and the video name.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.wholepoint.wpfilms.R;

import app.core.shared.ui.mine.collection.CollectionItemViewModel;

public class ItemMineCollectionBinding extends BaseBinding<CollectionItemViewModel> {
    public final CheckBox check;
    public final TextView name;

    public ItemMineCollectionBinding(DataBindingComponent component, View root) {
        super(component, root);
        check = root.findViewById(R.id.check);
        name = root.findViewById(R.id.name);
    }

    @Override
    protected void bind(CollectionItemViewModel item) {
        onClick(getRoot(), item.itemClick);
        // The checkbox shows only in edit mode, but its checked state is set on every bind, so a
        // recycled row does not keep another item's check.
        visible(check, get(item.editMode));
        check.setChecked(get(item.checked));
        name.setText(item.entry.getVod_name());
    }
}
