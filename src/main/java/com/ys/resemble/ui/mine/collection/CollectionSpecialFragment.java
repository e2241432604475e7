/*
 * Shows the special collection page that the activity places at pager position 4. Data loading
 * starts in initData. The fragment then listens on RxBus for CollectionEditEvent and turns the
 * view model's delete flag on or off. Only events posted while position 4 is current have any
 * effect. For those, delete is enabled when the list has items and the posted toggle is on.
 */
package com.ys.resemble.ui.mine.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.codec.hexxor.ApiClient;
import app.common.base.event.CollectionEditEvent;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.databinding.ActivityCollectionBinding;

import me.goldze.mvvmhabit.bus.RxBus;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;

public class CollectionSpecialFragment extends BaseFragment<ActivityCollectionBinding, CollectionSpecialViewModel> {
    /**
     * Uses the same scheme as the other decodeText methods, with this class's own three XOR
     * constants.
     */
    private static String decodeText(String encoded) {
        StringBuilder builder = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            switch (i % 4) {
                case 0:
                    builder.append((char) (c ^ 0x438ca));
                    break;
                case 1:
                    builder.append((char) (c ^ 0x5872b97f));
                    break;
                case 2:
                    builder.append((char) (c ^ 0x872389f8));
                    break;
                default:
                    builder.append((char) ~c);
                    break;
            }
        }
        return builder.toString();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.activity_collection_special;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public void initData() {
        super.initData();
        // Loading is started from initData, so the view model must already exist when the base
        // class calls it.
        viewModel.loadSpecialCollection();
    }

    /**
     * Factory method that builds the fragment and stores the given type in its arguments.
     */
    public static CollectionSpecialFragment newInstance(int type) {
        CollectionSpecialFragment fragment = new CollectionSpecialFragment();
        Bundle args = new Bundle();
        // Putting the type into the arguments Bundle, rather than into a field, lets it survive
        // when the framework recreates the fragment.
        args.putInt(decodeText("").intern(), type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The subscription is registered through addSubscribe, which ties it to this fragment's
        // handling of subscriptions.
        addSubscribe(RxBus.getDefault().toObservable(CollectionEditEvent.class)
                .subscribe(event -> onCollectionEvent(event)));
    }

    private void onCollectionEvent(CollectionEditEvent event) throws Exception {
        // Events posted while another page is current are ignored, so deleteEnabled keeps its last
        // value when other tabs toggle.
        if (event.position != 4) return;
        // With position 4 and editMode true, three items enable delete, while zero items disable
        // it. When editMode is false, delete is disabled whatever the item count.
        if (viewModel.items.size() > 0 && event.editMode.get()) {
            viewModel.deleteEnabled.set(true);
        } else {
            viewModel.deleteEnabled.set(false);
        }
    }

    @Override
    public CollectionSpecialViewModel initViewModel() {
        return new CollectionSpecialViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }
}
