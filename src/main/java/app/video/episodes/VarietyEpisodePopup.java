/*
 * Shows a popup with episodes in a single vertical list, one marked as checked. The constructor
 * sets the check flags, builds a VarietyCompleteLandAdapter directly on the given list, scrolls to
 * the checked entry and sets a listener that moves the check, posts the tapped index as a
 * CollectionSelectedEvent on the default RxBus and dismisses. showAsDropDown fits the height below
 * the anchor.
 */
package app.video.episodes;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.codec.xorpad.CollectionSelectedEvent;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.table.VideoDownloadEntity;
import com.ys.resemble.widgets.dialog.downloadcomplete.VarietyCompleteLandAdapter;

import me.goldze.mvvmhabit.bus.RxBus;

import java.util.List;

public class VarietyEpisodePopup extends PopupWindow {
    public RecyclerView recyclerView;
    public VarietyCompleteLandAdapter adapter;

    public VarietyEpisodePopup(Context context, List<VideoDownloadEntity> episodes, int checkIndex) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_layout_video_detail_variety_land_set_num, null);
        view.findViewById(R.id.ll_sort).setVisibility(View.GONE);
        recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Exactly one entry is flagged when checkIndex is in range, none otherwise.
        for (int i = 0; i < episodes.size(); i++) {
            if (checkIndex == i) {
                episodes.get(i).setCheck(true);
            } else {
                episodes.get(i).setCheck(false);
            }
        }
        adapter = new VarietyCompleteLandAdapter(context, episodes);
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(checkIndex);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setTouchable(true);
        setOutsideTouchable(true);
        // Focusable, unlike the grid popup, so it takes input focus; with outside touches enabled
        // and a background set, a tap outside dismisses it.
        setFocusable(true);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.popupwindow_background));
        this.adapter.setClickListener(new VarietyCompleteLandAdapter.VarietyCompleteLandItemClickListener() {
            @Override
            public void onItemClick(int position) {
                adapter.setCheckedPosition(episodes, position);
                RxBus.getDefault().post(new CollectionSelectedEvent(position));
                dismiss();
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // Height is the distance from the anchor's visible bottom to the screen bottom plus
            // 100 px; below API 24 it stays MATCH_PARENT.
            int ScreenHeight = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(ScreenHeight + 100);
        }
        super.showAsDropDown(anchor);
    }
}
