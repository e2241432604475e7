/*
 * Acts as the single shared access point for casting. It holds the bound UPnP service and the
 * device manager, and passes calls through to them. The service must be set before getManager,
 * getControlPoint or start is used, since they call it directly. Only getSelectedDevice copes with
 * a missing manager, by returning null. destroy shuts down the registry and clears both fields, so
 * both must be set again before casting resumes.
 */
package app.common.core.cast.service.manager;

import app.device.model.DeviceItem;

import com.ys.resemble.androidupnp.service.ClingUpnpService;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

/**
 * Casting's entry point: the bound UPnP service, its registry and control point, and the device
 * manager.
 */
public class ClingManager {

    private static ClingManager instance;

    public ClingUpnpService service;
    public BindingCommand deviceManager;

    /**
     * Created on the first call and then kept in the static field; no method here clears it.
     */
    public static ClingManager getInstance() {
        if (instance == null) {
            instance = new ClingManager();
        }
        return instance;
    }

    public void setService(ClingUpnpService service) {
        this.service = service;
    }

    public void setBindingCommand(BindingCommand deviceManager) {
        this.deviceManager = deviceManager;
    }

    public Registry getManager() {
        return service.getRegistry();
    }

    public ControlPoint getControlPoint() {
        return service.getControlPoint();
    }

    /**
     * Searches for cast devices; each one found reaches the registry's listeners.
     */
    public void start() {
        service.getControlPoint().search();
    }

    public DeviceItem getSelectedDevice() {
        // Returns null when no device manager has been set, so callers such as execute can treat
        // that the same as no selection.
        return deviceManager == null ? null : deviceManager.getSelectedDevice();
    }

    public void setSelectedDevice(DeviceItem device) {
        // Unlike the getter, this needs a device manager to be set first.
        deviceManager.setSelectedDevice(device);
    }

    public void destroy() {
        if (service != null) {
            // The registry is shut down while the service is still referenced. Only after that are
            // both fields cleared.
            service.getRegistry().shutdown();
        }
        if (deviceManager != null) {
            deviceManager.destroy();
        }
        service = null;
        deviceManager = null;
    }
}
