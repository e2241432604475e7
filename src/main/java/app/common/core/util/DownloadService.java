/*
 * Polls the local download endpoint on the port in AppApplication.port, parses the JSON reply into
 * DownloadInfoEntry objects and delivers them to the Listener on the main thread. Polling is a
 * chain: construction posts the first poll, and every reply or failure posts next. next schedules
 * the following poll one second later unless cancelled. cancel sets the flag and drops queued
 * callbacks, and the flag also stops a reply already in flight from reaching the listener.
 */
package app.common.core.util;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.ys.resemble.app.AppApplication;
import com.ys.resemble.entity.DownloadInfoEntry;

import java.io.IOException;
import java.util.List;

import app.player.core.util.HttpDownloader;
import app.player.core.util.JsonParser;
import okhttp3.Response;

// Asks the local download service for its downloads every second and hands each list to the listener
// on the main thread, until cancelled.
public class DownloadService {
    public interface Listener {
        void onDownloads(List<DownloadInfoEntry> downloads);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Listener listener;
    private boolean cancelled;

    public DownloadService(Listener listener) {
        this.listener = listener;
        handler.post(this::poll);
    }

    private void poll() {
        HttpDownloader.get(String.valueOf(AppApplication.port), new HttpDownloader.HttpCallback() {
            @Override
            public void onResponse(Response response) {
                List<DownloadInfoEntry> downloads = null;
                try {
                    // A read failure leaves downloads null, so the listener is skipped this round
                    // but polling still continues.
                    downloads = JsonParser.fromJson(response.body().string(), new TypeToken<List<DownloadInfoEntry>>() {
                    }.getType());
                } catch (IOException e) {
                    // asked again below
                }
                List<DownloadInfoEntry> list = downloads;
                handler.post(() -> {
                    if (!cancelled && list != null) {
                        listener.onDownloads(list);
                    }
                    next();
                });
            }

            @Override
            public void onFailure(IOException e) {
                handler.post(DownloadService.this::next);
            }
        });
    }

    private void next() {
        if (!cancelled) {
            handler.postDelayed(this::poll, 1000);
        }
    }

    public void cancel() {
        cancelled = true;
        handler.removeCallbacksAndMessages(null);
    }
}
