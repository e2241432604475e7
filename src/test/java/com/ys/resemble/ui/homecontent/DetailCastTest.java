/*
 * Tests that cast the Home tab's "River Road" from its detail screen. Each test starts a
 * MediaRenderer, puts its location in the ControlPoint.LOCATIONS property and creates
 * ClingUpnpService, then registers that service's binder with the shadow application so
 * bindService connects to it. tapCast walks from the launched app to the detail screen, optionally
 * goes full screen, taps cast and returns the device dialog. The tests drive the dialog and the
 * floating control and then check the renderer's state. Teardown destroys the process-wide
 * ClingManager, RxUtils and FloatWindow state, the service and the renderer, and clears the
 * property, so no test sees another's devices or windows.
 */
package com.ys.resemble.ui.homecontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.androidupnp.service.ClingUpnpService;
import com.ys.resemble.ui.MainActivity;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailActivity;
import com.ys.resemble.util.floatUtil.FloatClingView;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import app.common.core.cast.service.manager.ClingManager;
import app.common.core.util.AppConfig;
import app.device.DeviceListAdapter;
import app.kit.core.cling.device.RxUtils;
import app.ui.drag.DraggableAdController;
import base.kit.app.util.floatwindow.FloatWindow;
import renderer.MediaRenderer;

/** Casting the video of a Home tab item from its detail screen to the MediaRenderer stand-in. */
public class DetailCastTest extends HomeTestSupport {
    private final Application app = RuntimeEnvironment.getApplication();
    private MediaRenderer renderer;
    private ClingUpnpService service;

    @Before
    public void setUpCasting() throws Exception {
        renderer = new MediaRenderer("Living room TV", 0);
        System.setProperty(ControlPoint.LOCATIONS, renderer.location());
        service = Robolectric.setupService(ClingUpnpService.class);
        // Robolectric does not bind services by itself. This mapping makes any bindService for the
        // ClingUpnpService component receive this instance's binder, and it is why an unbind can
        // be counted later.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ClingUpnpService.class), service.onBind(new Intent()));
    }

    @After
    public void tearDownCasting() {
        // These are singletons that survive between tests in the same process. A selected device,
        // a floating window or a subscription left behind would affect the next test.
        ClingManager.getInstance().destroy();
        RxUtils.getInstance().destroy();
        FloatWindow.destroy();
        service.onDestroy();
        renderer.stop();
        System.clearProperty(ControlPoint.LOCATIONS);
    }

    /** Opens River Road from the Home tab of the launched app and taps the detail screen's cast button. */
    private AlertDialog tapCast(boolean fullscreen) {
        // the start's device refresh gives the server's projection flag
        MainActivity main = startFromIcon();
        View home = main.getWindow().getDecorView();
        // Both conditions must hold before the tap: the item must be listed, and the projection
        // flag must be 1. The cast button is asserted visible further on.
        waitUntil(() -> findText(home, "River Road") != null && AppConfig.getProjection() == 1);
        pauseBeforeGuardedTap();
        tap(home, "River Road");
        // Robolectric only records started intents and does not launch them. The detail activity
        // is therefore launched by hand from the intent that MainActivity recorded.
        VideoPlayDetailActivity detail = launch(VideoPlayDetailActivity.class, shadowOf(main).getNextStartedActivity());
        waitUntil(() -> "River Road".contentEquals(((TextView) detail.findViewById(R.id.tv_name)).getText()));
        if (fullscreen) {
            detail.findViewById(R.id.tv_fullscreen).performClick();
            // The switch to full screen runs on the main looper before the cast button is looked
            // up.
            shadowOf(Looper.getMainLooper()).idle();
        }
        View cast = detail.findViewById(R.id.tv_cast);
        assertEquals(View.VISIBLE, cast.getVisibility());
        cast.performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void theChosenRendererPlaysTheEpisodeAndTheFloatingControlPausesAndStopsIt() {
        AlertDialog devices = tapCast(false);
        // Discovery fills the dialog asynchronously. With the renderer answering, the list holds
        // exactly one device and the adapter's mode is 1; with no renderer, the other test sees
        // mode 2.
        waitUntil(() -> devices.getListView().getCount() == 1);
        assertEquals(1, ((DeviceListAdapter) devices.getListView().getAdapter()).mode);
        shadowOf(devices).clickOnItem(0);
        waitUntil(() -> "PLAYING".equals(renderer.state) && FloatWindow.get() != null);
        // The renderer was handed the episode's media URL on the content server, built from the
        // server's base URL.
        assertEquals(server.getBaseUrl() + "media/101/1.mp4", renderer.uri);

        // The floating window is a DraggableAdController whose view is the FloatClingView carrying
        // the play and stop controls.
        FloatClingView control = (FloatClingView) ((DraggableAdController) FloatWindow.get()).getView();
        // The pause label shows that the control has caught up with playback. Tapping it any
        // earlier would not send a pause.
        waitUntil(() -> app.getString(R.string.cast_pause).contentEquals(control.playView.getText()));
        control.playView.performClick();
        waitUntil(() -> "PAUSED_PLAYBACK".equals(renderer.state));
        control.stopView.performClick();
        waitUntil(() -> FloatWindow.get() == null);
        assertEquals("STOPPED", renderer.state);
        // After stop, the static play control is cleared and exactly one service connection has
        // been unbound.
        assertNull(MainActivity.mClingPlayControl);
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    /** The floating controls in the window manager, shown or not. */
    private static List<FloatClingView> floatingControls() {
        List<FloatClingView> controls = new ArrayList<>();
        // Every window view in the global window manager is scanned, hidden ones included, so a
        // control left over after a stop is still counted.
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view instanceof FloatClingView) {
                controls.add((FloatClingView) view);
            }
        }
        return controls;
    }

