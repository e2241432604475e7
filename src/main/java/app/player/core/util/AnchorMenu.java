/*
 * Moves a new copy of an image from one on-screen view to another and calls the listener when it
 * lands. The three setters must run before start, which reads startView, endView and imageResource
 * once. The icon exists only while it moves.
 */
package app.player.core.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Flies an icon from one view to another inside a root layout (a download row to the "downloads" entry),
 * then tells the listener. Without both views on screen the listener is told at once.
 */
public class AnchorMenu {
    private static final long DURATION = 500;
    private final Context context;
    private final ViewGroup root;
    private View startView;
    private View endView;
    private int imageResource;

    public interface OnFinishListener {
        void onFinish();
    }

    public AnchorMenu(Context context, ViewGroup root) {
        this.context = context;
        this.root = root;
    }

    public void setStartView(View startView) {
        this.startView = startView;
    }

    public void setEndView(View endView) {
        this.endView = endView;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public void start(OnFinishListener listener) {
        // Window coordinates mean nothing for a detached view. The listener is still posted to the
        // main looper, so in this case it runs after start returns, never inside it.
        if (startView == null || endView == null || !startView.isAttachedToWindow() || !endView.isAttachedToWindow()) {
            new Handler(Looper.getMainLooper()).post(listener::onFinish);
            return;
        }
        int[] rootAt = new int[2];
        int[] from = new int[2];
        int[] to = new int[2];
        root.getLocationInWindow(rootAt);
        startView.getLocationInWindow(from);
        endView.getLocationInWindow(to);
        ImageView icon = new ImageView(context);
        icon.setImageResource(imageResource);
        root.addView(icon, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Window coordinates minus the root's give a position inside root. For example, a start
        // view at (300, 900) with root at (0, 200) puts the icon at (300, 700).
        icon.setX(from[0] - rootAt[0]);
        icon.setY(from[1] - rootAt[1]);
        icon.animate().x(to[0] - rootAt[0]).y(to[1] - rootAt[1]).setDuration(DURATION).withEndAction(() -> {
            // The icon leaves root before the listener runs, so each run leaves root with the
            // children it had.
            root.removeView(icon);
            listener.onFinish();
        }).start();
    }
}
