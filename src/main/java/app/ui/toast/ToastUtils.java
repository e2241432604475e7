package app.ui.toast;

import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;

import me.goldze.mvvmhabit.R;

public final class ToastUtils {
    static {
        new Handler(Looper.getMainLooper());
    }

    /**
     * Held weakly so this static field never keeps the view alive; once collected, show falls back
     * to a text toast.
     */
    public static WeakReference<View> toastView = null;
    public static int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

    /**
     * 0x12000000 marks backgroundColor and textColor as unset, so that exact color can never be
     * applied.
     */
    public static int backgroundColor = 0x12000000;
    public static int backgroundResource = -1;
    public static int xOffset = 0;
    /**
     * 64dp in pixels, rounded: density 2.0 gives (int) 128.5 = 128, density 1.5 gives 96.
     */
    public static int yOffset = (int) (AppContext.getContext().getResources().getDisplayMetrics().density * 64.0F + 0.5);
    public static int textColor = 0x12000000;

    /**
     * A live custom view wins and gets no text; otherwise a text toast, tinted over its full
     * length only when textColor is set.
     */
    public static void show(CharSequence text, int duration) {
        Toast toast = null;
        boolean failInt = false;
        WeakReference<View> customToastView = toastView;
        View viewMaybe;
        if (customToastView != null && (viewMaybe = customToastView.get()) != null) {
            toast = new Toast(AppContext.getContext());
            toast.setView(viewMaybe);
            toast.setDuration(duration);
            failInt = true;
        }
        if (!failInt) {
            if (textColor != 0x12000000) {
                SpannableString s = new SpannableString(text);
                ForegroundColorSpan span = new ForegroundColorSpan(textColor);
                s.setSpan(span, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                toast = Toast.makeText(AppContext.getContext(), s, duration);
            } else {
                toast = Toast.makeText(AppContext.getContext(), text, duration);
            }
        }
        View toastView = toast.getView();
        // backgroundResource, -1 meaning unset, overrides backgroundColor; with neither set, or for a
        // toast without a view (a text toast on newer Android), the default background stays.
        if (toastView != null && backgroundResource != -1) {
            toastView.setBackgroundResource(backgroundResource);
        } else if (toastView != null && backgroundColor != 0x12000000) {
            toastView.setBackgroundColor(backgroundColor);
        }
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }

    /**
     * Uses the default locale, so numbers may format with local separators.
     */
    public static void showFormat(String format, int duration, Object... args) {
        show(String.format(format, args), duration);
    }

    /**
     * Ignores gravity, offsets and color settings; always centred, short, in its own layout.
     */
    public static void showCenter(CharSequence text) {
        View toastView = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.toast_text_layout, null);
        TextView textView = toastView.findViewById(R.id.tv_message);
        textView.setText(text);
        Toast toast = new Toast(AppContext.getContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShortFormat(String format, Object... args) {
        showFormat(format, Toast.LENGTH_SHORT, args);
    }
}
