package app.crypt.pool;

import app.crypt.slot.SecurityInfo;
import app.crypt.slot.ServiceDefinition;

import java.net.URI;
import java.net.URL;

/**
 * Stand-in for Cling's org.fourthline.cling.model.meta.DeviceDetails, under the app's renamed package.
 */
public class DeviceDetails {

    public URL baseUrl;
    public String friendlyName;
    public ManufacturerInfo manufacturer;
    public ModelInfo model;
    public String serialNumber;
    public String upc;
    public URI presentationUri;
    public ServiceDefinition[] dlnaDocs;
    public SecurityInfo dlnaCaps;

    public DeviceDetails(URL baseUrl, String friendlyName, ManufacturerInfo manufacturer, ModelInfo model,
                         String serialNumber, String upc, URI presentationUri, ServiceDefinition[] dlnaDocs,
                         SecurityInfo dlnaCaps) {
        this.baseUrl = baseUrl;
        this.friendlyName = friendlyName;
        this.manufacturer = manufacturer;
        this.model = model;
        this.serialNumber = serialNumber;
        this.upc = upc;
        this.presentationUri = presentationUri;
        this.dlnaDocs = dlnaDocs;
        this.dlnaCaps = dlnaCaps;
    }

    public String getName() {
        return friendlyName;
    }
}
