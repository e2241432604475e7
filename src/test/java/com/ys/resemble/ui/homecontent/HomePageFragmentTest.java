/*
 * Robolectric checks of the Home page fragment, run against the content server that
 * HomeTestSupport starts before each test. The first test reaches the page as a user does, through
 * the splash and main screens, then checks the tabs, the search hint, the cached lists, the sticky
 * LoadingEvent and the reload when Home is tapped again. The others host the fragment alone in a
 * plain activity, to test the top bar's screens and the retry after the titles fail to load. Every
 * wait goes through waitUntil, and every guarded tap comes after pauseBeforeGuardedTap.
 */
package com.ys.resemble.ui.homecontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.AppApplication;
import com.ys.resemble.databinding.FragmentHomePageBinding;
import com.ys.resemble.entity.HomeTitleEntry;
import com.ys.resemble.entity.SelectorAgeEntry;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import com.ys.resemble.ui.MainActivity;
import com.ys.resemble.ui.homecontent.videosearch.SearchContentVideoActivity;
import com.ys.resemble.ui.mine.DownloadActivity;
import com.ys.resemble.ui.mine.HistoryActivity;
import com.ys.resemble.widgets.tab.TabLayout;

import app.codec.xorpad.LoadingEvent;
import app.common.core.util.AppConfig;
import app.common.core.util.CacheUtils;
import me.goldze.mvvmhabit.bus.RxBus;

public class HomePageFragmentTest extends HomeTestSupport {
    @Test
    public void homeTabShowsTheServersTabsTheirPagesAHotWordKeepsTheAgesAndPostsTheFeedbackFlag() {
        // startFromIcon passes through the splash, so the main screen gets the intent the splash
        // really fires. The cast on the next line holds only while the Home page is the fragment
        // the main screen shows first.
        MainActivity main = startFromIcon();
        HomePageFragment fragment = (HomePageFragment) main.currentFragment;
        FragmentHomePageBinding binding = DataBindingUtil.getBinding(fragment.requireView());
        // the hint is the server's hot word once it has come
        waitUntil(() -> binding.tabLayout.getTabCount() == 6 && "Star Fox Scouts".equals(String.valueOf(binding.tvSearch.getHint()))
                && findText(binding.viewPager, "Hot movies") != null);
        // Tab order follows the server's titles: index 0 is the first title and index 5 the sixth
        // of the six waited for above.
        assertEquals("Recommend", binding.tabLayout.getTabAt(0).getText());
        assertEquals("Late night", binding.tabLayout.getTabAt(5).getText());
        // the user's age ranges are kept for the age selector, apart from the titles and hot words
        waitUntil(() -> CacheUtils.getList("", SelectorAgeEntry.class) != null);
        // Four age entries, and six cached titles that match the six tabs. Ages are awaited
        // separately because they can land after the titles.
        assertEquals(4, CacheUtils.getList("", SelectorAgeEntry.class).size());
        assertEquals(6, CacheUtils.getList("", HomeTitleEntry.class).size());

        // An AtomicReference carries the value out of the subscriber lambda, since a lambda cannot
        // assign a local variable.
        AtomicReference<LoadingEvent> flag = new AtomicReference<>();
        RxBus.getDefault().toObservableSticky(LoadingEvent.class).subscribe(flag::set);
        // This check runs straight after subscribe, with no wait, so it depends on the sticky
        // stream replaying the last posted LoadingEvent while subscribing.
        assertNotNull(flag.get());
        assertFalse(flag.get().flag);

        // tapping the Home tab again reloads the page on screen
        Fragment page = ((FragmentPagerAdapter) binding.viewPager.getAdapter()).getItem(binding.viewPager.getCurrentItem());
        // This is the recycler of whichever pager page is current, looked up by id inside that
        // page's own view.
        RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
        // the page's six guesses come after its modules; a tap before they land would see them after the reload
        waitUntil(() -> list.getAdapter().getItemCount() == 14);
        // Without the pause, the Home tab click could fall inside the guard's 800 ms window and be
        // dropped, and the list would never empty.
        pauseBeforeGuardedTap();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getChildAt(0).performClick();
        // The count is zero straight after the click, with no idling, so the reload clears the
        // rows synchronously before it fetches them again.
        assertEquals(0, list.getAdapter().getItemCount());
        // until the next layout the list still holds the old rows' views, so the count tells the reload apart
        waitUntil(() -> list.getAdapter().getItemCount() == 14 && findText(list, "Hot movies") != null);
    }

    @Test
    public void topBarOpensSearchDownloadsAndHistory() {
        // Hosting the fragment on its own leaves out the main screen, so each click can only start
        // an activity, and the shadow records it.
        HomePageFragment fragment = new HomePageFragment();
        FragmentActivity activity = host(fragment);
        FragmentHomePageBinding binding = DataBindingUtil.getBinding(fragment.requireView());
        pauseBeforeGuardedTap();
        binding.tvSearch.performClick();
        // getNextStartedActivity removes the intent it returns, so each of the three checks reads
        // only the activity its own click started.
        assertEquals(SearchContentVideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        binding.tvDownload.performClick();
        assertEquals(DownloadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        binding.tvHistory.performClick();
        assertEquals(HistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void titlesThatFailShowRetryWhichLoadsThem() {
        // The extra path segment sends every request to a route the server does not serve, so the
        // title load fails.
        AppConfig.setApiUrl(server.getBaseUrl() + "missing/");
        HomePageFragment fragment = new HomePageFragment();
        host(fragment);
        FragmentHomePageBinding binding = DataBindingUtil.getBinding(fragment.requireView());
        waitUntil(() -> binding.tvError.getVisibility() == View.VISIBLE);
        // No titles means no tabs; the error view is all the page shows.
        assertEquals(0, binding.tabLayout.getTabCount());

        // The base URL is restored before the retry, so only the tap's new requests succeed.
        AppConfig.setApiUrl(server.getBaseUrl());
        pauseBeforeGuardedTap();
        binding.tvError.performClick();
        // the retry also loads the ad config the app lacks
        waitUntil(() -> binding.tabLayout.getTabCount() == 6 && AppApplication.adInfoEntry.getAd_position_9() != null);
        assertEquals(View.GONE, binding.tvError.getVisibility());
        // The first ad at position 9 comes from the server's ad config, which proves that the
        // retry fetched it.
        assertEquals("popup-1", AppApplication.adInfoEntry.getAd_position_9().get(0).getSdk_ad_id());
    }
}
