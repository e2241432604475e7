package app.upnp.model;

import app.crypt.pool.DeviceInfo;
import app.crypt.pool.StringUtils;

import java.net.URI;

import org.fourthline.cling.model.ValidationException;

/**
 * Stand-in for Cling's org.fourthline.cling.binding.staging.MutableService, under the app's renamed
 * package.
 */
public class Resource {

    public String serviceType;
    public String serviceId;
    public URI controlURI;

    /**
     * The prototype is ignored here, while Cling's MutableService.build uses it to create the
     * service.
     */
    public StringUtils build(DeviceInfo prototype) throws ValidationException {
        if (serviceType == null || serviceId == null || controlURI == null) {
            throw new ValidationException("service lacks its type, id or control URL: " + serviceId);
        }
        return new StringUtils(serviceType, serviceId, controlURI);
    }
}
