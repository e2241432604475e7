/*
 * Binds a completed-download row to PendingDelete, setting the name, a handler for taps on the row
 * and a delete button.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.wholepoint.wpfilms.R;

import app.common.core.ui.item.PendingDelete;

public class ItemDownloadCompleteBinding extends BaseBinding<PendingDelete> {
    public final TextView name;
    public final TextView delete;

    public ItemDownloadCompleteBinding(DataBindingComponent component, View root) {
        super(component, root);
        name = root.findViewById(R.id.name);
        delete = root.findViewById(R.id.delete);
    }

    @Override
    protected void bind(PendingDelete item) {
        // Only the first element of item.items names the row, so the list must hold at least one
        // entry when bind runs.
        name.setText(item.items.get(0).getName());
        onClick(getRoot(), item.itemClick);
        onClick(delete, item.deleteCommand);
    }
}
