package app.ui.drag;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;

/**
 * Stand-in for the FloatWindow library's FloatView, under the app's renamed package: one view in its
 * own window over the app, placed and moved by the window manager.
 */
public class ItemBinding {

    public final WindowManager windowManager;
    public final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    public View view;

    public ItemBinding(Context context, int windowType) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        params.type = windowType;
        params.format = PixelFormat.RGBA_8888;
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
        windowManager.addView(view, params);
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }

    public void dismiss() {
        windowManager.removeView(view);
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
        windowManager.updateViewLayout(view, params);
    }

    public void moveX(int x) {
        moveTo(x, params.y);
    }
}
