/*
 * Runs the cast path end to end against a MediaRenderer on the local machine. setUp points the
 * control point's LOCATIONS property at the renderer and starts ClingUpnpService. connect then
 * wires the service into the ClingManager singleton and waits until discovery lists a device. The
 * tests drive playback through ClingPlayControl and FloatClingView. ClingManager, RxUtils and
 * FloatWindow outlive a single test, so tearDown destroys them before it stops the service and
 * renderer and clears the property.
 */
package app.common.core.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.common.core.cast.control.ClingPlayControl;
import app.common.core.cast.listener.BrowseRegistryListener;
import app.common.core.cast.service.manager.BindingCommand;
import app.common.core.cast.service.manager.ClingManager;
import app.common.core.util.RxTimer;
import app.device.DeviceListAdapter;
import app.kit.core.cling.device.RxUtils;

import base.kit.app.util.floatwindow.FloatWindow;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.androidupnp.service.ClingUpnpService;
import com.ys.resemble.util.floatUtil.FloatClingView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import renderer.MediaRenderer;

@RunWith(RobolectricTestRunner.class)
public class CastTest {

    /**
     * The query has two parameters joined by &, so the exact match on renderer.uri shows the whole
     * URL arrives unchanged.
     */
    private static final String VIDEO = "http://127.0.0.1:1/video/1.m3u8?a=1&b=2";

    private final Application app = RuntimeEnvironment.getApplication();
    private MediaRenderer renderer;
    private ClingUpnpService service;

    @Before
    public void setUp() throws Exception {
        renderer = new MediaRenderer("Living room TV", 0);
        // Set before the service is created and cleared in tearDown, so the location does not
        // carry into other tests.
        System.setProperty(ControlPoint.LOCATIONS, renderer.location());
        service = Robolectric.setupService(ClingUpnpService.class);
    }

    @After
    public void tearDown() {
        // The shared singletons are torn down first, in the same order the teardown test uses, and
        // only then the service and the renderer.
        ClingManager.getInstance().destroy();
        RxUtils.getInstance().destroy();
        FloatWindow.destroy();
        service.onDestroy();
        renderer.stop();
        System.clearProperty(ControlPoint.LOCATIONS);
    }

    /** What MainActivity's service connection does once the UPnP service is bound. */
    private void connect() {
        ClingManager manager = ClingManager.getInstance();
        // onBind gives the service's LocalBinder, whose getService returns the service for the
        // manager to hold.
        manager.setService(((ClingUpnpService.LocalBinder) service.onBind(new Intent())).getService());
        manager.setBindingCommand(new BindingCommand());
        manager.getManager().register(new BrowseRegistryListener());
        manager.start();
        // start only begins a search, so this blocks until discovery has put at least one device
        // in the shared list.
        await(() -> !RxUtils.getInstance().getDevices().isEmpty());
    }

