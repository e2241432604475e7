/*
 * Robolectric test of the specials page, the second tab of CategoryFragment. It waits for the page
 * to page to its end, checks the list, and taps a topic to start SpecialDetailNewActivity with the
 * topic's id. The server is started and stopped around the test.
 */
package com.ys.resemble.ui.channelcontent;

import static com.ys.resemble.ui.ServerScreens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.wholepoint.wpfilms.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class SpecialFragmentTest {
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theSpecialsPageListsTheTopicsToItsEndAndOpensOne() {
        FragmentActivity activity = host(new CategoryFragment());
        activity.<TabLayout>findViewById(R.id.tab_layout).getTabAt(1).select();
        View page = page(activity.<ViewPager>findViewById(R.id.view_pager), 1);
        RecyclerView specials = page.findViewById(R.id.recycler_view);
        // The third child of the refresh layout is its footer TextView. Its "No more data" text
        // marks that paging has reached the end of the topics.
        TextView footer = (TextView) page.<ViewGroup>findViewById(R.id.refresh_layout).getChildAt(2);
        waitFor(() -> "No more data".contentEquals(footer.getText()));
        // The whole topic list is 3 items, so the end is reached with a single page.
        assertEquals(3, specials.getAdapter().getItemCount());
        assertEquals("Quiet evenings", ((TextView) row(specials, 1).findViewById(R.id.tv_name)).getText().toString());

        row(specials, 1).performClick();
        // The click's work runs before the started intent is read.
        idle();
        Intent intent = started(activity);
        assertEquals(SpecialDetailNewActivity.class.getName(), intent.getComponent().getClassName());
        // The second topic, "Quiet evenings", is special 502, and its id is passed under the
        // empty-string key.
        assertEquals(502, intent.getIntExtra("", 0));
    }
}
