/*
 * Holds the view lookups and the single bind routine that the two collection page bindings share.
 * Each subclass only passes its own view model's fields to bindPage.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.wholepoint.wpfilms.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

// The views the two collection pages' layouts share: the loading, empty or error text, the list, and
// the edit bar with select all and delete.
public abstract class CollectionPageBinding<VM> extends BaseBinding<VM> {
    public final TextView state;
    public final RecyclerView recyclerView;
    public final View editBar;
    public final TextView selectAll;
    public final TextView delete;

    protected CollectionPageBinding(DataBindingComponent component, View root) {
        super(component, root);
        state = root.findViewById(R.id.state);
        recyclerView = root.findViewById(R.id.recycler_view);
        editBar = root.findViewById(R.id.edit_bar);
        selectAll = root.findViewById(R.id.select_all);
        delete = root.findViewById(R.id.delete);
    }

    protected <T> void bindPage(ObservableBoolean loadingState, ObservableBoolean emptyState, ObservableBoolean errorState,
                                BindingCommand refresh, ItemBinding<T> itemBinding, ObservableList<T> items,
                                ObservableBoolean deleteEnabled, ObservableField<String> selectAllText,
                                BindingCommand selectAllCommand, BindingCommand deleteCommand) {
        // All three flags are read into locals first, not inside one short-circuit expression.
        // Every pass therefore watches all three, and a change to any of them rebinds the page.
        boolean loading = get(loadingState);
        boolean empty = get(emptyState);
        boolean error = get(errorState);
        visible(state, loading || empty || error);
        // Text priority is loading, then empty, then failed. With loading false, empty true and
        // error true, the state shows mine_empty. With all three false the text is still set, but
        // the view is GONE.
        state.setText(loading ? R.string.mine_loading : empty ? R.string.mine_empty : R.string.mine_load_failed);
        onClick(state, refresh);
        // The list shows exactly when the state text is hidden.
        visible(recyclerView, !loading && !empty && !error);
        items(recyclerView, itemBinding, items);
        visible(editBar, get(deleteEnabled));
        selectAll.setText(get(selectAllText));
        onClick(selectAll, selectAllCommand);
        onClick(delete, deleteCommand);
    }
}
