/*
 * Builds the app's floating window through FloatWindow's builder around a plain View, moves it
 * with synthetic touch events and reads where the controller leaves it. The builder sets size and
 * position as fractions, the move mode under test and a 500 ms bounce move style. drag sends down,
 * move and up at one timestamp, then advances the main looper past that animation. FloatWindow
 * holds the built window globally, so build reads it back with get, and destroy clears it.
 */
package app.ui.drag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import base.kit.app.util.floatwindow.FloatWindow;

/** The floating window as MainActivity builds it, dragged by a finger. */
@RunWith(RobolectricTestRunner.class)
public class DraggableAdControllerTest {
    /**
     * Built per test instance, so each test drags inside a fresh activity.
     */
    private final ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
    private final Activity activity = controller.get();

    private DraggableAdController build(int mode, View view) {
        FloatWindow.with(activity).setView(view).setWidth(0, .2f).setHeight(0, .2f).setX(0, .8f).setY(1, .8f)
                .setMoveType(mode).setMoveStyle(500, new BounceInterpolator()).setFilter(false).build();
        FloatWindow.get().show();
        // The cast relies on FloatWindow.get returning the window that build has just made.
        return (DraggableAdController) FloatWindow.get();
    }

    private void drag(View view, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, toX, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, 500, 0));
        // 600 ms outlasts the 500 ms move animation, so positions are read after it has ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void slideModeSnapsToTheNearerSide() {
        View view = new View(activity);
        DraggableAdController window = build(3, view);
        int screenWidth = DisplayUtil.getScreenWidth(activity);
        drag(view, 600, 100);
        // Moving from x 600 to x 100 leaves the view nearer the left edge, so it settles at 0.
        assertEquals(0, window.adView.getX());
        drag(view, 100, 100 + screenWidth);
        // Dragged by a full screen width, the view lands against the right edge, at the screen
        // width minus its own width.
        assertEquals(screenWidth - view.getWidth(), window.adView.getX());
    }

    @Test
    public void backModeReturnsToItsPlace() {
        View view = new View(activity);
        DraggableAdController window = build(4, view);
        // The x from before any drag is the place mode 4 must return to.
        int x = window.adView.getX();
        drag(view, 600, 100);
        assertEquals(x, window.adView.getX());
    }

    @Test
    public void aDestroyedWindowStaysHidden() {
        View view = new View(activity);
        build(3, view);
        FloatWindow.destroy();
        assertNull(FloatWindow.get());
        // A pause and resume of the host must not bring the destroyed window's view back.
        controller.pause().resume();
        assertEquals(View.INVISIBLE, view.getVisibility());
    }
}
