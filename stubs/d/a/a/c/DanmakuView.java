package d.a.a.c;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import d.a.a.a.c_2;
import d.a.a.b.a.d_2;
import d.a.a.b.a.f_2;

/**
 * Stand-in for DanmakuFlameMaster's DanmakuView (not served): a plain text overlay. prepare() calls the
 * callback's prepared (c()); once started, c(ms) moves it to a time of the video and it shows the danmakus
 * of the last five seconds up to that time, telling the callback of each one shown.
 */
public class DanmakuView extends TextView {
    private static final long WINDOW = 5000;
    private final List<d_2> danmakus = new ArrayList<>();
    private final f_2 timer = new f_2();
    private c_2.d_2 callback;
    private boolean started;

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In this stub the danmakus are stacked lines of one TextView. DanmakuFlameMaster's
        // DanmakuView is a View that draws the danmakus itself.
        setTextColor(Color.YELLOW);
    }

    public void setCallback(c_2.d_2 callback) {
        this.callback = callback;
    }

    public void prepare() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.c();
            }
        });
    }

    public void start() {
        started = true;
        c(timer.currMillisecond);
    }

    public void addDanmaku(d_2 danmaku) {
        danmakus.add(danmaku);
        c(timer.currMillisecond);
    }

    public void clearDanmakusOnScreen() {
        danmakus.clear();
        setText("");
    }

    public void c(long time) {
        timer.currMillisecond = time;
        if (!started) {
            return;
        }
        StringBuilder shown = new StringBuilder();
        for (d_2 danmaku : danmakus) {
            if (danmaku.time <= time && danmaku.time > time - WINDOW) {
                shown.append(danmaku.text).append('\n');
                if (callback != null) {
                    callback.d(danmaku);
                }
            }
        }
        setText(shown.toString().trim());
        if (callback != null) {
            callback.b(timer);
        }
    }
}
