/*
 * Shows a variety-show episode list as a vertical popup, with the current entry highlighted, a
 * sort toggle that reverses the order, and a tap handler that closes the popup and posts the
 * chosen entry's index in the caller's list over RxBus. The constructor sets check flags on the
 * caller's list, copies it into items and builds the adapter directly on items together with
 * imageUrl. The sort toggle reverses items in place, so the tap handler maps each tapped position
 * back to the caller's list by collection. Unlike the grid picker, it posts without checking for a
 * playable URL. On API 24 and later, showAsDropDown sizes the height from the anchor.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.codec.xorpad.CollectionSelectedEvent;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.VideoBean;
import com.ys.resemble.widgets.dialog.VarietyLandAdapter;

import me.goldze.mvvmhabit.bus.RxBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VarietyEpisodePopup extends PopupWindow {
    public RecyclerView recyclerView;
    public VarietyLandAdapter adapter;
    public TextView sortView;
    /**
     * Holds a shallow copy of the caller's entries in displayed order. The adapter is built on
     * this list, and the sort toggle reverses it in place.
     */
    public List<VideoBean> items = new ArrayList<>();

    public VarietyEpisodePopup(Context context, List<VideoBean> list, String imageUrl, String date, int position) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_layout_video_detail_variety_land_set_num, null);
        recyclerView = view.findViewById(R.id.rv_list);
        sortView = view.findViewById(R.id.tv_sort);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Only the entry at position is left checked. These flags are written onto the caller's
        // VideoBean objects.
        for (int i = 0; i < list.size(); i++) {
            if (position == i) {
                list.get(i).setCheck(true);
            } else {
                list.get(i).setCheck(false);
            }
        }
        items.addAll(list);
        adapter = new VarietyLandAdapter(context, items, imageUrl);
        recyclerView.setAdapter(adapter);
        // Before any sort, items has the same order as list, so position also indexes the current
        // entry in the adapter.
        recyclerView.scrollToPosition(position);

        adapter.setOnItemClickListener(new VarietyLandAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                dismiss();
                // Looks up the tapped entry's index in the caller's list by comparing
                // getCollection values. The last match wins, with 0 as the default. For example,
                // after reversing 6 entries, adapter position 1 maps to list index 4.
                int pos = 0;
                for (int k = 0; k < list.size(); k++) {
                    if (items.get(position).getCollection() == list.get(k).getCollection()) {
                        pos = k;
                    }
                }
                // Refreshes the highlight at the tapped position in the current order.
                adapter.setData(items, position);
                // The event carries the index in the caller's list, not the adapter position.
                RxBus.getDefault().post(new CollectionSelectedEvent(pos));
            }

            // Decodes a string masked with a four-step XOR/complement cycle.
            private static String decodeMessage(String s) {
                // The XOR key is picked by index mod 4, and every fourth character is
                // complemented; only the low 16 bits of each result survive the char cast.
                StringBuilder builder = new StringBuilder();
                char[] chars = s.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (chars[i] ^ 0x4a549));
                            break;
                        case 1:
                            builder.append((char) (chars[i] ^ 0x59c3fcff));
                            break;
                        case 2:
                            builder.append((char) (chars[i] ^ 0x6bb7024a));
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
                // The enabled state of sortView records the current direction; each click flips it
                // and sets the label through decodeLabel.
                if (sortView.isEnabled()) {
                    sortView.setEnabled(false);
                    sortView.setText(decodeLabel("").intern());
                } else {
                    sortView.setEnabled(true);
                    sortView.setText(decodeLabel("").intern());
                }
                // Reverses items in place and redraws every row. The check flags move with their
                // entries, and the list scrolls back to the top.
                Collections.reverse(items);
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(0);
            }

            // Decodes a string masked with a four-step XOR/complement cycle.
            private static String decodeLabel(String s) {
                // This runs the same four-step cycle with different keys; values are truncated to
                // 16 bits by the char cast.
                StringBuilder builder = new StringBuilder();
                char[] chars = s.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (chars[i] ^ 0x58eb1));
                            break;
                        case 1:
                            builder.append((char) (chars[i] ^ 0x5a1881ea));
                            break;
                        case 2:
                            builder.append((char) (chars[i] ^ 0xd3d92c40));
                            break;
                        default:
                            builder.append((char) ~chars[i]);
                            break;
                    }
                }
                return builder.toString();
            }
        });

        setContentView(view);

        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setTouchable(true);
        setOutsideTouchable(true);
        // Focusable, unlike the grid picker, so this popup takes key input while it is shown.
        setFocusable(true);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.popupwindow_background));
    }

    @Override
    public void showAsDropDown(View parent) {
        // On API 24 and later, the height becomes the space below the anchor's visible bottom plus
        // 100 px. For example, 1920 − 400 + 100 gives 1620. Older versions keep MATCH_PARENT.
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
        // This is the same index-mod-4 XOR and complement cycle, with this helper's own keys.
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x57e82));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x5a16a9a3));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0xd207b3e9));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }

}
