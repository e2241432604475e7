/*
 * Fixes the window type to TYPE_TOAST; the view, size and position come from ItemBinding.
 */
package app.ui.drag;

import android.content.Context;
import android.view.WindowManager;

/**
 * A floating view in a toast window, which older systems show without the overlay permission.
 */
public class RxUtils extends ItemBinding {
    public RxUtils(Context context) {
        super(context, WindowManager.LayoutParams.TYPE_TOAST);
    }
}
