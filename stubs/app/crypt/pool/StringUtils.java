package app.crypt.pool;

import java.net.URI;

/**
 * Stand-in for Cling's org.fourthline.cling.model.meta.Service (a device's service), under the app's
 * renamed package.
 */
public class StringUtils {

    public String serviceType;
    public String serviceId;
    public URI controlUri;
    public DeviceInfo device;

    public StringUtils(String serviceType, String serviceId, URI controlUri) {
        this.serviceType = serviceType;
        this.serviceId = serviceId;
        this.controlUri = controlUri;
    }
}
