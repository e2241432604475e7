package chuangyuan.ycj.videolibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for yjPlay's VideoPlayerView (ExoPlayer wrapper; not served). It plays no picture: it reads the
 * HLS playlist at the URL (the sum of its #EXTINF lengths is the duration, a plain file counts as one
 * minute), then runs a clock while playing, and tells its listener of play/pause, progress each second
 * and the end. isPlaying and the position are D() and v(), the names the app calls.
 */
public class VideoPlayerView extends FrameLayout {
    public interface PlayerListener {
        void onPlayingChanged(boolean playing);

        void onProgress(long position, long duration);

        void onPlayEnd();
    }

    private static final long TICK = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView screen;
    private final TextView shot;
    private PlayerListener listener;
    private String url;
    private long duration = -1;
    private long position;
    private boolean playing;
    private boolean wantPlay;
    private int resizeMode = 4;
    private float speed = 1f;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            position = Math.min(duration, position + (long) (TICK * speed));
            show();
            if (listener != null) {
                listener.onProgress(position, duration);
            }
            if (position >= duration) {
                playing = false;
                if (listener != null) {
                    listener.onPlayingChanged(false);
                    listener.onPlayEnd();
                }
            } else {
                handler.postDelayed(this, TICK);
            }
        }
    };

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        screen = new TextView(context);
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        addView(screen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shot = new TextView(context);
        shot.setText("QR");
        shot.setTextColor(Color.WHITE);
        shot.setVisibility(GONE);
        addView(shot, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setPlayerListener(PlayerListener listener) {
        this.listener = listener;
    }

    public void setPlayUri(String url) {
        handler.removeCallbacks(tick);
        this.url = url;
        duration = -1;
        position = 0;
        playing = false;
        show();
        new Thread(() -> {
            long length = readDuration(url);
            handler.post(() -> {
                if (url.equals(this.url)) {
                    duration = length;
                    if (wantPlay) {
                        startPlayer();
                    }
                    show();
                }
            });
        }).start();
    }

    private static long readDuration(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (!url.contains(".m3u8")) {
                return connection.getResponseCode() == HttpURLConnection.HTTP_OK ? 60_000 : 0;
            }
            long total = 0;
            try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    if (line.startsWith("#EXTINF:")) {
                        total += (long) (Double.parseDouble(line.substring(8).split(",")[0]) * 1000);
                    }
                }
            }
            return total;
        } catch (Exception e) {
            return 0;
        }
    }

    public void startPlayer() {
        wantPlay = true;
        if (playing || duration <= 0 || position >= duration) {
            return;
        }
        playing = true;
        handler.postDelayed(tick, TICK);
        show();
        if (listener != null) {
            listener.onPlayingChanged(true);
        }
    }

    public void onPause() {
        wantPlay = false;
        if (playing) {
            playing = false;
            handler.removeCallbacks(tick);
            show();
            if (listener != null) {
                listener.onPlayingChanged(false);
            }
        }
    }

    public void seekTo(long positionMs) {
        position = Math.max(0, duration > 0 ? Math.min(positionMs, duration) : positionMs);
        show();
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public boolean D() {
        return playing;
    }

    public long v() {
        return position;
    }

    public long getDuration() {
        return duration;
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public View getShotView() {
        return shot;
    }

    public void setShotVisibility(int visibility) {
        shot.setVisibility(visibility);
    }

    private void show() {
        screen.setText(duration < 0 ? "..." : (playing ? "> " : "|| ") + position / 1000 + " / " + duration / 1000 + " s");
    }
}
