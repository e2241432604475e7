/*
 * At construction, builds one text row per episode of the entity's play list inside
 * layout_episodes, with the video name as the title. Every row reports the same entity id rather
 * than its episode, so the listener learns which video was picked but not which episode. The
 * listener is read at tap time, so setPickListener may be called after construction, and a null
 * listener ignores taps.
 */
package core.kit.app.ui.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.entity.VideoBean;

/**
 * The video a shared link names, with its episodes: picking one hands the video's id to the
 * listener.
 */
public class VideoListPopup extends PopupWindow {
    private PickListener pickListener;

    public VideoListPopup(Activity activity, RecommandVideosEntity entity) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_video_list, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        ((TextView) view.findViewById(R.id.tv_title)).setText(entity.getVod_name());
        LinearLayout episodes = view.findViewById(R.id.layout_episodes);
        // A null play list leaves the episode area empty, as an empty list does.
        if (entity.getVod_play_list() != null) {
            for (VideoBean episode : entity.getVod_play_list()) {
                // The row is inflated with the container as parent but not attached, so it gets
                // the container's layout params before addView.
                TextView row = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_video_list_popup, episodes, false);
                row.setText(episode.getTitle());
                row.setOnClickListener(v -> {
                    if (pickListener != null) {
                        pickListener.onPick(entity.getId());
                    }
                });
                episodes.addView(row);
            }
        }
        view.findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }

    public void setPickListener(PickListener pickListener) {
        this.pickListener = pickListener;
    }

    public interface PickListener {
        void onPick(int id);
    }
}