    private static void await(BooleanSupplier condition) {
        // Ten seconds of wall-clock time. Each pass fails with "timed out" once the deadline has
        // passed, otherwise runs due main-looper tasks and sleeps 20 ms.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** Runs one control call and waits for its answer: the output, or the failure message. */
    private static Object call(java.util.function.Consumer<ClingPlayControl.ControlCallback> action) {
        // The callback may run on another thread, so the answer goes through an AtomicReference
        // that await polls.
        AtomicReference<Object> result = new AtomicReference<>();
        action.accept(new ClingPlayControl.ControlCallback() {
            @Override
            public void success(Map<String, String> output) {
                // A Map result means success and a String means failure; the tests tell them apart
                // with instanceof or a cast.
                result.set(output);
            }

            @Override
            public void fail(String message) {
                result.set(message);
            }
        });
        // If a callback sets null, this wait never ends and fails after ten seconds.
        await(() -> result.get() != null);
        return result.get();
    }

    private List<String> broadcasts() {
        // Every intent the application has broadcast so far, reduced to its action, so waits can
        // check whether a given transport action was sent.
        return shadowOf(app).getBroadcastIntents().stream().map(Intent::getAction).collect(Collectors.toList());
    }

    @Test
    public void findsTheRendererListsItAndCastsTheUrl() {
        connect();
        DeviceListAdapter adapter = new DeviceListAdapter(app, 1);
        adapter.addAll(RxUtils.getInstance().getDevices());
        // Row 0 is the only discovered device; its text view must show the renderer's name.
        View row = adapter.getView(0, null, new FrameLayout(app));
        assertEquals("Living room TV", ((TextView) row.findViewById(R.id.textview)).getText().toString());

        ClingManager.getInstance().setSelectedDevice(adapter.getItem(0));
        // playNew sets the URL and starts playback; a Map answer means the call succeeded.
        assertTrue(call(callback -> new ClingPlayControl().playNew(VIDEO, callback)) instanceof Map);
        assertEquals(VIDEO, renderer.uri);
        // Both values are read from the renderer itself, so the URL and the PLAYING state are
        // checked where they arrived.
        assertEquals("PLAYING", renderer.state);
    }

    @Test
    public void floatingControlPausesStopsAndBroadcastsTheTransportState() {
        connect();
        ClingManager.getInstance().setSelectedDevice(RxUtils.getInstance().getDevices().get(0));
        call(callback -> new ClingPlayControl().playNew(VIDEO, callback));

        FloatClingView view = new FloatClingView(app, new RxTimer());
        FloatWindow.with(app).setView(view).setWidth(0, 0.2f).setHeight(0, 0.2f).setMoveType(3).build();
        FloatWindow.get().show();
        // Once the PLAYING broadcast has gone out, the play button shows the pause label.
        await(() -> broadcasts().contains(ClingPlayControl.ACTION_PLAYING));
        assertEquals(app.getString(R.string.cast_pause), view.playView.getText().toString());

        // While playing, a click pauses. The renderer's state, the broadcast and the button label
        // all change to match.
        view.playView.performClick();
        await(() -> broadcasts().contains(ClingPlayControl.ACTION_PAUSED_PLAYBACK));
        assertEquals("PAUSED_PLAYBACK", renderer.state);
        assertEquals(app.getString(R.string.cast_play), view.playView.getText().toString());

        // Stop ends with a STOPPED broadcast and the renderer in STOPPED.
        view.stopView.performClick();
        await(() -> broadcasts().contains(ClingPlayControl.ACTION_STOPPED));
        assertEquals("STOPPED", renderer.state);
    }

    @Test
    public void transportStatesMapToTheirBroadcasts() {
        // actionOf maps each transport state string to a broadcast action; NO_MEDIA_PRESENT has no
        // action of its own and shares STOPPED's.
        assertEquals(ClingPlayControl.ACTION_PLAYING, ClingPlayControl.actionOf("PLAYING"));
        assertEquals(ClingPlayControl.ACTION_PAUSED_PLAYBACK, ClingPlayControl.actionOf("PAUSED_PLAYBACK"));
        assertEquals(ClingPlayControl.ACTION_TRANSITIONING, ClingPlayControl.actionOf("TRANSITIONING"));
        assertEquals(ClingPlayControl.ACTION_STOPPED, ClingPlayControl.actionOf("STOPPED"));
        assertEquals(ClingPlayControl.ACTION_STOPPED, ClingPlayControl.actionOf("NO_MEDIA_PRESENT"));
    }

    @Test
    public void controlFailsWithoutADeviceOrAUrl() {
        // Before connect no device is selected, so play fails at once with a fixed message.
        assertEquals("no cast device selected", call(callback -> new ClingPlayControl().play(callback)));
        connect();
        ClingManager.getInstance().setSelectedDevice(RxUtils.getInstance().getDevices().get(0));
        // With a device selected but no URL set, play fails with a message containing 701 and the
        // renderer stays in NO_MEDIA_PRESENT.
        assertTrue(((String) call(callback -> new ClingPlayControl().play(callback))).contains("701"));
        assertEquals("NO_MEDIA_PRESENT", renderer.state);
    }

    @Test
    public void teardownForgetsTheCastAndASecondSearchFindsTheDeviceAgain() {
        connect();
        ClingManager.getInstance().setSelectedDevice(RxUtils.getInstance().getDevices().get(0));
        RxTimer timer = new RxTimer();
        FloatClingView view = new FloatClingView(app, timer);
        FloatWindow.with(app).setView(view).build();
        FloatWindow.get().show();
        // Idling lets the window attach the view before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.isAttachedToWindow());

        // MainActivity.destroy()
        ClingManager.getInstance().destroy();
        RxUtils.getInstance().destroy();
        FloatWindow.destroy();
        timer.cancel();
        // Runs what the teardown posted, so the view is removed before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(ClingManager.getInstance().getSelectedDevice());
        assertTrue(RxUtils.getInstance().getDevices().isEmpty());
        assertNull(FloatWindow.get());
        assertFalse(view.isShown());
        // timer.cancel must leave the timer's disposable disposed.
        assertTrue(timer.disposable.isDisposed());

        // A second connect must find the renderer again starting from an empty list, and only
        // once: the list holds exactly one device.
        connect();
        assertEquals(1, RxUtils.getInstance().getDevices().size());
    }
}
