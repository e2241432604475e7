/*
 * Tests the collection list against the local content server. setUp collects videos 101 and 202
 * and topic 501 through the API. It also stores matching rows in the local DAOs, so the server and
 * the device agree before each test. It then opens the list the way the Mine tab's collection item
 * starts it. page switches the pager and waits for that page's rows; row and started come from
 * ServerScreens. tearDown stops the server and clears local data through MineFragmentTest.
 */
package com.ys.resemble.ui.mine;

import static com.ys.resemble.ui.ServerScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.data.local.SpecialCollectionDao;
import com.ys.resemble.data.local.VideoCollectionDao;
import com.ys.resemble.entity.table.SpecialCollectionEntry;
import com.ys.resemble.entity.table.VideoCollectionEntry;
import com.ys.resemble.ui.channelcontent.SpecialDetailNewActivity;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailActivity;
import com.ys.resemble.ui.mine.collection.CollectionListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.codec.hexxor.ApiClient;
import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class CollectionListActivityTest {
    private ContentServer server;
    private CollectionListActivity collections;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // Each id is collected on the server, with blockingGet waiting for the answer, and
        // inserted into VideoCollectionDao, so both sides hold the same two videos in order 101,
        // 202.
        for (int id : new int[]{101, 202}) {
            ApiClient.getService().requestHomeVideoDetailCollection(Map.of("vodid", id)).blockingGet();
            VideoCollectionEntry row = new VideoCollectionEntry();
            row.setId(id);
            VideoCollectionDao.getInstance().insert(row);
        }
        // A topic is collected through the same request, keyed by "topic_id" instead of "vodid".
        ApiClient.getService().requestHomeVideoDetailCollection(Map.of("topic_id", 501)).blockingGet();
        SpecialCollectionEntry topic = new SpecialCollectionEntry();
        topic.setId(501);
        SpecialCollectionDao.getInstance().insert(topic);

        MineFragmentTest.signedIn();
        FragmentActivity tab = host(new MineFragment());
        // The collection click starts the list activity; after idle, started(tab) returns that
        // intent, which builds the screen under test.
        tab.findViewById(R.id.collection).performClick();
        idle();
        collections = Robolectric.buildActivity(CollectionListActivity.class, started(tab)).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        MineFragmentTest.forgetLocalData();
    }

    /**
     * Moving the pager and running idle lets the page's fragment create its view; the fragment
     * comes from the app's PagerAdapter, and the wait ends once recycler_view has at least one
     * row.
     */
    private RecyclerView page(int position) {
        ViewPager pager = collections.findViewById(R.id.view_pager);
        pager.setCurrentItem(position);
        idle();
        View page = ((androidx.fragment.app.Fragment) ((com.ys.resemble.viewadapter.PagerAdapter) pager.getAdapter()).getItem(position)).getView();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void collectedVideosAndTopicsAreListedAndOpen() {
        // The pager has five pages; these tests use page 0 for videos and page 4 for topics.
        assertEquals(5, ((ViewPager) collections.findViewById(R.id.view_pager)).getAdapter().getCount());
        RecyclerView videos = page(0);
        assertEquals(2, videos.getAdapter().getItemCount());
        // Row 1 is the second video collected, so the detail intent must carry 202.
        row(videos, 1).performClick();
        Intent open = started(collections);
        assertEquals(VideoPlayDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(202, open.getIntExtra("", 0));

        RecyclerView topics = page(4);
        row(topics, 0).performClick();
        open = started(collections);
        assertEquals(SpecialDetailNewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(501, open.getIntExtra("", 0));
    }

    @Test
    public void checkedVideosAndTopicsAreDeletedOnTheServerAndLocally() {
        RecyclerView videos = page(0);
        // edit_first puts the video page into edit mode and shows its edit_bar; a row click then
        // checks the row instead of opening it.
        collections.findViewById(R.id.edit_first).performClick();
        idle();
        View videoPage = (View) videos.getParent();
        assertEquals(View.VISIBLE, videoPage.findViewById(R.id.edit_bar).getVisibility());
        row(videos, 0).performClick();
        videoPage.findViewById(R.id.delete).performClick();
        // Checking row 0 and deleting removes video 101 from the DAO and from the server, whose
        // list then has one entry, while 202 stays.
        waitFor(() -> !VideoCollectionDao.getInstance().isExist(101));
        assertTrue(VideoCollectionDao.getInstance().isExist(202));
        assertEquals(1, ApiClient.getService().getVideoCollection(Map.of()).blockingGet().getResult().size());

        RecyclerView topics = page(4);
        // edit_fifth opens edit mode on the topics page; select_all checks every row, and delete
        // empties the list and hides the edit bar.
        collections.findViewById(R.id.edit_fifth).performClick();
        idle();
        View topicPage = (View) topics.getParent();
        topicPage.findViewById(R.id.select_all).performClick();
        topicPage.findViewById(R.id.delete).performClick();
        waitFor(() -> !SpecialCollectionDao.getInstance().isExist(501));
        assertEquals(0, topics.getAdapter().getItemCount());
        assertFalse(topicPage.findViewById(R.id.edit_bar).isShown());
    }
}
