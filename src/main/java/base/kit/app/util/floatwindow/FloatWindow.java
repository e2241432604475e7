/*
 * Keeps one floating window in a static field. with() starts an Animator builder on the
 * application context, the setters fill its public fields, and build() hands the whole Animator to
 * a new DraggableAdController, which becomes the window. get() returns that window, or null before
 * build and after destroy. A second build replaces the stored window, and only destroy hides one.
 */
package base.kit.app.util.floatwindow;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import app.ui.drag.DisplayUtil;
import app.ui.drag.DraggableAdController;

/**
 * The app's one floating window: {@link #with} describes it, {@link Animator#build} creates it,
 * {@link #get} returns it and {@link #destroy} hides and drops it.
 */
public class FloatWindow {
    /**
     * Null until build runs and again after destroy, and shared by every caller in the process.
     */
    private static Tracker window;

    public static Animator with(Context context) {
        // Uses the application context rather than the one passed in, both for screen sizes and
        // for the window the controller builds.
        return new Animator(context.getApplicationContext());
    }

    public static Tracker get() {
        return window;
    }

    public static void destroy() {
        // A second call finds null and does nothing.
        if (window != null) {
            window.hide();
            window = null;
        }
    }

    /**
     * What the floating window shows and how: sizes and offsets are fractions of the screen's width
     * (type 0) or height (type 1); mode 0 is fixed, 1 not draggable, 3 snaps to the nearer side, 4
     * goes back to its place. adId and adType are the filter: whether to show on the screens in
     * adType, and so the opposite on all others.
     */
    public static class Animator {
        public Context context;
        public View view;
        public int width;
        public int height;
        public int gravity = Gravity.TOP | Gravity.START;
        public int targetX;
        public int targetY;
        public int mode;
        /**
         * Starts at 300 with no interpolator until setMoveStyle changes both together.
         */
        public long duration = 300;
        public TimeInterpolator interpolator;
        /**
         * By default the filter shows on an empty list of screens.
         */
        public boolean adId = true;
        public Class<?>[] adType = new Class<?>[0];

        Animator(Context context) {
            this.context = context;
        }

        public Animator setView(View view) {
            this.view = view;
            return this;
        }

        public Animator setWidth(int screenType, float ratio) {
            width = screenSize(screenType, ratio);
            return this;
        }

        public Animator setHeight(int screenType, float ratio) {
            height = screenSize(screenType, ratio);
            return this;
        }

        public Animator setX(int screenType, float ratio) {
            targetX = screenSize(screenType, ratio);
            return this;
        }

        public Animator setY(int screenType, float ratio) {
            targetY = screenSize(screenType, ratio);
            return this;
        }

        public Animator setMoveType(int mode) {
            this.mode = mode;
            return this;
        }

        public Animator setMoveStyle(long duration, TimeInterpolator interpolator) {
            this.duration = duration;
            this.interpolator = interpolator;
            return this;
        }

        public Animator setFilter(boolean show, Class<?>... activities) {
            adId = show;
            adType = activities;
            return this;
        }

        public void build() {
            // The controller receives this builder and takes its view, sizes, offsets, mode and
            // filter from the public fields.
            window = new DraggableAdController(this, context);
        }

        private int screenSize(int screenType, float ratio) {
            // The cast truncates toward zero, so ratio 0.25 of a 1080-pixel width gives 270 and
            // 0.333 gives 359. Any screenType other than 0 uses the height.
            return (int) ((screenType == 0 ? DisplayUtil.getScreenWidth(context)
                    : DisplayUtil.getScreenHeight(context)) * ratio);
        }
    }
}
