package com.ys.resemble.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.mine.collection.CollectionViewModel;

public class ActivityCollectionBinding extends BaseBinding<CollectionViewModel> {
    public final TextView state;
    public final RecyclerView recyclerView;
    public final View editBar;
    public final TextView selectAll;
    public final TextView delete;

    public ActivityCollectionBinding(DataBindingComponent component, View root) {
        super(component, root);
        state = root.findViewById(R.id.state);
        recyclerView = root.findViewById(R.id.recycler_view);
        editBar = root.findViewById(R.id.edit_bar);
        selectAll = root.findViewById(R.id.select_all);
        delete = root.findViewById(R.id.delete);
    }

    @Override
    protected void bind(CollectionViewModel viewModel) {
        boolean loading = get(viewModel.loadingState);
        boolean empty = get(viewModel.emptyState);
        boolean error = get(viewModel.errorState);
        showState(state, loading, empty, error);
        onClick(state, viewModel.refreshCommand);
        visible(recyclerView, !loading && !empty && !error);
        items(recyclerView, viewModel.itemBinding, viewModel.items);
        visible(editBar, get(viewModel.deleteEnabled));
        selectAll.setText(get(viewModel.selectAllText));
        onClick(selectAll, viewModel.selectAllCommand);
        onClick(delete, viewModel.deleteCommand);
    }

    // the loading, empty or error text of a page that loads a list
    static void showState(TextView state, boolean loading, boolean empty, boolean error) {
        visible(state, loading || empty || error);
        state.setText(loading ? R.string.mine_loading : empty ? R.string.mine_empty : R.string.mine_load_failed);
    }
}
