/*
 * Adds a type key that a list with several layouts reads through getItemType to pick each row's
 * layout.
 */
package app.ui.viewmodel;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

// An item of a list with several layouts; the list picks the layout by getItemType().
public class HomeItemViewModel<VM extends BaseViewModel> extends ItemViewModel<VM> {
    /**
     * Set by each subclass to its type string; it stays null if a subclass does not set it.
     */
    protected Object title;

    public HomeItemViewModel(@NonNull VM viewModel) {
        super(viewModel);
    }

    public Object getItemType() {
        return title;
    }
}
