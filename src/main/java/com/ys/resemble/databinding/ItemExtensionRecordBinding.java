/*
 * Fills one extension record row from ExtensionRecordItemViewModel with the entry's nickname and
 * creation time.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.wholepoint.wpfilms.R;

import app.main.core.ui.extension.record.ExtensionRecordItemViewModel;

public class ItemExtensionRecordBinding extends BaseBinding<ExtensionRecordItemViewModel> {
    public final TextView tvName;
    public final TextView tvTime;

    public ItemExtensionRecordBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvName = root.findViewById(R.id.tv_name);
        tvTime = root.findViewById(R.id.tv_time);
    }

    @Override
    protected void bind(ExtensionRecordItemViewModel viewModel) {
        tvName.setText(viewModel.entry.getNickname());
        // The creation time is shown exactly as the entry returns it, and no formatting is done
        // here.
        tvTime.setText(viewModel.entry.getCreate_time());
    }
}
