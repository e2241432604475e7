package com.ys.resemble.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.core.util.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class SelectorSexActivityTest {

    @Test
    public void theChosenSexIsKeptOnceAndTheMainScreenFollows() {
        SelectorSexActivity selector = Robolectric.buildActivity(SelectorSexActivity.class).setup().get();
        selector.findViewById(R.id.female).performClick();
        assertEquals(1, AppConfig.getSexSelected());
        assertTrue(selector.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(selector).getNextStartedActivity().getComponent().getClassName());
    }
}
