/*
 * Tests three home list fragments on live data: the paged content list, the recommend page and the
 * midnight page. Each test hosts one fragment, waits until known titles appear in its list, then
 * drives it by taps, "Change" buttons, scrolls and drags, checking item counts, footer texts and
 * the loading image. A tap on a video is checked through openedVideo, which reads the activity's
 * next started intent. One test points the API at an unreachable address to check what a failed
 * refresh leaves on screen.
 */
package com.ys.resemble.ui.homecontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.ys.resemble.databinding.FragmentHomeContentListBinding;
import com.ys.resemble.databinding.FragmentHomeMidnightMultipleListBinding;
import com.ys.resemble.databinding.FragmentHomeRecommendMultipleListBinding;
import com.ys.resemble.ui.homecontent.midnight.HomeMidNightMultipleListFragment;
import com.ys.resemble.ui.homecontent.recommend.HomeRecommendMultipleListFragment;

import app.common.core.util.AppConfig;

import org.junit.Test;

public class HomeListPagesTest extends HomeTestSupport {
    /**
     * Takes the next intent the activity started, asserts that it targets the detail screen, and
     * returns the video id stored under the blank key, or 0 if there is none. Each call uses up
     * one started intent, so each tap needs its own call.
     */
    private static int openedVideo(FragmentActivity activity) {
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailActivity", detail.getComponent().getClassName());
        return detail.getIntExtra("", 0);
    }

    @Test
    public void pagedListShowsItsBannerAndVideosEndsItsPagingAndOpensThem() {
        HomeContentListFragment page = HomeContentListFragment.newInstance(3);
        FragmentActivity activity = host(page);
        FragmentHomeContentListBinding binding = DataBindingUtil.getBinding(page.requireView());
        waitUntil(() -> findText(binding.recyclerView, "Star Fox Scouts") != null && findText(binding.vpBanner, "The Lantern House") != null);
        // The end-of-paging footer is already shown after the first load, so that first page holds
        // the whole list.
        assertNotNull(findText(binding.refreshLayout, "No more data"));
        // The loading image must be hidden once data is shown.
        assertEquals(View.GONE, binding.ivLoading.getVisibility());
        // the banner holds the slides of the title (series), the list all videos
        assertEquals(3, binding.vpBanner.getAdapter().getCount());
        tap(binding.vpBanner, "The Lantern House");
        // A banner slide and a list row each open their own video: 201 for the banner, 202 for the
        // row.
        assertEquals(201, openedVideo(activity));
        tap(binding.recyclerView, "Cold Case Unit");
        assertEquals(202, openedVideo(activity));
    }

    @Test
    public void recommendShowsModulesThenGuessesAPageAtATimeAndChangesABatch() {
        HomeRecommendMultipleListFragment page = HomeRecommendMultipleListFragment.newInstance(1);
        FragmentActivity activity = host(page);
        FragmentHomeRecommendMultipleListBinding binding = DataBindingUtil.getBinding(page.requireView());
        // the seven modules of the kinds this page knows, its footer, then six guesses
        waitUntil(() -> binding.recyclerView.getAdapter() != null && binding.recyclerView.getAdapter().getItemCount() == 14);

        // The row holding the text "Banner" is the banner module that the following steps work on.
        View banner = rowOf(binding.recyclerView, "Banner");
        assertNotNull(findText(banner, "Star Fox Scouts"));
        tap(banner, "Change");
        // After "Change" the banner no longer shows its first title, which proves that a new batch
        // replaced it.
        waitUntil(() -> findText(banner, "Star Fox Scouts") == null);
        tap(banner, "Robot School");
        assertEquals(403, openedVideo(activity));

        // Scrolling to the last of the 14 items and dragging up by 200 loads the next page of
        // guesses: 14 + 6 = 20 items, with the "Loading…" footer gone.
        binding.recyclerView.scrollToPosition(13);
        drag(binding.refreshLayout, -200);
        waitUntil(() -> binding.recyclerView.getAdapter().getItemCount() == 20 && findText(binding.refreshLayout, "Loading…") == null);
        // A second load at position 19 adds nothing and shows "No more data", so the count stays
        // at 20.
        binding.recyclerView.scrollToPosition(19);
        drag(binding.refreshLayout, -200);
        waitUntil(() -> findText(binding.refreshLayout, "No more data") != null);
        assertEquals(20, binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aFailedRecommendRefreshShowsTheCachedModulesAgain() throws InterruptedException {
        // A first instance of the page loads it once before the instance under test is hosted.
        host(HomeRecommendMultipleListFragment.newInstance(1));
        HomeRecommendMultipleListFragment page = HomeRecommendMultipleListFragment.newInstance(1);
        host(page);
        FragmentHomeRecommendMultipleListBinding binding = DataBindingUtil.getBinding(page.requireView());
        waitUntil(() -> binding.recyclerView.getAdapter() != null && binding.recyclerView.getAdapter().getItemCount() == 14);
        // Port 1 on localhost accepts no connection, so every request after this line fails.
        AppConfig.setApiUrl("http://127.0.0.1:1/");
        // a pull within 800 ms of an earlier tap is taken for a double tap; the request is retried for 3 s
        Thread.sleep(800);
        // Dragging down by 300 pulls to refresh, and that request fails.
        drag(binding.refreshLayout, 300);
        Thread.sleep(3000);
        // After the failed refresh the list settles at 8 items instead of the 14 of a live load,
        // with the loading image hidden.
        waitUntil(() -> binding.recyclerView.getAdapter().getItemCount() == 8);
        assertEquals(View.GONE, binding.ivLoading.getVisibility());
    }

    @Test
    public void midnightShowsItsModulesAndChangesABatch() {
        HomeMidNightMultipleListFragment page = HomeMidNightMultipleListFragment.newInstance(6);
        FragmentActivity activity = host(page);
        FragmentHomeMidnightMultipleListBinding binding = DataBindingUtil.getBinding(page.requireView());
        // The list is counted only after the "Hot movies" module has appeared.
        waitUntil(() -> findText(binding.recyclerView, "Hot movies") != null);
        // header, Banner, Hot movies, Series to binge, New this week, Picked for you, footer
        assertEquals(7, binding.recyclerView.getAdapter().getItemCount());

        View movies = rowOf(binding.recyclerView, "Hot movies");
        tap(movies, "Change");
        // The batch has changed once "River Road" has left the movies row; the new batch holds
        // "Kitchen Battle", which opens video 301.
        waitUntil(() -> findText(movies, "River Road") == null);
        tap(movies, "Kitchen Battle");
        assertEquals(301, openedVideo(activity));
        // The empty-state text must not appear while the modules are shown.
        assertNull(findText(binding.recyclerView, "Nothing here"));
    }
}
