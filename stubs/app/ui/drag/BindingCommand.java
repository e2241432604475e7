package app.ui.drag;

import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

/**
 * Stand-in for the FloatWindow library's FloatPhone, under the app's renamed package: the float in an
 * overlay window.
 */
public class BindingCommand extends ItemBinding {

    public BindingCommand(Context context) {
        super(context, Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE);
    }
}
