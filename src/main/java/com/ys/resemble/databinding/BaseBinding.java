/*
 * Supplies the rebind cycle the hand-written bindings share. Setting the view model marks the
 * binding dirty and asks for a rebind, and executeBindings then calls the subclass's bind. Every
 * get inside bind registers the observable it reads, so a later change marks the binding dirty
 * again. The static helpers give each subclass the same visibility, click and list wiring.
 */
package com.ys.resemble.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

// The shape the data-binding compiler gives a layout's binding, for the hand-written ones: the
// view model is variable 12, and bind(viewModel) runs again whenever an observable it read changes.
public abstract class BaseBinding<VM> extends ViewDataBinding {
    private static final int VIEW_MODEL = 12;
    protected VM mViewModel;
    private boolean dirty;
    /**
     * Next free registration slot. It is reset to 0 on each pass, so the same get call takes the
     * same slot and replaces whatever that slot watched before.
     */
    private int watched;

    protected BaseBinding(DataBindingComponent component, View root) {
        // 32 is how many observables one pass can watch through get.
        super(component, root, 32);
        setRootTag(root);
    }

    protected abstract void bind(VM viewModel);

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != VIEW_MODEL) {
            return false;
        }
        mViewModel = (VM) variable;
        invalidateAll();
        return true;
    }

    public void setViewModel(VM viewModel) {
        setVariable(VIEW_MODEL, viewModel);
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any watched change, from whichever slot, reruns the whole of bind. Returning true asks
        // the base class to schedule that pass.
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        watched = 0;
        if (mViewModel != null) {
            bind(mViewModel);
        }
    }

    protected <T> T get(ObservableField<T> field) {
        updateRegistration(watched++, field);
        return field.get();
    }

    protected boolean get(ObservableBoolean field) {
        updateRegistration(watched++, field);
        return field.get();
    }

    protected <T> ObservableList<T> get(ObservableList<T> list) {
        updateRegistration(watched++, list);
        return list;
    }

    protected static void visible(View view, boolean visible) {
        // Uses GONE rather than INVISIBLE, so hidden views leave no gap in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected static void onClick(View view, BindingCommand command) {
        // Replaces any earlier listener, so rerunning bind never stacks handlers.
        view.setOnClickListener(v -> command.execute());
    }

    protected static <T> void items(RecyclerView view, ItemBinding<T> itemBinding, ObservableList<T> items) {
        BindingRecyclerViewAdapters.setAdapter(view, itemBinding, items, null, null, null, null);
    }
}
