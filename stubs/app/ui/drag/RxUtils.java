package app.ui.drag;

import android.content.Context;
import android.view.WindowManager;

/**
 * Stand-in for the FloatWindow library's FloatToast, under the app's renamed package: the float in a
 * toast window, which needs no overlay permission before Android 7.1.
 */
public class RxUtils extends ItemBinding {

    public RxUtils(Context context) {
        super(context, WindowManager.LayoutParams.TYPE_TOAST);
    }
}
