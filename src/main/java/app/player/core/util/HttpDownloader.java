/*
 * Resolves a text to an HTTP address, falling back to a path on the local P2P service's port. It
 * then sends one asynchronous GET through a shared OkHttp client. Both outcomes go to the caller's
 * HttpCallback, and the Response is closed once onResponse returns.
 */
package app.player.core.util;

import com.ys.resemble.app.AppApplication;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A plain GET (to the local download service, or any other URL); the answer comes back on OkHttp's thread.
 * A text that is not a URL goes to the local P2P service on AppApplication.port.
 */
public class HttpDownloader {
    /**
     * One client for every call, so all requests share its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public interface HttpCallback {
        void onFailure(IOException e);

        void onResponse(Response response);
    }

    /** The address of a path of the local P2P service. */
    public static String localUrl(String path) {
        return "http://127.0.0.1:" + AppApplication.port + "/" + path;
    }

    public static void get(String url, HttpCallback callback) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // The fallback is tried only when the port is set to a positive number; otherwise a text
        // that is not a URL fails below.
        if (httpUrl == null && AppApplication.port > 0) {
            // not a URL: a path of the local P2P service (its port and a stream id, or a P2P address)
            httpUrl = HttpUrl.parse(localUrl(url));
        }
        if (httpUrl == null) {
            // This failure is reported at once, on the caller's thread, unlike network failures,
            // which arrive on OkHttp's thread.
            callback.onFailure(new IOException("not a URL: " + url));
            return;
        }
        client.newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The response is closed as soon as the callback returns, so the callback must
                // read the body inside onResponse and not keep it for later.
                try (Response r = response) {
                    callback.onResponse(r);
                }
            }
        });
    }
}
