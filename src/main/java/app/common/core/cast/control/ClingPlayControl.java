/*
 * Drives playback on the chosen cast device with UPnP AVTransport actions, sent through the shared
 * ClingManager's control point. Every action goes through execute. It finds the selected device's
 * AVTransport service, puts InstanceID 0 ahead of the action's arguments and passes the result to
 * a ControlCallback. Starting new media takes two steps: the URI is set first, and Play is sent
 * only when that succeeds. playState is a plain field that only callers change; no action updates
 * it.
 */
package app.common.core.cast.control;

import app.common.core.cast.service.manager.ClingManager;
import app.crypt.pool.StringUtils;
import app.device.model.DeviceItem;

import java.util.Map;

import org.fourthline.cling.controlpoint.ActionCallback;

/**
 * Plays a URL on the selected cast device and controls it (AVTransport). The play state is kept
 * here; the app learns it from the transport-state broadcasts.
 */
public class ClingPlayControl {

    /**
     * Plain codes for playState. A new controller starts at STOP.
     */
    public static final int PLAY = 1;
    public static final int PAUSE = 2;
    public static final int STOP = 3;

    public static final String ACTION_PLAYING = "com.ys.resemble.cast.action.PLAYING";
    public static final String ACTION_PAUSED_PLAYBACK = "com.ys.resemble.cast.action.PAUSED_PLAYBACK";
    public static final String ACTION_STOPPED = "com.ys.resemble.cast.action.STOPPED";
    public static final String ACTION_TRANSITIONING = "com.ys.resemble.cast.action.TRANSITIONING";

    public int playState = STOP;

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public int getPlayState() {
        return playState;
    }

    /**
     * The broadcast that tells the app of a device's transport state (UPnP CurrentTransportState).
     */
    public static String actionOf(String transportState) {
        // Any state not listed, such as the standard NO_MEDIA_PRESENT, maps to the stopped
        // broadcast.
        switch (transportState) {
            case "PLAYING":
                return ACTION_PLAYING;
            case "PAUSED_PLAYBACK":
                return ACTION_PAUSED_PLAYBACK;
            case "TRANSITIONING":
                return ACTION_TRANSITIONING;
            default:
                return ACTION_STOPPED;
        }
    }

    /**
     * Hands the URL to the selected device and starts it.
     */
    public void playNew(String url, ControlCallback callback) {
        // Play is called from the success branch. A device that rejects the URI is never told to
        // play, and the caller hears only that failure.
        execute("SetAVTransportURI", new ControlCallback() {
            @Override
            public void success(Map<String, String> output) {
                // The caller's callback is handed to play, so its success reports the Play result,
                // not the URI step.
                play(callback);
            }

            @Override
            public void fail(String message) {
                callback.fail(message);
            }
        }, "CurrentURI", url, "CurrentURIMetaData", "");
    }

    public void play(ControlCallback callback) {
        // AVTransport's Play needs a Speed argument; "1" asks for normal speed.
        execute("Play", callback, "Speed", "1");
    }

    public void pause(ControlCallback callback) {
        execute("Pause", callback);
    }

    public void stop(ControlCallback callback) {
        execute("Stop", callback);
    }

    /**
     * The device's transport state comes in the output's CurrentTransportState.
     */
    public void getTransportInfo(ControlCallback callback) {
        execute("GetTransportInfo", callback);
    }

    private void execute(String action, ControlCallback callback, String... arguments) {
        DeviceItem device = ClingManager.getInstance().getSelectedDevice();
        // If no device is selected, or the device has no AVTransport service, the callback fails
        // at once and nothing is sent.
        StringUtils service = device == null ? null : device.getDevice().findService("AVTransport");
        if (service == null) {
            if (callback != null) {
                callback.fail("no cast device selected");
            }
            return;
        }
        // Two extra slots hold InstanceID and its value ahead of the caller's name/value pairs.
        // For playNew this gives six entries: InstanceID, 0, CurrentURI, the url,
        // CurrentURIMetaData and its value.
        String[] input = new String[arguments.length + 2];
        input[0] = "InstanceID";
        input[1] = "0";
        System.arraycopy(arguments, 0, input, 2, arguments.length);
        // The result comes back later through the control point. A null callback is allowed and
        // both outcomes are then dropped.
        ClingManager.getInstance().getControlPoint().execute(new ActionCallback(service, action, input) {
            @Override
            public void success(Map<String, String> output) {
                if (callback != null) {
                    callback.success(output);
                }
            }

            @Override
            public void failure(String message) {
                if (callback != null) {
                    callback.fail(message);
                }
            }
        });
    }

    /**
     * Receives an action's output arguments keyed by name, or a failure message.
     */
    public interface ControlCallback {
        void success(Map<String, String> output);

        void fail(String message);
    }
}
