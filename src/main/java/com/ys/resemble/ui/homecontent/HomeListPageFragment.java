/*
 * Gives the Home tab's pages one shared setup: of stores the title id under "id" in the arguments,
 * and titleId reads it back. initViewObservable subscribes to RefreshEvent on RxBus through
 * addSubscribe and calls the subclass's refresh only while the page is the one in view.
 */
package com.ys.resemble.ui.homecontent;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.core.common.event.RefreshEvent;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;

/**
 * A page of the Home tab: the list of one title, whose id it is given, refreshed when the Home tab is
 * tapped again while the page is on screen.
 */
public abstract class HomeListPageFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> {

    /**
     * Example: of(new HomeContentListFragment(), 7) returns that same fragment, with arguments
     * holding id 7.
     */
    protected static <F extends HomeListPageFragment<?, ?>> F of(F page, int titleId) {
        Bundle args = new Bundle();
        args.putInt("id", titleId);
        page.setArguments(args);
        return page;
    }

    protected int titleId() {
        // Precondition: the page was built through of; otherwise there are no arguments to read.
        return getArguments().getInt("id");
    }

    /**
     * Each subclass decides what a refresh reloads; it is called only from the RxBus subscription
     * below.
     */
    protected abstract void refresh();

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Every page subscribes to the same bus, so each live page receives every RefreshEvent.
        addSubscribe(RxBus.getDefault().toObservable(RefreshEvent.class).subscribe(event -> {
            // getUserVisibleHint limits the refresh to the page the pager has marked visible, so
            // off-screen pages ignore the event.
            if (getUserVisibleHint()) {
                refresh();
            }
        }));
    }
}
