/*
 * Shows a full-screen feedback popup in immersive mode, with a three-column grid of tags and a
 * text field, and passes the chosen tag and the trimmed text to a FeedbackListener on submit. Tags
 * come from splitting the configured feedback options string, and the text field is prefilled from
 * the video. Picking a tag restyles the submit button. Submission requires a tag taken from the
 * entries' check flags and otherwise shows a centered toast. The popup does not dismiss itself on
 * submit; the title view closes it.
 */
package app.player.download;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.core.util.AppConfig;
import app.ui.toast.StringUtils;
import app.ui.toast.ToastUtils;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.entity.VodFeedbackEntry;
import com.ys.resemble.widgets.dialog.FeedbackTagAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FeedbackPopup extends PopupWindow {

    /**
     * Holds one entry per configured option; the adapter shares this list, and submit reads its
     * check flags.
     */
    public List<VodFeedbackEntry> feedbackList = new ArrayList<>();

    public FeedbackTagAdapter adapter;

    public EditText inputView;

    public TextView submitView;

    public TextView titleView;
    //选中提交状态
    public String selectedTag = "";
    //输入的内容
    public String feedbackText = "";

    /**
     * Null until setListener is called; without it, a valid submit does nothing after validation.
     */
    public FeedbackListener listener;

    public RecyclerView recyclerView;


    public FeedbackPopup(Context context, RecommandVideosEntity videoBean, String selectStr) {
        super(context);
        // 获取自定义布局文件的视图
        View customView = LayoutInflater.from(context).inflate(R.layout.pop_layout_video_detail_land_feedback, null, false);
        inputView = customView.findViewById(R.id.et_input);
        submitView = customView.findViewById(R.id.tv_feedback_submit);
        titleView = customView.findViewById(com.fenneLin.R.id.tv_title);
        recyclerView = customView.findViewById(R.id.rv_list);
        // Three tags per row.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(manager);
        // The title view acts as the close control.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }

            // XOR-decodes an embedded string
            private static String decodeCloseText(String s) {
                StringBuilder builder = new StringBuilder();
                char[] cs = s.toCharArray();
                for (int i = 0; i < cs.length; i++) {
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (cs[i] ^ 0x531f0));
                            break;
                        case 1:
                            builder.append((char) (cs[i] ^ 0x59fa89a3));
                            break;
                        case 2:
                            builder.append((char) (cs[i] ^ 0x13606218));
                            break;
                        default:
                            builder.append((char) ~cs[i]);
                            break;
                    }
                }
                return builder.toString();
            }
        });
        // When the options string is empty no tags are created, leaving the grid empty.
        if (!StringUtils.isEmpty(AppConfig.getFeedbackOptions())) {
            // String.split treats the decoded separator as a regular expression and drops trailing
            // empty pieces. Arrays.asList returns a fixed-size list, which is only iterated here.
            List<String> titles = Arrays.asList(AppConfig.getFeedbackOptions().split(decodeText("").intern()));
            for (String title : titles) {
                VodFeedbackEntry entry = new VodFeedbackEntry();
                entry.setTitle(title);
                feedbackList.add(entry);
            }
        }
        // Prefill happens only when a video is given. Type_pid 1 gets the name plus the separator;
        // any other type also appends selectStr and a second separator.
        if (videoBean != null) {
            String symbol = decodeText("").intern();
            if (videoBean.getType_pid() == 1) {
                inputView.setText(videoBean.getVod_name() + symbol);
            } else {
                inputView.setText(videoBean.getVod_name() + symbol + selectStr + symbol);
            }
            // Moves the cursor to the end of the prefilled text so typing continues after it.
            inputView.setSelection(inputView.length());
        }
        adapter = new FeedbackTagAdapter(context, feedbackList);
        recyclerView.setAdapter(adapter);
        adapter.setOnTagClickListener(new FeedbackTagAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                // Hands the adapter the whole list with the tapped position, then switches the
                // submit button to white text on the selected background.
                adapter.setData(feedbackList, position);
                submitView.setTextColor(context.getResources().getColor(com.kc.openset.R.color.white));
                submitView.setBackground(context.getResources().getDrawable(R.drawable.bg_video_detail_land_feedback_submit_selector));
            }

            // XOR-decodes an embedded string
            private static String decodeTagText(String s) {
                StringBuilder builder = new StringBuilder();
                char[] cs = s.toCharArray();
                for (int i = 0; i < cs.length; i++) {
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (cs[i] ^ 0x2bbf8));
                            break;
                        case 1:
                            builder.append((char) (cs[i] ^ 0x56bf2b57));
                            break;
                        case 2:
                            builder.append((char) (cs[i] ^ 0xaf588280));
                            break;
                        default:
                            builder.append((char) ~cs[i]);
                            break;
                    }
                }
                return builder.toString();
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If several entries are checked, the last one in list order wins. If none is
                // checked, selectedTag keeps whatever value it held from an earlier submit,
                // because it is a field.
                if (feedbackList.size() > 0) {
                    for (VodFeedbackEntry entry : feedbackList) {
                        if (entry.isCheck()) {
                            selectedTag = entry.getTitle();
                        }
                    }
                }
                // Without a tag, a centered toast is shown and the listener is not called.
                if (StringUtils.isEmpty(selectedTag)) {
                    ToastUtils.showCenter(decodeSubmitText("").intern());
                    return;
                }
                // Leading and trailing whitespace is trimmed; empty text is still sent.
                feedbackText = inputView.getText().toString().trim();
                if (listener != null)
                    listener.onFeedbackSelected(selectedTag, feedbackText);
            }

            // XOR-decodes an embedded string
            private static String decodeSubmitText(String s) {
                StringBuilder builder = new StringBuilder();
                char[] cs = s.toCharArray();
                // Transforms each character by its index modulo 4 with its own three XOR masks, or
                // bitwise NOT for every fourth character; the result is the toast text.
                for (int i = 0; i < cs.length; i++) {
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (cs[i] ^ 0x1f7e8));
                            break;
                        case 1:
                            builder.append((char) (cs[i] ^ 0x5678b0f8));
                            break;
                        case 2:
                            builder.append((char) (cs[i] ^ 0xad9a94de));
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
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.translucent));
        // Hides the status and navigation bars with sticky immersive flags so the popup stays full
        // screen.
        getContentView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        customView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Keeps the keyboard hidden when the popup opens; update() then applies the window
        // settings made above.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        update();
    }

    public void setListener(FeedbackListener listener) {
        this.listener = listener;
    }

    public interface FeedbackListener {
        // XOR-decodes an embedded string
        private static String decodeCallbackText(String s) {
            StringBuilder builder = new StringBuilder();
            char[] cs = s.toCharArray();
            for (int i = 0; i < cs.length; i++) {
                switch (i % 4) {
                    case 0:
                        builder.append((char) (cs[i] ^ 0x38bca));
                        break;
                    case 1:
                        builder.append((char) (cs[i] ^ 0x58387edd));
                        break;
                    case 2:
                        builder.append((char) (cs[i] ^ 0xd987c703));
                        break;
                    default:
                        builder.append((char) ~cs[i]);
                        break;
                }
            }
            return builder.toString();
        }

        /**
         * selectStr is the chosen tag title and feedbackText is the trimmed input, which may be
         * empty.
         */
        void onFeedbackSelected(String selectStr, String feedbackText);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Uses the same Android N height rule as AdPopup: screen height minus the anchor's bottom
        // plus 100 px; for example, 1920 - 400 + 100 = 1620.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom + 100;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    // XOR-decodes an embedded string
    private static String decodeText(String s) {
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        // Maps each character by its index modulo 4 to an XOR with one of three masks (only their
        // low 16 bits survive the char cast) or bitwise NOT. Its result serves as both the option
        // separator and the prefill separator.
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (cs[i] ^ 0x378d6));
                    break;
                case 1:
                    builder.append((char) (cs[i] ^ 0x582cb41c));
                    break;
                case 2:
                    builder.append((char) (cs[i] ^ 0x52793f27));
                    break;
                default:
                    builder.append((char) ~cs[i]);
                    break;
            }
        }
        return builder.toString();
    }
}
