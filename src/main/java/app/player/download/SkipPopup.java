/*
 * Shows a one-line popup whose tap turns skipping of a video's opening on or off. The choice lives
 * in a static set of vodIds that any code can read through isSkipping. Nothing is saved, so the
 * set starts empty each time the process starts.
 */
package app.player.download;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailActivity;

import java.util.HashSet;
import java.util.Set;

/** The skip panel of the "more" menu: turns skipping the opening (its first ten seconds) of this video's episodes on or off. */
public class SkipPopup extends PopupWindow {
    /**
     * In milliseconds: 10_000 ms is ten seconds.
     */
    public static final long OPENING = 10_000;
    /**
     * Shared by all popups, keyed by vodId, and held only in memory.
     */
    private static final Set<Integer> skipping = new HashSet<>();

    public SkipPopup(VideoPlayDetailActivity activity, Context context, int vodId) {
        // The whole popup is a single TextView that fills the height and wraps its width.
        super(new TextView(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView toggle = (TextView) getContentView();
        toggle.setText(R.string.detail_skip_opening);
        toggle.setBackgroundResource(R.color.translucent);
        // The highlight color when skipping is on, white when it is off.
        toggle.setTextColor(context.getResources().getColor(isSkipping(vodId) ? R.color.color_42BD56 : R.color.white));
        toggle.setOnClickListener(v -> {
            // remove returns true when the id was present, so one tap flips the state: if on, it
            // is removed; if off, it is added.
            if (!skipping.remove(vodId)) {
                skipping.add(vodId);
            }
            toggle.setTextColor(context.getResources().getColor(isSkipping(vodId) ? R.color.color_42BD56 : R.color.white));
        });
        // Together these let touches outside the popup reach the popup window, so the popup can
        // close on them.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public static boolean isSkipping(int vodId) {
        return skipping.contains(vodId);
    }
}
