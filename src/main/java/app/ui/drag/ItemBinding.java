/*
 * Keeps the WindowManager, the window layout params and the view of a single floating window. Call
 * the setters and attachView first, then show; moveTo works only while the view is added, and hide
 * removes it.
 */
package app.ui.drag;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;

/**
 * The window that holds a floating view, placed by x and y from its gravity corner.
 */
public class ItemBinding {
    public final WindowManager windowManager;
    /**
     * Shared by show and moveTo, so setters called after show take effect only on the next moveTo.
     */
    public final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    public View view;

    public ItemBinding(Context context, int type) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        params.type = type;
        params.format = PixelFormat.RGBA_8888;
        // Not focusable, so keys and the keyboard go to the window beneath. Not touch-modal, so
        // touches outside the view reach other windows.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
    }

    public void setSize(int width, int height) {
        params.width = width;
        params.height = height;
    }

    public void setDefaultPosition(int gravity, int x, int y) {
        params.gravity = gravity;
        params.x = x;
        params.y = y;
    }

    public void attachView(View view) {
        this.view = view;
    }

    public void show() {
        // Uses the params as they are now. The view must have been set through attachView.
        windowManager.addView(view, params);
    }

    // Hidden for good: the view leaves its window (FloatWindow.destroy hides).
    public void hide() {
        view.setVisibility(View.INVISIBLE);
        // getParent is set only while the view is added, so calling hide twice does not remove the
        // view twice.
        if (view.getParent() != null) {
            windowManager.removeView(view);
        }
    }

    public int getX() {
        return params.x;
    }

    public int getY() {
        return params.y;
    }

    public void moveTo(int x, int y) {
        params.x = x;
        params.y = y;
        // updateViewLayout needs the view to be added already, so call this only after show.
        windowManager.updateViewLayout(view, params);
    }

    /**
     * Keeps the current y and moves only horizontally.
     */
    public void moveX(int x) {
        moveTo(x, params.y);
    }
}
