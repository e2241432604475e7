/*
 * Checks that RewardVideoManager passes load failures to its AdEventListener and passes nothing
 * once destroyed. The listener field turns each of its eight callbacks into a string in events.
 * The single assertion therefore checks both which callbacks ran and in what order.
 */
package ads.provider;

import static org.junit.Assert.assertEquals;
import static ads.provider.AdTests.idle;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.comm.util.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoManagerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();

    private final AdEventListener listener = new AdEventListener() {
        @Override
        public void onVideoCached() {
            events.add("cached");
        }

        @Override
        public void onAdShow() {
            events.add("show");
        }

        @Override
        public void onADExpose() {
            events.add("expose");
        }

        @Override
        public void onReward() {
            events.add("reward");
        }

        @Override
        public void onADClick() {
            events.add("click");
        }

        @Override
        public void onVideoComplete() {
            events.add("complete");
        }

        @Override
        public void onADClose() {
            events.add("close");
        }

        @Override
        public void onError(AdError adError) {
            // Only the code is kept, for example "error 5004".
            events.add("error " + adError.getErrorCode());
        }
    };

    @Test
    public void aFailedLoadReachesTheListenerAndADestroyedManagerHearsNothing() {
        RewardVideoManager manager = new RewardVideoManager(activity, "id");
        manager.setListener(listener);
        LiteAbstractAD.failNextLoad(5004, "no ad");
        // Loads through the manager's rewardVideoAD field directly, so this load is the one that
        // takes the failure set up just above.
        manager.rewardVideoAD.loadAD();
        idle(0);
        // The ad object is kept in a local so the same object can be loaded again after the
        // manager is destroyed.
        RewardVideoAD ad = manager.rewardVideoAD;
        manager.destroy();
        // This second load has no failure set up; whatever it reports, the destroyed manager's
        // listener must hear none of it.
        ad.loadAD();
        idle(0);
        // Exactly one entry: the first failure, and nothing from the load after destroy.
        assertEquals(List.of("error 5004"), events);
    }
}
