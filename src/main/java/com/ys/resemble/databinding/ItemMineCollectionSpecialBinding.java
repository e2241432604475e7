/*
 * Binds a special-topic collection row to SpecialCollectionItemViewModel. It follows the plain
 * collection row, except that the name comes from the entry's getName.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.wholepoint.wpfilms.R;

import app.core.shared.ui.mine.collection.SpecialCollectionItemViewModel;

public class ItemMineCollectionSpecialBinding extends BaseBinding<SpecialCollectionItemViewModel> {
    public final CheckBox check;
    public final TextView name;

    public ItemMineCollectionSpecialBinding(DataBindingComponent component, View root) {
        super(component, root);
        check = root.findViewById(R.id.check);
        name = root.findViewById(R.id.name);
    }

    @Override
    protected void bind(SpecialCollectionItemViewModel item) {
        onClick(getRoot(), item.itemClick);
        // The checkbox appears only in edit mode, but its checked state is refreshed in every
        // mode.
        visible(check, get(item.editMode));
        check.setChecked(get(item.checked));
        name.setText(item.entry.getName());
    }
}
