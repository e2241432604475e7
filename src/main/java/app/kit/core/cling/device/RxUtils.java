/*
 * Holds the found cast devices in one list behind a lazily made singleton. destroy clears the list
 * and drops the instance, so the next getInstance call builds a new, empty one.
 */
package app.kit.core.cling.device;

import app.crypt.pool.DeviceInfo;
import app.device.model.DeviceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of cast devices found so far (the app's device list).
 */
public class RxUtils {

    private static RxUtils instance;

    public final List<DeviceItem> devices = new ArrayList<>();

    public static RxUtils getInstance() {
        if (instance == null) {
            instance = new RxUtils();
        }
        return instance;
    }

    public List<DeviceItem> getDevices() {
        return devices;
    }

    public void add(DeviceItem item) {
        devices.add(item);
    }

    public DeviceItem remove(DeviceInfo device) {
        for (DeviceItem item : devices) {
            // Matched by identity, so a distinct but equal DeviceInfo is not found and null is
            // returned.
            if (item.getDevice() == device) {
                // Removing inside the for-each works only because the method returns at once;
                // going on with the loop would throw ConcurrentModificationException.
                devices.remove(item);
                return item;
            }
        }
        return null;
    }

    public void destroy() {
        devices.clear();
        instance = null;
    }
}
