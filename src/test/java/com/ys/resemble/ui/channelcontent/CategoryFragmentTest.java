/*
 * Robolectric tests of CategoryFragment, hosted in an activity and backed by a local
 * ContentServer. They cover three behaviours: choosing the second tab moves the pager to the
 * specials page and recolours that tab, a popup ad joins the content view after a delay and leaves
 * on a tap, and the search control starts the search screen. setUp starts the server, zeroes a
 * shown-count and only then hosts the fragment. tearDown resets the process-wide ad entry and
 * stops the server, so every test begins with no ad configuration.
 */
package com.ys.resemble.ui.channelcontent;

import static com.ys.resemble.ui.ServerScreens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.AppApplication;
import com.ys.resemble.data.local.AdNumShowDao;
import com.ys.resemble.entity.AdInfoEntry;
import com.ys.resemble.ui.homecontent.videosearch.SearchContentVideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {
    private ContentServer server;
    private FragmentActivity activity;
    private ViewPager pager;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // nothing shown today yet (earlier tests' main screens showed the server's interstitial)
        AdNumShowDao.getInstance().setNum(72, 0);
        activity = host(new CategoryFragment());
        pager = activity.findViewById(R.id.view_pager);
    }

    @After
    public void tearDown() {
        // AppApplication.adInfoEntry is static, so an entry set by the popup test would otherwise
        // still be in place for every later test in the same process.
        AppApplication.adInfoEntry = new AdInfoEntry();
        server.stop();
    }

    @Test
    public void channelTabShowsTheLookChannelPageThenTheSpecials() {
        RecyclerView channels = page(pager, 0).findViewById(R.id.rv_channel);
        RecyclerView videos = page(pager, 0).findViewById(R.id.recycler_view);
        // Page 0 must finish loading before the tab switch: 4 channels and 12 videos is what the
        // server returns for it.
        waitFor(() -> channels.getAdapter().getItemCount() == 4 && videos.getAdapter().getItemCount() == 12);

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        RecyclerView specials = page(pager, 1).findViewById(R.id.recycler_view);
        // The specials page may not have its adapter yet right after the tab changes, so the null
        // check keeps the wait from throwing before the list is built.
        waitFor(() -> specials.getAdapter() != null && specials.getAdapter().getItemCount() == 3);
        assertEquals(1, pager.getCurrentItem());
        // Only the selected tab's custom TextView should carry the selector colour. The assertion
        // checks its current text colour, not its colour list.
        assertEquals(ContextCompat.getColor(activity, R.color.color_home_top_tab_selector),
                ((TextView) tabs.getTabAt(1).getCustomView()).getCurrentTextColor());
    }

    @Test
    public void theTabsPopupAdShowsHalfASecondInAndClosesOnATap() {
        // Gson's fromJson on a String reads leniently, so the unquoted keys and single-quoted
        // value parse. The entry is set after setUp has already hosted the fragment, and the popup
        // still appears.
        AppApplication.adInfoEntry = new Gson().fromJson(
                "{ad_position_9:[{ad_id:2,ad_type:9,ad_source_id:2,sdk_ad_id:'popup-1',num:1,new_user_has_ad:1}]}", AdInfoEntry.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        // Before the clock moves, only the fragment's own view is under content. Advancing the
        // main looper 600 ms passes the half-second delay, so the popup becomes a second child.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(2, content.getChildCount());
        content.getChildAt(1).performClick();
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void searchOpensTheSearchScreen() {
        View search = activity.findViewById(R.id.tv_search);
        // Pending main-looper work runs before the click and again after it, so the started intent
        // is recorded before started() reads it.
        idle();
        search.performClick();
        idle();
        assertEquals(SearchContentVideoActivity.class.getName(), started(activity).getComponent().getClassName());
    }
}
