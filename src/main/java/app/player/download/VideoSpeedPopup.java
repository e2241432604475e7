/*
 * Shows a playback-speed picker as a popup list of five speeds. getSpeedEntries builds the rows in
 * a fixed order, with the second row marked as selected at the start. A row click marks it
 * selected in the adapter and passes the matching speed to the PlaybackSpeedListener. The same
 * click updates the caller's speed label and dismisses the popup. Window setup and the drop-down
 * height rule match the other settings popups in this package.
 */
package app.player.download;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.toast.ToastUtils;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.VideoSetSpeedEntry;
import com.ys.resemble.widgets.dialog.VideoSetSpeedAdapter;

import java.util.ArrayList;
import java.util.List;

import media.player.core.control.PlaybackSpeedListener;

public class VideoSpeedPopup extends PopupWindow {

    public RecyclerView recyclerView;
    public VideoSetSpeedAdapter adapter;

    /**
     * speedText belongs to the caller and is rewritten on each speed choice; listener may be null,
     * in which case clicks only change the highlighted row.
     */
    public VideoSpeedPopup(Context context, PlaybackSpeedListener listener, TextView speedText) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_layout_video_detail_set_speed, null);
        recyclerView = contentView.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        List<VideoSetSpeedEntry> entries = getSpeedEntries();
        adapter = new VideoSetSpeedAdapter(context, entries);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new VideoSetSpeedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Re-sends the same list with the clicked position so the adapter can move the
                // selected mark to that row.
                adapter.setData(entries, position);
                if (listener != null) {
                    // Positions follow the order of getSpeedEntries: 0 to 4 map to 0.5, 1.0, 1.25,
                    // 1.5 and 2.0 times, always with pitch 1.0 so the audio pitch does not change.
                    // Any other position applies no speed but still dismisses.
                    if (position == 0) {
                        listener.setPlaybackSpeed(0.5f, 1.0f);
                        speedText.setText(decodeText("").intern());
                        ToastUtils.showCenter(decodeText("").intern());
                    } else if (position == 1) {
                        listener.setPlaybackSpeed(1.0f, 1.0f);
                        speedText.setText(decodeText("").intern());
                        ToastUtils.showCenter(decodeText("").intern());
                    } else if (position == 2) {
                        listener.setPlaybackSpeed(1.25f, 1.0f);
                        speedText.setText(decodeText("").intern());
                        ToastUtils.showCenter(decodeText("").intern());
                    } else if (position == 3) {
                        listener.setPlaybackSpeed(1.5f, 1.0f);
                        speedText.setText(decodeText("").intern());
                        ToastUtils.showCenter(decodeText("").intern());
                    } else if (position == 4) {
                        listener.setPlaybackSpeed(2.0f, 1.0f);
                        speedText.setText(decodeText("").intern());
                        ToastUtils.showCenter(decodeText("").intern());
                    }
                    // Runs only when a listener is present, so without one the popup stays open
                    // after a click.
                    dismiss();
                }
            }

            // 字符串解码
            private static String decodeText(String s) {
                StringBuilder builder = new StringBuilder();
                char[] cs = s.toCharArray();
                // Same scheme as decodeLabel below but with its own constants: XOR for positions 0
                // to 2 modulo 4 and bitwise inversion for every fourth char, giving output of the
                // same length.
                for (int i = 0; i < cs.length; i++) {
                    switch (i % 4) {
                        case 0:
                            {
                                builder.append((char) (cs[i] ^ 0x3d0c6));
                                break;
                            }
                        case 1:
                            {
                                builder.append((char) (cs[i] ^ 0x5853b962));
                                break;
                            }
                        case 2:
                            {
                                builder.append((char) (cs[i] ^ 0x1c040523));
                                break;
                            }
                        default:
                            {
                                builder.append((char) ~cs[i]);
                                break;
                            }
                    }
                }
                return builder.toString();
            }
        });

        // 设置弹窗的View
        this.setContentView(contentView);
        // 设置弹窗的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹窗的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹窗可点击
        this.setTouchable(true);
        // 设置弹窗外部可点击
        this.setOutsideTouchable(true);
        //弹窗不获取焦点
        this.setFocusable(false);

        //半透明
        this.setBackgroundDrawable(context.getResources().getDrawable(R.color.translucent));
        getContentView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        //测量内容
        contentView.measure(0, 0);

        //设置窗口软键盘弹出时的显示方式
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        update();
    }

    /**
     * Returns a new list on each call, so the one built in the constructor is the list the click
     * handler re-sends to the adapter.
     */
    public List<VideoSetSpeedEntry> getSpeedEntries() {
        List<VideoSetSpeedEntry> list = new ArrayList<>();
        VideoSetSpeedEntry halfSpeed = new VideoSetSpeedEntry(1, decodeLabel("").intern(), false);
        // The only entry created selected, matching position 1, the 1.0 speed in the click
        // handler.
        VideoSetSpeedEntry normalSpeed = new VideoSetSpeedEntry(2, decodeLabel("").intern(), true);
        VideoSetSpeedEntry speed1_25 = new VideoSetSpeedEntry(3, decodeLabel("").intern(), false);
        VideoSetSpeedEntry speed1_5 = new VideoSetSpeedEntry(4, decodeLabel("").intern(), false);
        VideoSetSpeedEntry speed2 = new VideoSetSpeedEntry(5, decodeLabel("").intern(), false);
        // The order of these adds defines the row positions the click handler maps to speeds;
        // reordering them changes which speed each row applies.
        list.add(halfSpeed);
        list.add(normalSpeed);
        list.add(speed1_25);
        list.add(speed1_5);
        list.add(speed2);
        return list;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Android 7.0 及以上按锚点下方的剩余高度设置弹窗高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Height is the screen height minus the anchor's bottom plus 100 px, e.g. 1920 - 1500
            // + 100 = 520. On older versions the MATCH_PARENT height from the constructor stays.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom + 100;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    // 字符串解码
    private static String decodeLabel(String s) {
        // Transforms each char by its position modulo 4: XOR with a per-position constant for 0 to
        // 2 and bitwise inversion otherwise, with the cast keeping the low 16 bits.
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    {
                        builder.append((char) (cs[i] ^ 0x3cb00));
                        break;
                    }
                case 1:
                    {
                        builder.append((char) (cs[i] ^ 0x584957de));
                        break;
                    }
                case 2:
                    {
                        builder.append((char) (cs[i] ^ 0x115629dc));
                        break;
                    }
                default:
                    {
                        builder.append((char) ~cs[i]);
                        break;
                    }
            }
        }
        return builder.toString();
    }
}
