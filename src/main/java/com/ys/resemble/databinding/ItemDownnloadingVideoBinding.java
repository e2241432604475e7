/*
 * Binds an in-progress download row to DownloadItem. Every bind refreshes the selection checkbox,
 * the name, the progress bar value and the delete button from the item.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.wholepoint.wpfilms.R;

import app.common.core.ui.item.DownloadItem;

public class ItemDownnloadingVideoBinding extends BaseBinding<DownloadItem> {
    public final CheckBox check;
    public final TextView name;
    public final ProgressBar progress;
    public final TextView delete;

    public ItemDownnloadingVideoBinding(DataBindingComponent component, View root) {
        super(component, root);
        check = root.findViewById(R.id.check);
        name = root.findViewById(R.id.name);
        progress = root.findViewById(R.id.progress);
        delete = root.findViewById(R.id.delete);
    }

    @Override
    protected void bind(DownloadItem item) {
        // The checkbox shows only in editing mode, but its checked state is set in every mode, so
        // it is already correct when editing turns on.
        visible(check, get(item.editing));
        check.setChecked(get(item.selected));
        onClick(check, item.checkCommand);
        name.setText(get(item.name));
        progress.setProgress(get(item.progress));
        onClick(delete, item.deleteCommand);
    }
}
