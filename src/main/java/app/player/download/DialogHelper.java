/*
 * Builds a Dialog from a shared base layout that holds a caller-supplied view at the bottom of the
 * screen with the background dimmed. Both factory methods run the same steps and differ only in
 * the dimension resource used for the side and bottom margins. The returned dialog is not shown;
 * the caller must call show().
 */
package app.player.download;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.wholepoint.wpfilms.R;

public class DialogHelper {

    /**
     * child must not already have a parent, because addView rejects a view attached elsewhere with
     * an IllegalStateException.
     */
    public static Dialog createBottomDialog(Context context, View child, boolean cancelable) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

        ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_baseview, null, false);
        rootView.setBackgroundColor(Color.TRANSPARENT);

        ViewGroup contentView = rootView.findViewById(R.id.content_container);
        // getDimension returns pixels as a float and the cast truncates; for example, 20.7 becomes
        // 20.
        int margin = (int) context.getResources().getDimension(R.dimen.dialog_margin);
        params.leftMargin = margin;
        params.rightMargin = margin;
        params.bottomMargin = margin;
        // Full width with bottom gravity pins the content to the screen bottom, inset by the same
        // margin on the left, right and bottom but not the top.
        contentView.setLayoutParams(params);

        Dialog dialog = new Dialog(context, R.style.BaseDialog);
        dialog.setCancelable(cancelable);
        dialog.setContentView(rootView);

        Window window = dialog.getWindow();
        // getWindow can return null, in which case dim and size are left to the BaseDialog style.
        if (null != window) {
            window.setDimAmount(0.5F);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The window wraps its content, and the 0.5 dim darkens everything behind it.
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        // The child is added into the container whose layout params were set above.
        contentView.addView(child);
        return dialog;
    }

    /**
     * Identical to createBottomDialog except that the margin comes from R.dimen.dp_20 instead of
     * R.dimen.dialog_margin.
     */
    public static Dialog createBottomDialogDp20(Context context, View child, boolean cancelable) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

        ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_baseview, null, false);
        rootView.setBackgroundColor(Color.TRANSPARENT);

        ViewGroup contentView = rootView.findViewById(R.id.content_container);
        int margin = (int) context.getResources().getDimension(R.dimen.dp_20);
        params.leftMargin = margin;
        params.rightMargin = margin;
        params.bottomMargin = margin;
        contentView.setLayoutParams(params);

        Dialog dialog = new Dialog(context, R.style.BaseDialog);
        dialog.setCancelable(cancelable);
        dialog.setContentView(rootView);

        Window window = dialog.getWindow();
        if (null != window) {
            window.setDimAmount(0.5F);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        contentView.addView(child);
        return dialog;
    }

    // XOR-decodes an embedded string
    private static String decodeText(String s) {
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (cs[i] ^ 0x3939a));
                    break;
                case 1:
                    builder.append((char) (cs[i] ^ 0x5839679b));
                    break;
                case 2:
                    builder.append((char) (cs[i] ^ 0xdb042fd3));
                    break;
                default:
                    builder.append((char) ~cs[i]);
                    break;
            }
        }
        return builder.toString();
    }
}
