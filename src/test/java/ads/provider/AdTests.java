/*
 * Static helpers that the ad tests call in a set order. startServer runs before any ad loads, so
 * reports go to the local server. idle runs queued and delayed main-looper work. tapAd is called
 * once an ad is on screen.
 */
package ads.provider;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.ys.resemble.data.local.AppDatabase;

import java.io.IOException;
import java.time.Duration;

import app.common.core.util.AppConfig;
import contentserver.ContentServer;

/** What the ad tests share: the content server that takes the reports, the main looper, the ad on the screen. */
public class AdTests {
    /** Starts the content server, points the app at it and clears today's ad counts. */
    public static ContentServer startServer() throws IOException {
        ContentServer server = ContentServer.start(0);
        AppConfig.setApiUrl(server.getBaseUrl());
        // Emptying the ad_num_show table makes counts read later start from zero, whatever earlier
        // tests stored.
        AppDatabase.get().delete("ad_num_show", null, null);
        return server;
    }

    public static void idle(long millis) {
        // Moves the paused main looper's clock forward by millis and runs every task due in that
        // span, delayed posts included; idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the full-screen ad that a stand-in laid over the activity, which closes it. */
    public static void tapAd(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The last child of the content frame is the view added most recently, so this hits the ad
        // on top. If the frame has no children, getChildAt returns null and the click throws.
        content.getChildAt(content.getChildCount() - 1).performClick();
    }
}
