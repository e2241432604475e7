/*
 * Tests sending feedback and reading it back on the feedback records screen, against a content
 * server started for each test. setUp also stores the feedback tags the form offers as one
 * comma-separated string. openFeedback builds the form from the intent the Mine tab's feedback row
 * starts, and openRecords follows the form's toolbar text to the records screen. The first test
 * sends text with a photo attached through TakePhotoSelectActivity, and the second shows that
 * blank or too-short text is never sent.
 */
package com.ys.resemble.ui.mine.feedback;

import static com.ys.resemble.ui.ServerScreens.binding;
import static com.ys.resemble.ui.ServerScreens.fromMineTab;
import static com.ys.resemble.ui.ServerScreens.row;
import static com.ys.resemble.ui.ServerScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;


import com.wholepoint.wpfilms.R;
import com.ys.resemble.databinding.ActivityFeedbackBinding;
import com.ys.resemble.databinding.ActivityFeedbackRecordBinding;
import com.ys.resemble.ui.ServerScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.common.core.util.AppConfig;
import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = ServerScreens.startServer();
        AppConfig.setFeedbackTags("playback,sound");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Activity openFeedback() {
        return Robolectric.buildActivity(FeedbackActivity.class, fromMineTab(R.id.feedback)).setup().get();
    }

    // The page's right-hand toolbar text opens the records.
    private static Activity openRecords(Activity feedback) {
        feedback.findViewById(R.id.right_text).performClick();
        return Robolectric.buildActivity(FeedbackRecordActivity.class, shadowOf(feedback).getNextStartedActivity()).setup().get();
    }

    @Test
    public void feedbackWithPhotoIsSentAndListedInRecords() throws Exception {
        Activity activity = openFeedback();
        ActivityFeedbackBinding binding = binding(activity);
        waitFor(() -> binding.typeList.getAdapter() != null && binding.typeList.getAdapter().getItemCount() == "playback,sound".length());
        assertTrue(row(binding.typeList, 2).isSelected());

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        binding.ivPhoto.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The form starts TakePhotoSelectActivity for a result. The test builds that screen from
        // the intent and answers its gallery request with the PNG, then hands the picker's result
        // code and intent back to the form. This does by hand what the system would do between two
        // activities.
        Activity picker = Robolectric.buildActivity(TakePhotoSelectActivity.class, pick.intent).setup().get();
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> binding.tvPhotoDelete.getVisibility() == View.VISIBLE);
        // Once the photo is attached, its delete control shows and one toast follows, before any
        // text is typed.
        waitFor(() -> ShadowToast.shownToastCount() == 1);

        binding.etContent.setText("the picture stutters");
        binding.tvSubmit.performClick();
        // With a photo and long enough text, a successful send finishes the form.
        waitFor(activity::isFinishing);

        ActivityFeedbackRecordBinding records = binding(openRecords(activity));
        // After this send the records list has two rows, and row 1 holds text ending in _compress,
        // the name of the compressed copy the picker produced.
        waitFor(() -> records.recyclerView.getAdapter() != null && records.recyclerView.getAdapter().getItemCount() == 2);
        assertTrue(((TextView) row(records.recyclerView, 1).findViewById(R.id.tv_content)).getText().toString().endsWith("_compress"));
    }

    @Test
    public void emptyOrShortTextIsNotSentSoTheRecordsStayEmpty() {
        Activity activity = openFeedback();
        ActivityFeedbackBinding binding = binding(activity);
        binding.etContent.setText("   ");
        // Both three spaces and the five-character "short" are refused, so the form stays open.
        binding.tvSubmit.performClick();
        binding.etContent.setText("short");
        binding.tvSubmit.performClick();
        assertFalse(activity.isFinishing());

        ActivityFeedbackRecordBinding records = binding(openRecords(activity));
        // With nothing sent, the records screen shows its empty view and hides the list.
        waitFor(() -> records.tvEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, records.recyclerView.getVisibility());
    }
}
