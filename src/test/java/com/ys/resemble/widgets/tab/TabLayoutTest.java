/*
 * Builds the widget's TabLayout with two tabs of types 0 and 1, records every tab the click
 * listener reports, and subscribes to TabReselectEvent on the default RxBus. It shows that a new
 * selection reaches the listener and moves the selected state. A tap on the tab that is already
 * selected skips the listener and posts one reselect event instead. The subscription is disposed
 * at the end so it does not outlive the test.
 */
package com.ys.resemble.widgets.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wholepoint.wpfilms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.codec.xorpad.TabReselectEvent;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.bus.RxBus;

@RunWith(RobolectricTestRunner.class)
public class TabLayoutTest {

    @Test
    public void selectsTheTappedTabAndRefreshesHomeOnASecondTap() {
        TabLayout tabs = new TabLayout(RuntimeEnvironment.getApplication(), null);
        ArrayList<TabLayout.TabItem> items = new ArrayList<>();
        items.add(new TabLayout.TabItem(android.R.drawable.ic_menu_add, R.string.app_name, 0, 0, null, 0));
        items.add(new TabLayout.TabItem(android.R.drawable.ic_menu_add, R.string.app_name, 0, 0, null, 1));
        List<TabLayout.TabItem> clicked = new ArrayList<>();
        tabs.setTabs(items, clicked::add);
        List<TabReselectEvent> reselected = new ArrayList<>();
        Disposable d = RxBus.getDefault().toObservable(TabReselectEvent.class).subscribe(reselected::add);

        // setCurrentTab also reports to the listener, which is why one tap leaves two recorded
        // clicks and the second of them is type 0.
        tabs.setCurrentTab(1);
        tabs.getChildAt(0).performClick();
        assertEquals(2, clicked.size());
        assertEquals(0, clicked.get(1).type);
        assertTrue(tabs.getChildAt(0).isSelected());
        assertFalse(tabs.getChildAt(1).isSelected());
        // The label shows the text of R.string.app_name that the tab item was given.
        assertEquals("WP Films", ((TabLayout.TabView) tabs.getChildAt(0)).label.getText().toString());

        tabs.getChildAt(0).performClick();
        assertEquals(2, clicked.size());
        assertEquals(1, reselected.size());
        d.dispose();
    }
}
