/*
 * Checks how NativeExpressAdHolder reports one ad's life to its AdCallback. Each test builds a
 * holder through holder(), which records every callback as a string in events. It then loads into
 * a container and idles the main looper so the queued load work runs. Finally it compares the
 * recorded callbacks, in order, with the expected list.
 */
package ads.provider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.qq.e.ads.LiteAbstractAD;
import com.ys.resemble.entity.AdInfoDetailEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeExpressAdHolderTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();
    /**
     * Gson parses leniently here, so the unquoted key and single quotes are accepted. Only
     * sdk_ad_id is set; every other field keeps its default.
     */
    private final AdInfoDetailEntry entry = new Gson().fromJson("{sdk_ad_id:'n1'}", AdInfoDetailEntry.class);

    private NativeExpressAdHolder holder() {
        NativeExpressAdHolder holder = new NativeExpressAdHolder(activity);
        holder.setCallback(new AdCallback() {
            @Override
            public void onSuccess() {
                events.add("success");
            }

            @Override
            public void onAdShow() {
                events.add("show");
            }

            @Override
            public void onADClick() {
                events.add("click");
            }

            @Override
            public void onADClose() {
                events.add("close");
            }

            @Override
            public void onError(int code) {
                // The code is folded into the string so a test can assert it, for example 5004
                // becomes "error 5004".
                events.add("error " + code);
            }
        });
        return holder;
    }

    @Test
    public void theAdGoesIntoTheContainerAndClosesOnItsCloseButton() {
        FrameLayout container = new FrameLayout(activity);
        holder().load(container, entry);
        // Runs the tasks the load left on the main looper; the assertions below rely on them
        // having run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        // The single child is the ad view, and clicking it closes the ad, so close is recorded
        // after show and success.
        container.getChildAt(0).performClick();
        // The expected order puts show before success.
        assertEquals(List.of("show", "success", "close"), events);
    }

    @Test
    public void aFailedLoadPassesItsCode() {
        // Makes the next load fail with code 5004 and message "no ad".
        LiteAbstractAD.failNextLoad(5004, "no ad");
        holder().load(new FrameLayout(activity), entry);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the error is recorded: a failed load brings no show, success or close.
        assertEquals(List.of("error 5004"), events);
    }
}
