package com.ys.resemble.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.mine.collection.CollectionSpecialViewModel;

public class ActivityCollectionSpecialBinding extends BaseBinding<CollectionSpecialViewModel> {
    public final TextView state;
    public final RecyclerView recyclerView;
    public final View editBar;
    public final TextView selectAll;
    public final TextView delete;

    public ActivityCollectionSpecialBinding(DataBindingComponent component, View root) {
        super(component, root);
        state = root.findViewById(R.id.state);
        recyclerView = root.findViewById(R.id.recycler_view);
        editBar = root.findViewById(R.id.edit_bar);
        selectAll = root.findViewById(R.id.select_all);
        delete = root.findViewById(R.id.delete);
    }

    @Override
    protected void bind(CollectionSpecialViewModel viewModel) {
        boolean loading = get(viewModel.loadingState);
        boolean empty = get(viewModel.emptyState);
        boolean error = get(viewModel.errorState);
        ActivityCollectionBinding.showState(state, loading, empty, error);
        onClick(state, viewModel.refreshCommand);
        visible(recyclerView, !loading && !empty && !error);
        items(recyclerView, viewModel.itemBinding, viewModel.items);
        visible(editBar, get(viewModel.deleteEnabled));
        selectAll.setText(get(viewModel.selectAllText));
        onClick(selectAll, viewModel.selectAllCommand);
        onClick(delete, viewModel.deleteCommand);
    }
}
