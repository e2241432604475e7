/*
 * Each page is created by newInstance with an int type in its arguments and loads collection 1
 * through the view model when its data is set up. It listens on RxBus for CollectionEditEvent for
 * as long as its subscriptions live.
 */
package com.ys.resemble.ui.mine.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.databinding.ActivityCollectionBinding;

import app.codec.hexxor.ApiClient;
import app.common.base.event.CollectionEditEvent;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;

// A page of collected videos; the collection screen's edit toggle turns the shown page's edit mode on and off.
public class CollectionActivity extends BaseFragment<ActivityCollectionBinding, CollectionViewModel> {

    public static CollectionActivity newInstance(int type) {
        CollectionActivity fragment = new CollectionActivity();
        Bundle args = new Bundle();
        // Kept in the arguments so the type survives the fragment being recreated.
        args.putInt("", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.activity_collection;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public CollectionViewModel initViewModel() {
        return new CollectionViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.loadCollection(1);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        addSubscribe(RxBus.getDefault().toObservable(CollectionEditEvent.class).subscribe(event -> {
            // Every page receives each event, but only the page marked visible to the user acts,
            // so hidden pages keep their state.
            if (getUserVisibleHint()) {
                // Delete is enabled only when the list has items and edit mode is on; for example,
                // entering edit mode on an empty page leaves it off.
                viewModel.deleteEnabled.set(viewModel.items.size() > 0 && event.editMode.get());
            }
        }));
    }
}
