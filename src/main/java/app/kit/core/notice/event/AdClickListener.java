/*
 * A focusable, full-width popup inflated from pop_notice. It keeps the ad entry it was made for,
 * and its tv_close view dismisses it; the caller decides where and when it shows.
 */
package app.kit.core.notice.event;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.AdInfoDetailEntry;

// The notice of the main screen (the first entry of its ad position); a button closes it.
public class AdClickListener extends PopupWindow {
    public final AdInfoDetailEntry entry;

    public AdClickListener(Activity activity, AdInfoDetailEntry entry) {
        // The last argument makes the window focusable, so it takes key input such as Back while
        // it is open.
        super(LayoutInflater.from(activity).inflate(R.layout.pop_notice, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.entry = entry;
        getContentView().findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }
}
