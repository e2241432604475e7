/*
 * Checks AdDispatcher's ad path for each ad source. Each test hands a loader and an AdSlot to a
 * show method with vod id 7 and a collection number. It idles the main looper so the ad loads and
 * shows, then watches the ad or taps it away. setUp starts the server, which also clears the
 * stored ad counts, and subscribes to AdDownloadEvent on RxBus. tearDown disposes that
 * subscription before stopping the server.
 */
package app.player.core.util;

import static org.junit.Assert.assertEquals;
import static ads.provider.AdTests.idle;
import static ads.provider.AdTests.tapAd;

import android.app.Activity;
import android.widget.RelativeLayout;

import ads.provider.AdTests;
import ads.provider.RewardVideoManager;

import com.google.gson.Gson;
import com.moqi.sdk.manager.MQRewardProperty;
import com.moqi.sdk.manager.MQRewardVideoLoader;
import com.sigmob.windad.WindBaseAd;
import com.ys.resemble.data.local.AdNumShowDao;
import com.ys.resemble.entity.AdInfoDetailEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.player.core.util.sourceone.InterstitialAdLoader;
import app.player.download.AdSlot;
import app.util.text.RewardAdLoader;
import contentserver.ContentServer;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.bus.RxBus;

/** The ad that a download asks for, by source, as the download popups hand it over. */
@RunWith(RobolectricTestRunner.class)
public class AdDispatcherTest {
    /**
     * Downloads the dispatcher let go on, in arrival order, as "vodId/collection", for example
     * "7/2".
     */
    private final List<String> downloads = new ArrayList<>();
    private ContentServer server;
    private Disposable subscription;
    private Activity activity;
    private RelativeLayout root;

    @Before
    public void setUp() throws Exception {
        server = AdTests.startServer();
        subscription = RxBus.getDefault().toObservable(AdDownloadEvent.class)
                .subscribe(e -> downloads.add(e.vodId + "/" + e.collection));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new RelativeLayout(activity);
    }

    @After
    public void tearDown() {
        // RxBus's default instance outlives the test, so the subscription is dropped here and
        // later tests cannot add to this list.
        subscription.dispose();
        server.stop();
    }

    private static AdInfoDetailEntry entry(int source) {
        // Gson parses the unquoted keys leniently. Only ad_source_id varies; the other fields are
        // the same for every entry.
        return new Gson().fromJson("{ad_id:1,ad_type:5,ad_source_id:" + source + ",sdk_ad_id:'s1',num:3}",
                AdInfoDetailEntry.class);
    }

    /** Plays the ad over the activity to its end, then closes it. */
    private void watchAndClose() {
        // Three seconds of looper time lets the ad run its course before the tap closes it.
        idle(3000);
        tapAd(activity);
    }

    @Test
    public void aWatchedRewardVideoCountsAndLetsTheDownloadGoOn() {
        RewardVideoManager manager = new RewardVideoManager(activity, "s1");
        // Source 2 goes through the reward video manager, which the AdSlot also carries in its
        // third argument.
        AdDispatcher.showVideoAd(manager, root, entry(2), new AdSlot(activity, null, manager, null, null), activity, 7, 2);
        idle(0);
        watchAndClose();
        // The count stored under key 10 rises to 1 after a single watch.
        assertEquals(1, AdNumShowDao.getInstance().getNum(10));
        // The download goes on only after the watched video closes: one event for vod 7,
        // collection 2.
        assertEquals(List.of("7/2"), downloads);
    }

    @Test
    public void everyOtherSourceEndsInTheDownloadAndItsOwnCount() {
        // Sources 1, 4 and 5 each use their own loader, and each AdSlot carries that loader in a
        // different argument position.
        InterstitialAdLoader interstitial = new InterstitialAdLoader(activity, "s1");
        AdDispatcher.showInterstitialAd(interstitial, root, entry(1), new AdSlot(activity, interstitial, null, null, null),
                activity, 7, 1);
        idle(0);
        watchAndClose();
        MQRewardVideoLoader mq = new MQRewardVideoLoader(activity, "s1", new MQRewardProperty());
        AdDispatcher.showMqRewardAd(activity, root, entry(4), new AdSlot(activity, null, null, mq, null), mq, 7, 2);
        idle(0);
        watchAndClose();
        RewardAdLoader platform = new RewardAdLoader(activity, "s1");
        AdDispatcher.showRewardAd(platform, root, entry(5), new AdSlot(activity, null, null, null, platform), activity, 7, 3);
        idle(0);
        watchAndClose();
        // Each closed ad lets its download go on, in the order the ads were shown.
        assertEquals(List.of("7/1", "7/2", "7/3"), downloads);
        // Keys 9, 30 and 103 each hold one showing after the three ads above.
        for (int key : new int[]{9, 30, 103}) {
            assertEquals(1, AdNumShowDao.getInstance().getNum(key));
        }
    }

    @Test
    public void aVideoClosedBeforeItsRewardHoldsTheDownloadButAFailedLoadDoesNot() {
        RewardVideoManager manager = new RewardVideoManager(activity, "s1");
        AdDispatcher.showVideoAd(manager, root, entry(2), new AdSlot(activity, null, manager, null, null), activity, 7, 2);
        idle(0);
        // Tapping at once closes the video before it has played, so no download follows.
        tapAd(activity);
        assertEquals(List.of(), downloads);

        // The next load on this path fails with code 500.
        WindBaseAd.failNextLoad(500, "no fill");
        RewardAdLoader platform = new RewardAdLoader(activity, "s1");
        AdDispatcher.showRewardAd(platform, root, entry(5), new AdSlot(activity, null, null, null, platform), activity, 7, 3);
        idle(0);
        // Unlike the early close above, a failed load still lets the download go on.
        assertEquals(List.of("7/3"), downloads);
    }
}
