package org.fourthline.cling.registry;

import app.crypt.pool.DeviceInfo;

/**
 * Stand-in for Cling's registry listener (org.fourthline.cling.registry.DefaultRegistryListener's
 * deviceAdded/deviceRemoved).
 */
public interface RegistryListener {

    void deviceAdded(Registry registry, DeviceInfo device);

    void deviceRemoved(Registry registry, DeviceInfo device);
}
