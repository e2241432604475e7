/*
 * Holds the one cast device the user chose. Setting a new one replaces the old, and destroy
 * forgets it.
 */
package app.common.core.cast.service.manager;

import app.device.model.DeviceItem;

/**
 * The cast device manager: which of the found devices the user picked.
 */
public class BindingCommand {

    public DeviceItem selectedDevice;

    public DeviceItem getSelectedDevice() {
        return selectedDevice;
    }

    public void setSelectedDevice(DeviceItem device) {
        selectedDevice = device;
    }

    public void destroy() {
        selectedDevice = null;
    }
}
