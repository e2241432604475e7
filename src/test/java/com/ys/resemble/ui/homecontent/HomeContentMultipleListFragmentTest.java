/*
 * Robolectric test of a modular home page hosted on its own. It waits for the "Hot movies" module
 * and changes its batch, then opens a video from the new batch and opens the module's More list
 * with its title and module id. Finally it scrolls to the last module and opens a topic. Each step
 * reads the intent just recorded by the host activity.
 */
package com.ys.resemble.ui.homecontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ys.resemble.ui.channelcontent.SpecialDetailNewActivity;

import com.ys.resemble.ui.homecontent.more.VideoMoreListActivity;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailActivity;

import org.junit.Test;

public class HomeContentMultipleListFragmentTest extends HomeTestSupport {
    @Test
    public void modulesChangeABatchOpenAVideoTheMoreListAndATopic() {
        HomeContentMultipleListFragment page = HomeContentMultipleListFragment.newInstance(2);
        FragmentActivity activity = host(page);
        View root = page.requireView();
        waitUntil(() -> findText(root, "Hot movies") != null);
        assertNotNull(findText(root, "River Road"));

        tap(root, "Change");
        // "Change" replaces the module's videos, so the wait ends once "River Road" has left the
        // page.
        waitUntil(() -> findText(root, "River Road") == null);
        tap(root, "Kitchen Battle");
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayDetailActivity.class.getName(), detail.getComponent().getClassName());
        // "Kitchen Battle" from the new batch is video 301, passed under the empty-string key.
        assertEquals(301, detail.getIntExtra("", 0));

        tap(root, "More");
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoMoreListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("Hot movies", more.getStringExtra("videoTitle"));
        assertEquals(502, more.getIntExtra("videoModuleId", 0));

        // Three parents up from the module's title text is the RecyclerView that holds the
        // modules. This depends on how deeply the module layout is nested.
        RecyclerView list = (RecyclerView) findText(root, "Hot movies").getParent().getParent().getParent();
        // The topic row is the last item and may not be laid out yet. Scrolling to it and idling
        // the looper binds it before the tap.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        tap(root, "Edge of the seat");
        Intent topic = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpecialDetailNewActivity.class.getName(), topic.getComponent().getClassName());
        // The topic id is passed under the key "id", not the empty key that video detail screens
        // use.
        assertEquals(503, topic.getIntExtra("id", 0));
    }
}
