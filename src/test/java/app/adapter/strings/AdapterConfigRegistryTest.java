/*
 * Checks AdapterConfigRegistry's lookups by network name. A custom adapter registered under a name
 * answers the token and info queries for it. Built-in adapters are shared per class, and a name
 * with no adapter gives null. JUnit makes a new instance for every test, so each test gets a fresh
 * registry and no registrations carry over.
 */
package app.adapter.strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.bytedance.msdk.api.v2.ad.custom.init.GMCustomAdapterConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The rules the GroMore SDK's adapter registry keeps. */
@RunWith(RobolectricTestRunner.class)
public class AdapterConfigRegistryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AdapterConfigRegistry registry = new AdapterConfigRegistry();

    @Test
    public void aCustomAdapterAnswersBeforeTheBuiltInOne() {
        registry.registerCustomAdapter("gdt", new GMCustomAdapterConfiguration() {
            @Override
            public String getBiddingToken(Context context, Map<String, Object> params) {
                return "token";
            }

            @Override
            public String getSdkInfo(Context context, Map<String, Object> params) {
                return "info";
            }
        });
        // The map holds the custom adapter's bidding token under buyerId and its SDK info under
        // sdkInfo, with no other keys.
        Map<String, Object> map = registry.getBiddingTokenMap(context, new HashMap<>(), "gdt");
        assertEquals(Map.of("buyerId", "token", "sdkInfo", "info"), map);
        assertEquals("token", registry.getBiddingToken(context, new HashMap<>(), "gdt"));
    }

    @Test
    public void builtInAdaptersAreBuiltOncePerClassAndUnknownNetworksHaveNone() {
        // gdt and pangle resolve to the same instance, and getAdapterConfigs has one entry, so
        // both names share one built object.
        assertSame(registry.getAdapterConfig("gdt"), registry.getAdapterConfig("pangle"));
        assertEquals(1, registry.getAdapterConfigs().size());
        assertNull(registry.getAdapterConfig("unknown"));
        // An unknown name gives null for the token map as well, not an empty map.
        assertNull(registry.getBiddingTokenMap(context, new HashMap<>(), "unknown"));
    }
}
