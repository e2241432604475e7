/*
 * Picks the window type by API level and leaves size, position and showing to ItemBinding.
 */
package app.ui.drag;

import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

/**
 * A floating view in an overlay window above other apps' windows.
 */
public class BindingCommand extends ItemBinding {
    public BindingCommand(Context context) {
        // From Android 8.0, windows over other apps must use the overlay type; older systems use
        // TYPE_PHONE.
        super(context, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE);
    }
}
