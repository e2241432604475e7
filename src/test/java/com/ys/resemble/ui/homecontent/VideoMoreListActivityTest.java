/*
 * Opens the "more" list for one home block and checks what it shows. The activity is launched with
 * the block's title and module id as extras. The test waits until the list reports that it has no
 * more data, checks the title, the row count and the loading image, then taps a row and reads the
 * detail intent it starts. Answers come from the content server that HomeTestSupport starts.
 */
package com.ys.resemble.ui.homecontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ys.resemble.databinding.ActivityVideoMoreListBinding;
import com.ys.resemble.ui.homecontent.more.VideoMoreListActivity;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class VideoMoreListActivityTest extends HomeTestSupport {
    @Test
    public void showsTheBlocksVideosUnderItsTitleAndOpensOne() {
        // The title is shown as given, and module 502 selects the block whose videos the server
        // lists.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoMoreListActivity.class)
                .putExtra("videoTitle", "Hot movies").putExtra("videoModuleId", 502);
        VideoMoreListActivity activity = launch(VideoMoreListActivity.class, intent);
        // Taking the window's root lets tap search the whole screen, not just the refresh layout.
        View root = activity.findViewById(com.wholepoint.wpfilms.R.id.refresh_layout).getRootView();
        ActivityVideoMoreListBinding binding = DataBindingUtil.findBinding(activity.findViewById(com.wholepoint.wpfilms.R.id.refresh_layout));
        // The "No more data" footer marks the end of loading, so the checks below see the finished
        // list.
        waitUntil(() -> findText(binding.refreshLayout, "No more data") != null);
        assertEquals("Hot movies", binding.tvTitle.getText().toString());
        // Four rows, all loaded on the first page, since the footer already says there is no more.
        assertEquals(4, binding.recyclerView.getAdapter().getItemCount());
        assertNotNull(findText(binding.recyclerView, "Iron Harbor"));
        assertEquals(View.GONE, binding.ivLoading.getVisibility());

        // Without the pause, the guard could drop the row tap and no intent would start.
        pauseBeforeGuardedTap();
        tap(root, "River Road");
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayDetailActivity.class.getName(), detail.getComponent().getClassName());
        // River Road opens the detail screen with its id, 101, under the blank key.
        assertEquals(101, detail.getIntExtra("", 0));
    }
}
