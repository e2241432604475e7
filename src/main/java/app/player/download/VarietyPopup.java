/*
 * Shows a full-size popup listing a video's episodes in a RecyclerView. The constructor marks the
 * entry at index colletion as checked, copies the beans into its own list for the adapter and
 * wires three click targets. An item click posts a CollectionSelectedEvent on RxBus, the top area
 * dismisses the popup, and the sort row reverses the list and swaps its label. showAsDropDown
 * resizes the window on newer Android versions before showing it below an anchor.
 */
package app.player.download;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.codec.xorpad.CollectionSelectedEvent;

import me.goldze.mvvmhabit.bus.RxBus;
import app.ui.toast.StringUtils;
import app.ui.toast.ToastUtils;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.VideoBean;
import com.ys.resemble.widgets.dialog.VarietyAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VarietyPopup extends PopupWindow {
    public VarietyAdapter adapter;
    /**
     * This is the popup's own list, handed to the adapter; the sort click reverses it in place
     * while the caller's list keeps its order.
     */
    public List<VideoBean> videos = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextView sortView;

    /**
     * 构造函数
     *
     * @param context
     */
    public VarietyPopup(Context context, final List<VideoBean> videos, String type, String update, int colletion) {
        super(context);
        // Inflating with a null root gives the layout's root no parent params, so the popup's
        // setWidth and setHeight size it instead.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_layout_video_detail_variety_set_num, null);
        recyclerView = view.findViewById(R.id.rv_list);
        sortView = view.findViewById(R.id.tv_sort);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // This loop changes the caller's VideoBean objects: only the bean at index colletion is
        // checked, and if colletion is out of range none is.
        for (int i = 0; i < videos.size(); i++) {
            if (colletion==i){
                videos.get(i).setCheck(true);
            }else {
                videos.get(i).setCheck(false);
            }
        }
        // Only the references are copied, not the beans, so the checked flags are shared with the
        // caller's list.
        this.videos.addAll(videos);
        adapter = new VarietyAdapter(context, this.videos,type);
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(colletion);
        adapter.setOnItemClickListener(new VarietyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The popup is dismissed before the URL is checked, so it closes even when the
                // toast reports a missing link.
                dismiss();
                // The message comes from this listener's own decodeCharsByPosition, which shadows
                // the outer static method of the same name.
                if (StringUtils.isEmpty(VarietyPopup.this.videos.get(position).getVod_url())) {
                    ToastUtils.showCenter(decodeCharsByPosition("").intern());
                    return;
                }
                // Maps the tapped row back to the caller's original order by matching collection
                // numbers against the unreversed videos parameter. After a sort, tapping row 0 of
                // three rows, which was index 2, posts 2. Duplicate numbers resolve to the last
                // match, and no match leaves 0.
                int selectCollecton = 0;
                //选中哪集
                for (int i = 0; i < videos.size(); i++) {
                    if (VarietyPopup.this.videos.get(position).getCollection() == videos.get(i).getCollection()) {
                        selectCollecton = i;
                    }
                }
                adapter.setData(VarietyPopup.this.videos, position);
                // Subscribers receive the index in the original list order, not the row shown on
                // screen.
                RxBus.getDefault().post(new CollectionSelectedEvent(selectCollecton));

            }

            private String decodeCharsByPosition(String input) {
                StringBuilder sb = new StringBuilder();
                char[] base = input.toCharArray();
                for (int i = 0; i < base.length; i++) {
                    switch (i % 4) {
                        case 0:
                            sb.append((char)(base[i] ^ 0x4f80b));
                            break;
                        case 1:
                            sb.append((char)(base[i] ^ 0x59e0a7bf));
                            break;
                        case 2:
                            sb.append((char)(base[i] ^ 0xaeb43f27));
                            break;
                        default:
                            sb.append((char)~base[i]);
                            break;
                    }
                }
                return sb.toString();
            }
        });
        view.findViewById(R.id.rl_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }

            private String decodeCharsByPosition(String input) {
                StringBuilder sb = new StringBuilder();
                char[] base = input.toCharArray();
                for (int i = 0; i < base.length; i++) {
                    switch (i % 4) {
                        case 0:
                            sb.append((char)(base[i] ^ 0x36793));
                            break;
                        case 1:
                            sb.append((char)(base[i] ^ 0x582ad35f));
                            break;
                        case 2:
                            sb.append((char)(base[i] ^ 0x50a6d706));
                            break;
                        default:
                            sb.append((char)~base[i]);
                            break;
                    }
                }
                return sb.toString();
            }
        });
        view.findViewById(R.id.ll_sort).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view's enabled state doubles as the sort-direction flag; each click flips it
                // and sets the matching label.
                if (sortView.isEnabled()){
                    sortView.setEnabled(false);
                    sortView.setText(decodeCharsByPosition("").intern());
                }else {
                    sortView.setEnabled(true);
                    sortView.setText(decodeCharsByPosition("").intern());
                }
                // This reverses the shared list in place, and the adapter holds the same list, so
                // notifyDataSetChanged is enough to redraw it.
                Collections.reverse(VarietyPopup.this.videos);
                adapter.notifyDataSetChanged();
                // Jumps back to the top because the former top row is now last.
                recyclerView.scrollToPosition(0);
            }

            private String decodeCharsByPosition(String input) {
                StringBuilder sb = new StringBuilder();
                char[] base = input.toCharArray();
                for (int i = 0; i < base.length; i++) {
                    switch (i % 4) {
                        case 0:
                            sb.append((char)(base[i] ^ 0x32ad5));
                            break;
                        case 1:
                            sb.append((char)(base[i] ^ 0x58108578));
                            break;
                        case 2:
                            sb.append((char)(base[i] ^ 0xeaa97483));
                            break;
                        default:
                            sb.append((char)~base[i]);
                            break;
                    }
                }
                return sb.toString();
            }
        });
        //设置弹出窗体的View
        this.setContentView(view);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setTouchable(true);
        // Outside touches dismiss the popup, and being focusable lets it receive key events such
        // as Back.
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.pop_shop_anim);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(context.getResources().getDrawable(R.color.popupwindow_background));
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and up, the height is recomputed as screen height minus the anchor's visible
        // bottom, plus 100 px; a 2000 px screen with the anchor ending at 600 gives 1500.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h + 100);//设置成和你想要展示的地方恰好一点。
        }
        // This runs after setHeight so that the new height applies to this showing.
        super.showAsDropDown(anchor);
    }

    // XORs each char with a key chosen by its position modulo 4
    private static String decodeCharsByPosition(String input) {
        StringBuilder sb = new StringBuilder();
        char[] base = input.toCharArray();
        // Casting to char keeps only the low 16 bits of each XOR constant.
        for (int i = 0; i < base.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char)(base[i] ^ 0x3dc7b));
                    break;
                case 1:
                    sb.append((char)(base[i] ^ 0x5855167c));
                    break;
                case 2:
                    sb.append((char)(base[i] ^ 0x1daaaf5e));
                    break;
                default:
                    sb.append((char)~base[i]);
                    break;
            }
        }
        return sb.toString();
    }
}
