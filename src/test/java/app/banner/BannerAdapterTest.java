/*
 * Checks that BannerAdapter makes one card per video and binds each card's title and cover. The
 * loop creates and binds a holder for every position the way a banner view would, then reads the
 * views back.
 */
package app.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.widgets.cardbanner.adapter.BannerViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerAdapterTest {

    @Test
    public void makesOneCardPerVideoWithItsNameAndCover() {
        Context context = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        // The first cover URL is empty and the second is not, and the loop expects a drawable in
        // both cases.
        List<RecommandVideosEntity> videos = Arrays.asList(
                gson.fromJson("{\"name\":\"First\",\"coverUrl\":\"\"}", RecommandVideosEntity.class),
                gson.fromJson("{\"name\":\"Second\",\"coverUrl\":\"http://127.0.0.1:9/pic/2.jpg\"}", RecommandVideosEntity.class));
        BannerAdapter adapter = new BannerAdapter(context, videos);
        FrameLayout parent = new FrameLayout(context);

        // The count must match the list: two videos, two cards.
        assertEquals(2, adapter.getCount());
        for (int i = 0; i < videos.size(); i++) {
            BannerViewHolder holder = adapter.onCreateViewHolder(parent, i);
            adapter.onBindViewHolder(holder, i);
            // The cast assumes every holder this adapter creates is a BannerItemHolder; any other
            // holder type would fail here with ClassCastException.
            BannerAdapter.BannerItemHolder card = (BannerAdapter.BannerItemHolder) holder;
            assertEquals(videos.get(i).getName(), card.title.getText().toString());
            // A drawable must be set even for the video whose cover URL is empty.
            assertNotNull(card.cover.getDrawable());
        }
    }
}
