/*
 * Covers the Mine tab: signing in from it, the profile, counts and VIP flag it shows, the screen
 * each row opens, and signing out from settings. A content server runs for every test, and
 * tearDown stops it and then empties the local tables. signedIn and forgetLocalData are static so
 * the other Mine screen tests reuse them to seed a signed-in user and to reset the database. Most
 * tests host a MineFragment alone, click a view and check which screen the started intent names.
 */
package com.ys.resemble.ui.mine;

import static com.ys.resemble.ui.ServerScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.data.local.AppDatabase;
import com.ys.resemble.data.local.VideoLookHistoryDao;
import com.ys.resemble.entity.table.VideoLookHistoryEntry;
import com.ys.resemble.ui.MainActivity;
import com.ys.resemble.ui.login.LoginActivity;
import com.ys.resemble.ui.mine.collection.CollectionListActivity;
import com.ys.resemble.ui.mine.feedback.FeedbackActivity;
import com.ys.resemble.ui.mine.share.ExtensionShareActivity;
import com.ys.resemble.ui.mine.share.ShareActivity;
import com.ys.resemble.ui.mine.upload.MyUploadVideoActivity;
import com.ys.resemble.widgets.tab.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.codec.xorpad.LoadingEvent;
import app.common.core.util.AppConfig;
import contentserver.ContentServer;
import me.goldze.mvvmhabit.bus.RxBus;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        forgetLocalData();
    }

    // the local tables outlive a test: each test that fills them empties them
    static void forgetLocalData() {
        // Passing a null where clause deletes every row, and only these four tables are emptied.
        for (String table : new String[]{"video_look_history", "video_collection", "special_collection", "video_download"}) {
            AppDatabase.get().delete(table, null, null);
        }
    }

    static void signedIn() {
        // The tests take a nonzero user id with login type 1 as signed in; the nickname Ann is
        // later checked as the shown name.
        AppConfig.setUserId(1001);
        AppConfig.setLoginType(1);
        AppConfig.setNickname("Ann");
    }

    @Test
    public void signingInFromTheMineTabShowsTheServersUser() {
        Application app = RuntimeEnvironment.getApplication();
        // the main screen as the splash opens it, before the start's device refresh has signed the device in
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        MainActivity tab = main.get();
        TabLayout tabs = tab.findViewById(R.id.tabLayout);
        // Child 3 of the tab layout is the Mine tab, and right after the splash-style start it
        // shows the visible login button.
        tabs.getChildAt(3).performClick();
        idle();
        View login = tab.findViewById(R.id.login);
        assertEquals(View.VISIBLE, login.getVisibility());

        login.performClick();
        Intent intent = started(tab);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity signIn = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // The sign-in button is clicked with nothing typed, and the test then waits for the
        // sign-in screen to finish.
        signIn.findViewById(R.id.login).performClick();

        waitFor(signIn::isFinishing);
        idle();
        assertEquals(View.GONE, login.getVisibility());
        TextView name = tab.findViewById(R.id.user_name);
        // The shown name is the one the server assigned, which begins with "user", and AppConfig
        // holds the same value after sign-in.
        assertTrue(name.getText().toString().startsWith("user"));
        assertEquals(AppConfig.getUserName(), name.getText().toString());
        assertNotEquals(0, AppConfig.getUserId());
        // MainActivity was built with its own controller, so it is paused, stopped and destroyed
        // here to end its lifecycle.
        main.pause().stop().destroy();
    }

    @Test
    public void mineTabShowsTheUserTheServersCountsAndTheVipFlag() {
        signedIn();
        FragmentActivity tab = host(new MineFragment());
        assertEquals("Ann", ((TextView) tab.findViewById(R.id.user_name)).getText().toString());
        TextView invited = tab.findViewById(R.id.invited_count);
        // The invited count arrives from the server after the fragment appears, so the check waits
        // for the text "0" instead of reading it at once.
        waitFor(() -> invited.getText().toString().equals("0"));

        View vip = tab.findViewById(R.id.vip);
        // The VIP view follows the flag of the latest LoadingEvent posted on the bus: true shows
        // it and false hides it.
        RxBus.getDefault().postSticky(new LoadingEvent(true));
        idle();
        assertEquals(View.VISIBLE, vip.getVisibility());
        RxBus.getDefault().postSticky(new LoadingEvent(false));
        idle();
        assertEquals(View.GONE, vip.getVisibility());
    }

    @Test
    public void eachRowOpensItsScreen() {
        signedIn();
        FragmentActivity tab = host(new MineFragment());
        // rows and screens are parallel arrays, so the row at index i must start the screen at the
        // same index, and both must change together.
        int[] rows = {R.id.download, R.id.upload, R.id.extension_share, R.id.feedback, R.id.history,
                R.id.collection, R.id.share, R.id.setting, R.id.edit};
        Class<?>[] screens = {DownloadActivity.class, MyUploadVideoActivity.class, ExtensionShareActivity.class,
                FeedbackActivity.class, HistoryActivity.class, CollectionListActivity.class, ShareActivity.class,
                SettingActivity.class, EditMineActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tab.findViewById(rows[i]).performClick();
            idle();
            Intent intent = started(tab);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            if (screens[i] == FeedbackActivity.class) {
                // Feedback is the only target also checked for its int extra, which is 2 when
                // opened from this tab.
                assertEquals(2, intent.getIntExtra("", 0));
            }
        }
        tab.findViewById(R.id.user_id).performClick();
        ClipboardManager clipboard = (ClipboardManager) tab.getSystemService(Context.CLIPBOARD_SERVICE);
        // Clicking the user id copies the id set by signedIn, 1001, to the clipboard as text.
        assertEquals("1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void signedOutUsersAreSentToSignInForUploadsAndCollections() {
        // Without signedIn, the upload and collection rows lead to the sign-in screen instead of
        // their own screens.
        FragmentActivity tab = host(new MineFragment());
        for (int row : new int[]{R.id.upload, R.id.collection}) {
            tab.findViewById(row).performClick();
            idle();
            assertEquals(LoginActivity.class.getName(), started(tab).getComponent().getClassName());
        }
    }

    @Test
    public void signingOutInSettingsClearsTheTabAndRefreshesTheDevice() {
        signedIn();
        VideoLookHistoryEntry watched = new VideoLookHistoryEntry();
        watched.setId(101);
        watched.setName("River Road");
        // A history row is stored first so the test can show that signing out removes it.
        VideoLookHistoryDao.getInstance().insertHistory(watched);
        FragmentActivity tab = host(new MineFragment());

        tab.findViewById(R.id.setting).performClick();
        idle();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, started(tab)).setup().get();
        settings.findViewById(R.id.logout).performClick();
        idle();

        assertTrue(settings.isFinishing());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.login).getVisibility());
        // The user id becomes nonzero again only after the device refresh signs the device in, so
        // the test waits for that before checking the history.
        waitFor(() -> AppConfig.getUserId() != 0);
        assertTrue(VideoLookHistoryDao.getInstance().queryHistory().isEmpty());
    }
}
