/*
 * Binds the watch-history screen: a nested toolbar, the history list, and an edit bar with
 * select-all and delete that shows only in edit mode.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.mine.HistoryViewModel;

public class ActivityHistoryBinding extends BaseBinding<HistoryViewModel> {
    public final LayoutToolbarBinding toolbar;
    public final RecyclerView recyclerView;
    public final View editBar;
    public final TextView selectAll;
    public final TextView delete;

    public ActivityHistoryBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = new LayoutToolbarBinding(component, root.findViewById(R.id.toolbar));
        recyclerView = root.findViewById(R.id.recycler_view);
        editBar = root.findViewById(R.id.edit_bar);
        selectAll = root.findViewById(R.id.select_all);
        delete = root.findViewById(R.id.delete);
    }

    @Override
    protected void bind(HistoryViewModel viewModel) {
        toolbar.setViewModel(viewModel);
        toolbar.executePendingBindings();
        items(recyclerView, viewModel.itemBinding, viewModel.items);
        // editMode toggles the whole bar as one unit; the select-all and delete listeners stay
        // attached whatever its visibility.
        visible(editBar, get(viewModel.editMode));
        // The select-all label's text comes from selectedLabel, so the view model decides its
        // wording on each rebind.
        selectAll.setText(get(viewModel.selectedLabel));
        onClick(selectAll, viewModel.selectAllCommand);
        onClick(delete, viewModel.deleteCommand);
    }
}
