/*
 * Lays out MyAdapter in a real horizontal RecyclerView of 1000 by 400 pixels inside a plain
 * activity, and checks the cards it produces from two videos parsed with Gson. Measuring and
 * laying out the list by hand makes the card positions readable at once, without waiting for a
 * frame.
 */
package com.ys.resemble.widgets.galleryRecycleview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ys.resemble.entity.RecommandVideosEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyAdapterTest {

    @Test
    public void showsTheVideosAsCardsWithTheFirstOneInTheMiddle() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        MyAdapter adapter = new MyAdapter();
        // Items are assigned straight to the field with empty cover URLs, since only the names and
        // positions are checked.
        adapter.items = new Gson().fromJson("[{\"name\":\"First\",\"coverUrl\":\"\"},{\"name\":\"Second\",\"coverUrl\":\"\"}]",
                new TypeToken<List<RecommandVideosEntity>>() { }.getType());
        list.setAdapter(adapter);
        activity.setContentView(list, new ViewGroup.LayoutParams(1000, 400));
        // Exact measure specs fix the list at 1000 by 400, so the card sizes below follow from
        // that width alone.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 400);

        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("First", ((TextView) first.findViewById(com.fenneLin.R.id.tv_title)).getText().toString());
        // Each card is 800 wide, 80% of the 1000-pixel list, and the first is offset by (1000 -
        // 800) / 2 = 100 so that it sits in the middle.
        assertEquals(800, first.getWidth());
        assertEquals(100, first.getLeft());
        // The second card follows directly: 100 + 800 = 900, so its first 100 pixels show at the
        // right edge.
        assertEquals(900, list.getLayoutManager().findViewByPosition(1).getLeft());
    }
}