    @Test
    public void aSecondCastAfterAStopHasOneFloatingControlAndEachTapListsTheRendererOnce() {
        AlertDialog devices = tapCast(false);
        waitUntil(() -> devices.getListView().getCount() == 1);
        shadowOf(devices).clickOnItem(0);
        waitUntil(() -> FloatWindow.get() != null);
        // A reference to the first control is kept so the test can later check that it is hidden
        // and not the one shown for the second cast.
        FloatClingView stopped = floatingControls().get(0);
        stopped.stopView.performClick();
        waitUntil(() -> FloatWindow.get() == null && floatingControls().isEmpty());

        AlertDialog first = tapCast(false);
        waitUntil(() -> first.getListView().getCount() == 1);
        // Dismissing the dialog and tapping cast again must still list the renderer once. Devices
        // found by the earlier taps must not be added twice.
        first.dismiss();
        AlertDialog again = tapCast(false);
        waitUntil(() -> again.getListView().getCount() == 1);
        shadowOf(again).clickOnItem(0);
        waitUntil(() -> "PLAYING".equals(renderer.state) && FloatWindow.get() != null);
        // another screen comes to the front
        host(new Fragment());
        assertEquals(1, floatingControls().size());
        assertEquals(View.VISIBLE, floatingControls().get(0).getVisibility());
        assertEquals(View.INVISIBLE, stopped.getVisibility());
        floatingControls().get(0).stopView.performClick();
        waitUntil(() -> FloatWindow.get() == null);
        assertEquals("STOPPED", renderer.state);
        assertTrue(floatingControls().isEmpty());
        // The last dialog still holds exactly one device after the stop.
        assertEquals(1, again.getListView().getCount());
    }

    @Test
    public void withNoRendererTheListOverTheFullScreenPlayerStaysEmptyAndNothingIsCast() throws Exception {
        // the TV is off: nothing answers at its address
        renderer.stop();
        AlertDialog devices = tapCast(true);
        // Waiting can't show that something never happens. So the test waits for the manager's
        // service, sleeps 500 ms in real time so background discovery can run, and then drains the
        // main looper before checking that the list is empty.
        waitUntil(() -> ClingManager.getInstance().service != null);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing found, the adapter is in mode 2 and lists no device. No floating window
        // exists and no device is selected.
        assertEquals(2, ((DeviceListAdapter) devices.getListView().getAdapter()).mode);
        assertEquals(0, devices.getListView().getCount());
        assertNull(FloatWindow.get());
        assertNull(ClingManager.getInstance().getSelectedDevice());
    }
}
