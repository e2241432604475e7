/*
 * Shows a small popup with one clickable label for a comment item, worded according to whether the
 * comment's author is the current user. A click is reported to an ActionListener as action 1 or 2.
 * The constructor sets the label text and the click handler compares the shown text with a decoded
 * string to choose the action, so the two must stay in step. The listener is attached after
 * construction through setListener.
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

import app.base.core.ui.home.item.CommentItem;
import app.common.core.util.AppConfig;

import com.wholepoint.wpfilms.R;

public class CommentPopup extends PopupWindow {

    /**
     * Null until setListener is called; clicks before then are ignored.
     */
    public ActionListener listener;

    public CommentPopup(Context context, CommentItem item) {
        super(context);
        // 获取自定义布局文件的视图
        View customView = LayoutInflater.from(context).inflate(R.layout.pop_layout_video_comment, null, false);
        TextView textView = customView.findViewById(R.id.tv_content);
        // Own comments and other users' comments get different label strings from decodeText.
        if (item.entry.getUser_id() == AppConfig.getCurrentUserId()) {
            textView.setText(decodeText("").intern());
        } else {
            textView.setText(decodeText("").intern());
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends action 1 when the label equals the decodeClickText result and action 2 for
                // any other text; the item is passed through unchanged.
                if (textView.getText().equals(decodeClickText("").intern())) {
                    if (listener != null) {
                        listener.onItemAction(item, 1);
                    }
                } else {
                    if (listener != null) {
                        listener.onItemAction(item, 2);
                    }
                }
            }

            // XOR-decodes an embedded string
            private static String decodeClickText(String s) {
                StringBuilder builder = new StringBuilder();
                char[] cs = s.toCharArray();
                // Transforms each character by its index modulo 4: XOR with one of three masks
                // (only their low 16 bits survive the char cast), or bitwise NOT for every fourth
                // character.
                for (int i = 0; i < cs.length; i++) {
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (cs[i] ^ 0x2df92));
                            break;
                        case 1:
                            builder.append((char) (cs[i] ^ 0x56ccd4e8));
                            break;
                        case 2:
                            builder.append((char) (cs[i] ^ 0xe287ae0a));
                            break;
                        default:
                            builder.append((char) ~cs[i]);
                            break;
                    }
                }
                return builder.toString();
            }
        });
        // 设置弹出窗口的布局
        setContentView(customView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        // Outside touches are enabled, so with a background drawable set, a tap outside dismisses
        // the popup.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(context.getResources().getDrawable(com.kc.openset.R.color.white));
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public interface ActionListener {
        // XOR-decodes an embedded string
        private static String decodeActionText(String s) {
            StringBuilder builder = new StringBuilder();
            char[] cs = s.toCharArray();
            for (int i = 0; i < cs.length; i++) {
                switch (i % 4) {
                    case 0:
                        builder.append((char) (cs[i] ^ 0x3ee1e));
                        break;
                    case 1:
                        builder.append((char) (cs[i] ^ 0x5856fae1));
                        break;
                    case 2:
                        builder.append((char) (cs[i] ^ 0x43534d8b));
                        break;
                    default:
                        builder.append((char) ~cs[i]);
                        break;
                }
            }
            return builder.toString();
        }

        /**
         * actionId is 1 or 2 as chosen by the label click handler; this class sends no other
         * value.
         */
        void onItemAction(CommentItem item, int actionId);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On Android N and later, the wrap-content height is replaced by the space from the
        // anchor's visible bottom to the screen bottom, with no extra margin; for example, 2000 -
        // 1200 = 800 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    // XOR-decodes an embedded string
    private static String decodeText(String s) {
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            // Uses the same four-step per-character scheme as decodeClickText with its own three
            // XOR masks.
            switch (i % 4) {
                case 0:
                    builder.append((char) (cs[i] ^ 0x2f0b0));
                    break;
                case 1:
                    builder.append((char) (cs[i] ^ 0x56d83e6c));
                    break;
                case 2:
                    builder.append((char) (cs[i] ^ 0x13bcd626));
                    break;
                default:
                    builder.append((char) ~cs[i]);
                    break;
            }
        }
        return builder.toString();
    }
}
