/*
 * Fills a DownloadingAdapter with a given list of strings, shown with the item_test row layout.
 */
package com.ys.resemble.ui.mine;

import android.app.Application;

import androidx.annotation.NonNull;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.data.AppRepository;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

// The test screen's list: each line given is shown as a row of the adapter.
public class TestViewModel extends BaseViewModel<AppRepository> {
    public ItemBinding<String> itemBinding = ItemBinding.of(12, R.layout.item_test);

    public TestViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    @SuppressWarnings("unchecked")
    public void loadData(List<String> items, DownloadingAdapter adapter) {
        // Set again on every call, so the adapter uses item_test rows here whatever binding it had
        // before.
        adapter.setItemBinding(itemBinding);
        // The list is copied, so later changes to the caller's list do not reach the adapter.
        adapter.setItems(new ArrayList<>(items));
    }
}
