package org.fourthline.cling.registry;

import app.crypt.pool.DeviceInfo;
import app.crypt.slot.UniqueDeviceName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for Cling's device registry (org.fourthline.cling.registry.Registry): the devices found so
 * far, by UDN, and the listeners (each held once) told of each one that comes or goes. The app calls
 * addListener under the name register.
 */
public class Registry {

    public final Map<UniqueDeviceName, DeviceInfo> devices = new LinkedHashMap<>();
    public final Set<RegistryListener> listeners = new CopyOnWriteArraySet<>();

    public void register(RegistryListener listener) {
        listeners.add(listener);
    }

    public void addDevice(DeviceInfo device) {
        synchronized (devices) {
            if (devices.put(device.udn, device) != null) {
                return;
            }
        }
        for (RegistryListener listener : listeners) {
            listener.deviceAdded(this, device);
        }
    }

    public List<DeviceInfo> getDevices() {
        synchronized (devices) {
            return new ArrayList<>(devices.values());
        }
    }

    /**
     * Forgets every device, telling the listeners, and then the listeners.
     */
    public void shutdown() {
        for (DeviceInfo device : getDevices()) {
            synchronized (devices) {
                devices.remove(device.udn);
            }
            for (RegistryListener listener : listeners) {
                listener.deviceRemoved(this, device);
            }
        }
        listeners.clear();
    }
}
