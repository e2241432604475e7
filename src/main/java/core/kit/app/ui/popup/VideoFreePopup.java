/*
 * Inflates the free-video layout into a full-width, content-height, focusable popup and writes the
 * entry's content into its text view once, at construction, so later changes to the entry are not
 * shown. The sure button only dismisses the popup, and the activity argument is not used.
 */
package core.kit.app.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.VideoFreeEntry;

// The free-video offer: its text and a button that closes it.
public class VideoFreePopup extends PopupWindow {

    public VideoFreePopup(Activity activity, Context context, VideoFreeEntry entry) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_video_free, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        ((TextView) view.findViewById(R.id.tv_content)).setText(entry.getContent());
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> dismiss());
    }
}
