/*
 * Shared helpers for screen tests. They start the local content server and point AppConfig at it,
 * host a fragment in a bare FragmentActivity, and run the main looper until a condition holds.
 * Other helpers find rows, pages, bindings and started intents. Server answers come from other
 * threads and reach the screen only when the main looper runs, so every lookup that depends on
 * them polls through waitFor.
 */
package com.ys.resemble.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ys.resemble.ui.mine.MineFragment;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.common.core.util.AppConfig;
import contentserver.ContentServer;

/** Runs the app's screens against the content server stand-in, as a user sees them. */
public final class ServerScreens {
    private ServerScreens() {
    }

    public static ContentServer startServer() throws IOException {
        ContentServer server = ContentServer.start(0);
        AppConfig.setApiUrl(server.getBaseUrl());
        return server;
    }

    /** Hosts a tab's fragment in a plain activity. */
    public static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once. The idle that follows runs whatever the
        // fragment posted while attaching.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return activity;
    }

    /** Lets the main looper run until the condition holds, the server's answers arriving meanwhile. */
    public static void waitFor(BooleanSupplier condition) {
        // There are at most 200 rounds, each 20 ms of looper time plus 10 ms of real sleep. The
        // condition is checked right after each idle, so one that already holds still costs a
        // single idle.
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("the screen never got there");
    }

    public static void idle() {
        // idleFor also advances the looper clock by 20 ms, so messages delayed by up to that much
        // run too, not only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The row a list shows at a position, once it shows one. */
    public static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null until the row is laid out, so it is polled
        // before itemView is read.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a view whose command has the app's fast-click guard, after the guard's interval. */
    public static void tap(View view) {
        try {
            // The 850 ms pass on the real clock, not the looper's, so consecutive taps in a test
            // are always at least that far apart.
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        idle();
    }

    /** Drags a finger over the view by dy pixels: down pulls to refresh, up pulls to load more. */
    public static void pull(View view, float dy) {
        // A downward pull starts near the top and an upward one near y 400, so the path stays over
        // the view. For dy 300 the events go 10, 160, 310, and for dy -300 they go 400, 250, 100.
        float from = dy > 0 ? 10 : 400;
        long t = SystemClock.uptimeMillis();
        // The down, move and up events come 10 ms apart at x 10, with the move halfway along, so
        // the view sees one continuous drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, from + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, from + dy, 0));
        idle();
    }

    /** The view of a ViewPager's page. */
    public static View page(ViewPager pager, int position) {
        // The page's fragment gets its view only after the pager creates it, so the view is polled
        // before it is returned.
        waitFor(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView() != null);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    public static Intent started(FragmentActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The binding of an activity's page. */
    public static <T extends ViewDataBinding> T binding(Activity activity) {
        // The page's root is the first child of the content frame. getBinding returns the binding
        // attached to that root, or null if it was not inflated through data binding.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The screen a row of the Mine tab opens, as the tab starts it. */
    public static Intent fromMineTab(int row) {
        // A fresh MineFragment is hosted for each call. The row is found by its view id and
        // clicked, and the next started intent is returned, or null if the click started nothing.
        FragmentActivity tab = host(new MineFragment());
        tab.findViewById(row).performClick();
        idle();
        return started(tab);
    }
}
