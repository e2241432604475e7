/*
 * Holds one helper that removes a view from its parent ViewGroup; a null view, or a parent that is
 * not a ViewGroup, is ignored.
 */
package app.module.core.media.util;

import android.view.View;
import android.view.ViewGroup;

public class PlayerUtils {

    // Takes a view out of its parent, so that it can be added elsewhere.
    public static void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
