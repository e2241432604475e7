/*
 * Binds a watch-history row to HistoryItemViewModel, setting a handler for taps on the row, an
 * edit-mode checkbox, the title and the watched text.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.wholepoint.wpfilms.R;

import app.video.core.model.item.HistoryItemViewModel;

public class ItemMineHistoryBinding extends BaseBinding<HistoryItemViewModel> {
    public final CheckBox check;
    public final TextView name;
    public final TextView watched;

    public ItemMineHistoryBinding(DataBindingComponent component, View root) {
        super(component, root);
        check = root.findViewById(R.id.check);
        name = root.findViewById(R.id.name);
        watched = root.findViewById(R.id.watched);
    }

    @Override
    protected void bind(HistoryItemViewModel item) {
        onClick(getRoot(), item.itemClick);
        visible(check, get(item.editMode));
        // Selection is kept in the item's selected holder and applied again on each bind. The
        // checkbox itself shows only while editMode is set.
        check.setChecked(get(item.selected));
        name.setText(item.entry.getName());
        // watched is a plain field, so it is set directly instead of being read through get like
        // the values above.
        watched.setText(item.watched);
    }
}
