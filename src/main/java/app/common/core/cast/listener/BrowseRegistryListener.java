/*
 * Filters registry events down to media renderers and copies them into the shared device list held
 * by RxUtils. Each change is posted to the main looper, so the list and the screen listener are
 * touched only on the main thread, whatever thread the registry calls from. The listener hears of
 * a device only after the list has changed.
 */
package app.common.core.cast.listener;

import android.os.Handler;
import android.os.Looper;

import app.crypt.pool.DeviceInfo;
import app.device.model.DeviceItem;
import app.kit.core.cling.device.RxUtils;

import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryListener;

/**
 * Keeps the device list to the renderers (devices that can play a URL) that the registry finds or
 * loses, on the main thread, and tells the screen that shows them.
 */
public class BrowseRegistryListener implements RegistryListener {

    public static final String RENDERER_TYPE = "MediaRenderer";

    public OnDeviceListChangedListener onDeviceListChangedListener;

    public void setOnDeviceListChangedListener(OnDeviceListChangedListener listener) {
        onDeviceListChangedListener = listener;
    }

    @Override
    public void deviceAdded(Registry registry, DeviceInfo device) {
        // Devices of other types are ignored when they arrive; a media server, for example, is
        // never listed.
        if (!RENDERER_TYPE.equals(device.type.getType())) {
            return;
        }
        // The listener field is read when the posted task runs, not when the device arrives. A
        // listener set or cleared in between is the one that gets the call.
        new Handler(Looper.getMainLooper()).post(() -> {
            DeviceItem item = new DeviceItem(device);
            RxUtils.getInstance().add(item);
            if (onDeviceListChangedListener != null) {
                onDeviceListChangedListener.onDeviceAdded(item);
            }
        });
    }

    @Override
    public void deviceRemoved(Registry registry, DeviceInfo device) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Removal is not filtered by type. When the list gives back no item, the screen is not
            // told.
            DeviceItem item = RxUtils.getInstance().remove(device);
            if (item != null && onDeviceListChangedListener != null) {
                onDeviceListChangedListener.onDeviceRemoved(item);
            }
        });
    }

    /**
     * Both callbacks come only from tasks posted to the main looper, so they run on the main
     * thread.
     */
    public interface OnDeviceListChangedListener {
        void onDeviceAdded(DeviceItem device);

        void onDeviceRemoved(DeviceItem device);
    }
}
