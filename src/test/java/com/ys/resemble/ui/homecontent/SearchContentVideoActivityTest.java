/*
 * Drives the video search screen from a cached hot word to a result's detail screen. The test
 * writes the hot-search list that the Home tab would cache, then launches the screen. A hot word
 * fills the search box and hides the word list. A pull-up loads pages until the footer says there
 * are no more, and a result row opens the detail screen. Searches go to the content server that
 * HomeTestSupport starts.
 */
package com.ys.resemble.ui.homecontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.ys.resemble.databinding.ActivitySearchContentVideoBinding;
import com.ys.resemble.ui.homecontent.videosearch.SearchContentVideoActivity;

import org.junit.Test;

import app.codec.hexxor.ApiClient;
import app.common.core.util.CacheUtils;

public class SearchContentVideoActivityTest extends HomeTestSupport {
    @Test
    public void aHotWordSearchesAPageAtATimeAndOpensAFind() {
        // what the Home tab caches when its hot words come
        CacheUtils.putList("", ApiClient.provideRepository().getNewHotSearchVideoList().blockingGet().getResult());
        SearchContentVideoActivity activity = launch(SearchContentVideoActivity.class, null);
        // findBinding climbs from the hot-word view to the root that holds the binding.
        ActivitySearchContentVideoBinding binding = DataBindingUtil.findBinding(activity.findViewById(com.wholepoint.wpfilms.R.id.ll_hot));

        tap(binding.llHot, "Cold Case Unit");
        assertEquals("Cold Case Unit", binding.etSearch.getText().toString());
        // Another hot word is no longer found because findText skips hidden views, so the hot list
        // is hidden once a word is picked.
        assertNull(findText(binding.llHot, "Kitchen Battle"));
        waitUntil(() -> findText(binding.recyclerView, "Cold Case Unit") != null);

        // The list is scrolled to its last row so that the upward drag next reaches the refresh
        // layout's load-more.
        binding.recyclerView.scrollToPosition(binding.recyclerView.getAdapter().getItemCount() - 1);
        // A negative dy drags the finger upward by 200 px, asking for the next page.
        drag(binding.refreshLayout, -200);
        waitUntil(() -> findText(binding.refreshLayout, "No more data") != null);

        tap(binding.recyclerView, "Paper Cranes");
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertNotNull(detail);
        // The detail intent carries the found video's id, 103, under the blank key the app uses
        // for it.
        assertEquals(103, detail.getIntExtra("", 0));
    }
}
