/*
 * Binds the extension-record list screen: a nested toolbar, a recycler view fed from the view
 * model's item binding and items, and empty and error labels shown by two flags.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.mine.share.ExtensionRecordViewModel;

public class ActivityExtensionRecordBinding extends BaseBinding<ExtensionRecordViewModel> {
    public final LayoutToolbarBinding toolbar;
    public final TextView tvEmpty;
    public final TextView tvError;
    public final RecyclerView recyclerView;

    public ActivityExtensionRecordBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = new LayoutToolbarBinding(component, root.findViewById(R.id.toolbar));
        tvEmpty = root.findViewById(R.id.tv_empty);
        tvError = root.findViewById(R.id.tv_error);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    @Override
    protected void bind(ExtensionRecordViewModel viewModel) {
        toolbar.setViewModel(viewModel);
        toolbar.executePendingBindings();
        visible(tvEmpty, get(viewModel.emptyVisible));
        visible(tvError, get(viewModel.errorVisible));
        // Tapping the error label runs reloadCommand, so the error label doubles as the retry
        // control.
        onClick(tvError, viewModel.reloadCommand);
        // The list's own visibility is not changed here; only the empty and error labels follow
        // their flags.
        items(recyclerView, viewModel.itemBinding, viewModel.items);
    }
}
