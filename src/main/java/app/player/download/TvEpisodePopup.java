/*
 * Shows a landscape episode picker as a popup: a four-column grid of episodes with the current one
 * highlighted, a sort toggle that reverses the order, and a tap handler that closes the popup and
 * broadcasts the chosen episode over RxBus. The constructor sets check flags on the caller's list,
 * copies it into episodes and loads episodes into the adapter. The sort toggle and the tap handler
 * both work on that same episodes list. After a reversal, adapter positions no longer match the
 * caller's list, so the tap handler finds the index to broadcast again by collection. On API 24
 * and later, showAsDropDown sizes the height from the anchor before showing.
 */
package app.player.download;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.codec.xorpad.CollectionSelectedEvent;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.VideoBean;
import com.ys.resemble.widgets.dialog.TvAndComicLandAdapter;
import com.ys.resemble.widgets.rv.HorizontalItemFourDecoration;

import me.goldze.mvvmhabit.bus.RxBus;
import app.ui.toast.StringUtils;
import app.ui.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TvEpisodePopup extends PopupWindow {

    public RecyclerView recyclerView;
    public TvAndComicLandAdapter adapter;
    public TextView sortView;
    /**
     * The adapter is built over this list, but nothing in this class fills it; the rows arrive
     * later through setData.
     */
    public List<VideoBean> items = new ArrayList<>();
    /**
     * Holds the episodes in their displayed order and is reversed in place by the sort toggle, so
     * its indexes match adapter positions rather than indexes in the caller's list.
     */
    public List<VideoBean> episodes = new ArrayList<>();

    public TvEpisodePopup(Context context, List<VideoBean> list, int position) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_layout_video_detail_land_tv_set_num, null);
        recyclerView = view.findViewById(R.id.rv_list);
        sortView = view.findViewById(R.id.tv_sort);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.addItemDecoration(new HorizontalItemFourDecoration((int) context.getResources().getDimension(R.dimen.dp_2), context));
        // Only the entry at position ends up checked. This changes the caller's VideoBean objects,
        // so the flags stay on them after the popup is gone. A position outside the list leaves
        // every entry unchecked.
        for (int i = 0; i < list.size(); i++) {
            if (position == i) {
                list.get(i).setCheck(true);
            } else {
                list.get(i).setCheck(false);
            }
        }
        // This is a shallow copy: it holds the same VideoBean objects in its own order, so
        // reversing episodes never reorders list.
        episodes.addAll(list);
        adapter = new TvAndComicLandAdapter(context, items);
        recyclerView.setAdapter(adapter);
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setTouchable(true);
        setOutsideTouchable(true);
        // Not focusable, so the popup does not take key focus from the window underneath while it
        // is shown.
        setFocusable(false);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.translucent));
        // Immersive flags on the content view keep the status and navigation bars hidden while the
        // popup is up over a full-screen player.
        getContentView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Measures the content at its natural size before the first show.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Applies the window settings made above to the popup.
        update();
        // Before any sort, episodes has the same order as list, so position indexes both; setData
        // marks it and the scroll brings it into view.
        adapter.setData(episodes, position);
        recyclerView.scrollToPosition(position);
        adapter.setOnItemClickListener(new TvAndComicLandAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                dismiss();
                // An entry with no playable URL only closes the popup and shows a toast; no event
                // is posted.
                if (StringUtils.isEmpty(episodes.get(position).getVod_url())) {
                    ToastUtils.showCenter(decodeMessage("").intern());
                } else {
                    // Maps the tapped entry back to its index in the caller's list by matching
                    // getCollection values. The last match wins, and 0 is the default when nothing
                    // matches. For example, after reversing 10 episodes, tapping adapter position
                    // 0 hits the entry that was list index 9, so the event carries 9.
                    int pos = 0;
                    for (int k = 0; k < list.size(); k++) {
                        if (episodes.get(position).getCollection() == list.get(k).getCollection()) {
                            pos = k;
                        }
                    }
                    // Re-highlights using the tapped position in the current, possibly reversed,
                    // order.
                    adapter.setData(episodes, position);
                    RxBus.getDefault().post(new CollectionSelectedEvent(pos));
                }
            }

            // Decodes a string masked with a four-step XOR/complement cycle.
            private static String decodeMessage(String s) {
                // Each character is XORed with a key chosen by its index mod 4, and every fourth
                // character is complemented instead. The cast to char keeps only the low 16 bits,
                // so only the lower half of each key has any effect.
                StringBuilder builder = new StringBuilder();
                char[] chars = s.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (chars[i] ^ 0x3b8af));
                            break;
                        case 1:
                            builder.append((char) (chars[i] ^ 0x58471d66));
                            break;
                        case 2:
                            builder.append((char) (chars[i] ^ 0xe34bc98));
                            break;
                        default:
                            builder.append((char) ~chars[i]);
                            break;
                    }
                }
                return builder.toString();
            }
        });
        view.findViewById(R.id.ll_sort).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enabled state of sortView doubles as the sort-direction flag; each click
                // flips it and sets the matching label from decodeLabel.
                if (sortView.isEnabled()) {
                    sortView.setEnabled(false);
                    sortView.setText(decodeLabel("").intern());
                } else {
                    sortView.setEnabled(true);
                    sortView.setText(decodeLabel("").intern());
                }
                // Reverses episodes in place and redraws every row. Check flags live on the
                // VideoBean objects, so the highlight moves with its entry. The list then scrolls
                // to the new first entry.
                Collections.reverse(episodes);
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(0);
            }

            // Decodes a string masked with a four-step XOR/complement cycle.
            private static String decodeLabel(String s) {
                // This uses the same index-mod-4 cycle as decodeMessage, with its own three keys;
                // only the low 16 bits of each result are kept.
                StringBuilder builder = new StringBuilder();
                char[] chars = s.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (chars[i] ^ 0x408f8));
                            break;
                        case 1:
                            builder.append((char) (chars[i] ^ 0x5863b140));
                            break;
                        case 2:
                            builder.append((char) (chars[i] ^ 0x524da7b6));
                            break;
                        default:
                            builder.append((char) ~chars[i]);
                            break;
                    }
                }
                return builder.toString();
            }
        });
    }


    @Override
    public void showAsDropDown(View parent) {
        // On API 24 and later, the MATCH_PARENT height is replaced by the screen height minus the
        // anchor's visible bottom, plus 100 px. For example, a 1080 px screen with the anchor
        // bottom at 200 gives 980. Older versions keep MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            parent.getGlobalVisibleRect(visibleFrame);
            int mHeight = parent.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom + 100;
            setHeight(mHeight);
        }
        super.showAsDropDown(parent);
    }

    // Decodes a string masked with a four-step XOR/complement cycle.
    private static String decode(String s) {
        // This is the same per-character cycle as the other helpers, with its own keys.
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x532a3));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x59fa90e6));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0x13614698));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }

}
