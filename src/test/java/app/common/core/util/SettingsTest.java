/*
 * Checks AppConfig and CacheUtils against a fresh BaseApplication. A value written through one
 * AppConfig setter must read back through every getter for that same setting. CacheUtils must keep
 * lists under one key apart by element type. It also decides whether the rank cache has expired
 * from a minute count given as a string.
 */
package app.common.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ys.resemble.entity.HomeTitleEntry;
import com.ys.resemble.entity.HotNewSearchEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SettingsTest {

    @Test
    public void settingWrittenUnderOneNameIsReadUnderEach() {
        // Defaults before any write: user id 0 and not VIP.
        assertEquals(0, AppConfig.getUserId());
        assertFalse(AppConfig.isVip());
        AppConfig.setUserId(1042);
        AppConfig.setNickname("neo");
        AppConfig.setHeadImg("http://127.0.0.1/head.png");
        AppConfig.setVip(true);
        // Adds 2 to the current count; starting from 0 it reads back as 2.
        AppConfig.setFreeDownloadCount(AppConfig.getFreeDownloadCount() + 2);

        // Each getter below reads a value written above, under another name: the id, the nickname,
        // the head image and the VIP flag.
        assertEquals(1042, AppConfig.getAccountId());
        assertEquals(1042, AppConfig.getCurrentUserId());
        assertEquals("neo", AppConfig.getUserName());
        assertEquals("neo", AppConfig.getAccount());
        assertEquals("http://127.0.0.1/head.png", AppConfig.getAvatar());
        // isAdFree follows the VIP flag set above.
        assertTrue(AppConfig.isAdFree());
        assertEquals(2, AppConfig.getFreeDownloadCount());
    }

    @Test
    public void cachedListComesBackApartFromOtherTypesAndRankCacheExpiresAfterItsMinutes() {
        // A key with nothing stored gives null, not an empty list.
        assertNull(CacheUtils.getList("titles", HomeTitleEntry.class));
        CacheUtils.putList("titles", Arrays.asList(new HomeTitleEntry(), new HomeTitleEntry()));
        List<HomeTitleEntry> titles = CacheUtils.getList("titles", HomeTitleEntry.class);
        assertEquals(2, titles.size());
        assertEquals(HomeTitleEntry.class, titles.get(0).getClass());
        // A list of another type under the same key leaves the first one intact: two titles and
        // one search entry are read back.
        CacheUtils.putList("titles", Arrays.asList(new HotNewSearchEntry()));
        assertEquals(2, CacheUtils.getList("titles", HomeTitleEntry.class).size());
        assertEquals(1, CacheUtils.getList("titles", HotNewSearchEntry.class).size());

        // With the rank-cache flag unset, the cache counts as expired.
        assertTrue(CacheUtils.isCacheExpired("30"));
        CacheUtils.setRankCacheFlag(true);
        // Once the flag is set, the 30-minute limit has not run out yet.
        assertFalse(CacheUtils.isCacheExpired("30"));
        // A limit that does not parse as a number counts as expired.
        assertTrue(CacheUtils.isCacheExpired("not a number"));
    }
}
