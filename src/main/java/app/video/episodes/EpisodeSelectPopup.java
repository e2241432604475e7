/*
 * Shows a popup grid of episodes, four per row, with one entry marked as checked. The constructor
 * sets the check flags, wires a TvAndComicLandDownnloadAdapter, configures the window for
 * fullscreen display, and installs a click listener that moves the check, posts a
 * CollectionSelectedEvent with the index on the default RxBus and closes the popup. showAsDropDown
 * sizes the height from the anchor before showing.
 */
package app.video.episodes;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.codec.xorpad.CollectionSelectedEvent;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.table.VideoDownloadEntity;
import com.ys.resemble.widgets.dialog.downloadcomplete.TvAndComicLandDownnloadAdapter;
import com.ys.resemble.widgets.rv.HorizontalItemFourDecoration;

import me.goldze.mvvmhabit.bus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class EpisodeSelectPopup extends PopupWindow {
    public RecyclerView recyclerView;
    /**
     * Starts empty and is the list the adapter is built on; the episodes reach the adapter through
     * setCheckedPosition.
     */
    public List<VideoDownloadEntity> downloads = new ArrayList<>();
    public TvAndComicLandDownnloadAdapter adapter;

    public EpisodeSelectPopup(Context context, List<VideoDownloadEntity> episodes, final int checkIndex) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_layout_video_detail_land_tv_set_num, null);
        view.findViewById(R.id.ll_sort).setVisibility(View.GONE);
        recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.addItemDecoration(new HorizontalItemFourDecoration((int) context.getResources().getDimension(R.dimen.dp_2), context));
        // Only the entry at checkIndex is flagged; an index outside 0..size-1 leaves every entry
        // unchecked.
        for (int i = 0; i < episodes.size(); i++) {
            if (checkIndex == i) {
                episodes.get(i).setCheck(true);
            } else {
                episodes.get(i).setCheck(false);
            }
        }
        adapter = new TvAndComicLandDownnloadAdapter(context, downloads);
        recyclerView.setAdapter(adapter);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setTouchable(true);
        setOutsideTouchable(true);
        // Not focusable, so the popup does not take focus from the window; the flags below keep
        // the content fullscreen with navigation hidden in immersive sticky mode.
        setFocusable(false);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.translucent));
        getContentView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Zero specs mean UNSPECIFIED, so the view measures at its wanted size; update then
        // applies the changed window settings.
        view.measure(0, 0);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        update();
        adapter.setCheckedPosition(episodes, checkIndex);
        recyclerView.scrollToPosition(checkIndex);
        adapter.setClickListener(new TvAndComicLandDownnloadAdapter.TvAndComicLandItemClickListener() {
            @Override
            public void onItemClick(int position) {
                adapter.setCheckedPosition(episodes, position);
                // Subscribers to CollectionSelectedEvent receive the tapped index before the popup
                // closes.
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
            int ScreenHeight = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            // On API 24 and up the height runs from the anchor's visible bottom to the screen
            // bottom plus 100 px: screen 1920 and bottom 400 give 1620.
            setHeight(ScreenHeight + 100);
        }
        super.showAsDropDown(anchor);
    }
}
