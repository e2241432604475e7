package app.crypt.pool;

import app.crypt.slot.DeviceType;
import app.crypt.slot.UniqueDeviceName;

import java.util.List;

import org.fourthline.cling.model.ValidationException;

/**
 * Stand-in for Cling's device model (org.fourthline.cling.model.meta.Device), which the app carries
 * under this renamed package. Only the members that the app calls.
 */
public class DeviceInfo {

    public UniqueDeviceName udn;
    public UpnpVersion version;
    public DeviceType type;
    public DeviceDetails details;
    public IconInfo[] icons;
    public StringUtils[] services;
    public List<DeviceInfo> embeddedDevices;

    public DeviceInfo() {
    }

    public DeviceInfo(UniqueDeviceName udn, UpnpVersion version, DeviceType type, DeviceDetails details,
                      IconInfo[] icons, StringUtils[] services, List<DeviceInfo> embeddedDevices)
            throws ValidationException {
        if (udn == null) {
            throw new ValidationException("device has no UDN");
        }
        this.udn = udn;
        this.version = version;
        this.type = type;
        this.details = details;
        this.icons = icons;
        this.services = services;
        this.embeddedDevices = embeddedDevices;
        for (StringUtils service : services) {
            service.device = this;
        }
    }

    public DeviceInfo createDevice(UniqueDeviceName udn, UpnpVersion version, DeviceType type, DeviceDetails details,
                                   IconInfo[] icons, StringUtils[] services, List<DeviceInfo> embeddedDevices)
            throws ValidationException {
        return new DeviceInfo(udn, version, type, details, icons, services, embeddedDevices);
    }

    public StringUtils[] createResourceArray(int size) {
        return new StringUtils[size];
    }

    public DeviceDetails getInfo() {
        return details;
    }

    /**
     * The service of the given type (such as "AVTransport") on this device or an embedded one.
     */
    public StringUtils findService(String serviceType) {
        for (StringUtils service : services) {
            if (service.serviceType.contains(":service:" + serviceType + ":")) {
                return service;
            }
        }
        for (DeviceInfo device : embeddedDevices) {
            StringUtils service = device.findService(serviceType);
            if (service != null) {
                return service;
            }
        }
        return null;
    }
}
