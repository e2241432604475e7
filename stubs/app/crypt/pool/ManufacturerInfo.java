package app.crypt.pool;

import java.net.URI;

/**
 * Stand-in for Cling's org.fourthline.cling.model.meta.ManufacturerDetails, under the app's renamed package.
 */
public class ManufacturerInfo {

    public String manufacturer;
    public URI manufacturerUri;

    public ManufacturerInfo(String manufacturer, URI manufacturerUri) {
        this.manufacturer = manufacturer;
        this.manufacturerUri = manufacturerUri;
    }
}
