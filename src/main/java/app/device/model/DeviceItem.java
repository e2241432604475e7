/*
 * Wraps one DeviceInfo so the device list can hold it; the device list's remove finds items by
 * comparing this field by reference.
 */
package app.device.model;

import app.crypt.pool.DeviceInfo;

/**
 * One cast device found on the network, as the device list shows it.
 */
public class DeviceItem {

    public DeviceInfo device;

    public DeviceItem(DeviceInfo device) {
        this.device = device;
    }

    public DeviceInfo getDevice() {
        return device;
    }
}
