package base.kit.app.util.floatwindow;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import app.ui.drag.DisplayUtil;
import app.ui.drag.DraggableAdController;

/**
 * Stand-in for the FloatWindow library's entry class (com.yhao.floatwindow.FloatWindow, served by no
 * registry): builds the one floating window over the app, gets it and destroys it. Sizes and
 * positions are given as a fraction of the screen's width (0) or height (1).
 */
public class FloatWindow {

    private static DraggableAdController window;

    public static Animator with(Context context) {
        return new Animator(context);
    }

    public static Tracker get() {
        return window;
    }

    public static void destroy() {
        if (window != null) {
            window.adView.dismiss();
            window = null;
        }
    }

    /**
     * The window's builder.
     */
    public static class Animator {
        public Context context;
        public View view;
        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int gravity = Gravity.TOP | Gravity.START;
        public int targetX;
        public int targetY;
        public int mode;
        public long duration = 300;
        public TimeInterpolator interpolator;
        public boolean adId;
        public Class[] adType = new Class[0];

        public Animator(Context context) {
            this.context = context;
        }

        private int size(int screenType, float ratio) {
            return (int) ((screenType == 0 ? DisplayUtil.getScreenWidth(context)
                    : DisplayUtil.getScreenHeight(context)) * ratio);
        }

        public Animator setView(View view) {
            this.view = view;
            return this;
        }

        public Animator setWidth(int screenType, float ratio) {
            width = size(screenType, ratio);
            return this;
        }

        public Animator setHeight(int screenType, float ratio) {
            height = size(screenType, ratio);
            return this;
        }

        public Animator setX(int screenType, float ratio) {
            targetX = size(screenType, ratio);
            return this;
        }

        public Animator setY(int screenType, float ratio) {
            targetY = size(screenType, ratio);
            return this;
        }

        public Animator setMoveType(int moveType) {
            mode = moveType;
            return this;
        }

        public Animator setMoveStyle(long duration, TimeInterpolator interpolator) {
            this.duration = duration;
            this.interpolator = interpolator;
            return this;
        }

        /**
         * Shows the window on the listed activities (show true) or on all others (show false).
         */
        public Animator setFilter(boolean show, Class... activities) {
            adId = show;
            adType = activities;
            return this;
        }

        public void build() {
            if (window != null) {
                throw new IllegalArgumentException("a floating window is already built");
            }
            window = new DraggableAdController(this, context);
        }
    }
}
