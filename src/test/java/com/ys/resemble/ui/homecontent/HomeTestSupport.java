/*
 * Base class for the Home tests. Before each test it starts a content server on a free port and
 * points the app's API at it. It launches activities through Robolectric and remembers them so
 * they can be torn down after the test, before the server stops. It also provides the helpers the
 * tests share: waiting on a condition while the main looper runs, finding shown text, tapping or
 * dragging as a finger would, and pausing past the app's double-tap guard.
 */
package com.ys.resemble.ui.homecontent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ys.resemble.ui.MainActivity;
import com.ys.resemble.ui.login.splash.SplashSecondAdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.common.core.util.AppConfig;
import contentserver.ContentServer;

/** The Home tests' content server, a plain activity to host a page, waiting for answers and a finger. */
@RunWith(RobolectricTestRunner.class)
public abstract class HomeTestSupport {
    /**
     * A new server for each test; tests that change the API URL to force failures point it back
     * here with getBaseUrl.
     */
    protected ContentServer server;
    // the screens a test opened; they close after it, so that none of them hears the next test's events
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, so the real address is only known from
        // getBaseUrl.
        server = ContentServer.start(0);
        AppConfig.setApiUrl(server.getBaseUrl());
    }

    @After
    public void stopServer() {
        // Screens are destroyed before the server stops, in the order they were opened.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        server.stop();
    }

    <A extends Activity> A launch(Class<A> type, Intent intent) {
        // setup takes the activity through create, start and resume, so its views exist when the
        // method returns.
        ActivityController<A> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Taps the app's icon for a user whose sex is chosen: the splash refreshes the device and opens the main screen. */
    MainActivity startFromIcon() {
        // Marks the sex as chosen before launch, so the splash goes on to the main screen the doc
        // above describes.
        AppConfig.setSexSelected(1);
        Application app = RuntimeEnvironment.getApplication();
        // The package's launcher intent, the same one a tap on the icon sends.
        Intent icon = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The splash is launched first and its started intent is then used to launch MainActivity,
        // so both screens are tracked in screens and closed after the test.
        return launch(MainActivity.class, shadowOf(launch(SplashSecondAdActivity.class, icon)).getNextStartedActivity());
    }

    FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = launch(FragmentActivity.class, null);
        // commitNow attaches the fragment synchronously, so the caller's requireView works
        // straight away.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    static void waitUntil(BooleanSupplier done) {
        // At most 200 rounds, each advancing the looper by 20 ms and sleeping 20 ms of real time
        // for work on other threads, which gives about four seconds of both.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle drains anything posted during the final round before the condition is
        // checked a last time.
        shadowOf(Looper.getMainLooper()).idle();
        if (!done.getAsBoolean()) {
            throw new AssertionError("no answer in time");
        }
    }

    /** The first view on screen under root that shows the text. */
    static TextView findText(View root, String text) {
        // isShown is false when this view or any of its ancestors is not visible, so hidden
        // subtrees never match.
        if (!root.isShown()) {
            return null;
        }
        // contentEquals compares text as character sequences, so a styled CharSequence matches its
        // plain string.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view that shows the text, as a finger would: the nearest view that takes the tap runs it. */
    static void tap(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        // Climbs from the text view to the first ancestor with a click listener, which is the view
        // a finger's tap would trigger.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling runs whatever the click posted to the main looper before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's double-tap guard pass: a tap within 800 ms of the last one it let through is dropped. */
    static void pauseBeforeGuardedTap() {
        try {
            // This is a real-time sleep; the main looper's clock does not advance.
            Thread.sleep(800);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Drags a finger over the view by dy pixels (down when positive) and lets go. */
    static void drag(View view, float dy) {
        long now = SystemClock.uptimeMillis();
        // Every event sits at x = 10 and starts at half the view's height; the move and the
        // release both land at y + dy.
        float y = view.getHeight() / 2f;
        // DOWN, MOVE and UP are 50 ms apart in event time and all share the same down time, so
        // they read as one gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a list that shows the text. */
    static View rowOf(RecyclerView list, String text) {
        View view = findText(list, text);
        // Climbs until the direct parent is the list, which makes the result the row view itself.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

}
