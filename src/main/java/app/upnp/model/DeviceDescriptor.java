/*
 * Mutable description of a device and its nested devices, filled through public fields and then
 * turned into device objects by build. build starts from the root's version and descriptor URL and
 * hands them down; buildDevice builds the embedded devices depth-first before asking the supplied
 * DeviceInfo factory for this device. Details, icons and resources come from helper methods that
 * copy the lists into arrays.
 */
package app.upnp.model;

import app.crypt.pool.DeviceInfo;
import app.crypt.pool.DeviceDetails;
import app.crypt.pool.IconInfo;
import app.crypt.pool.ManufacturerInfo;
import app.crypt.pool.ModelInfo;
import app.crypt.pool.StringUtils;
import app.crypt.pool.UpnpVersion;
import app.crypt.slot.DeviceType;
import app.crypt.slot.SecurityInfo;
import app.crypt.slot.ServiceDefinition;
import app.crypt.slot.UniqueDeviceName;

import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.fourthline.cling.model.ValidationException;

public class DeviceDescriptor {

    public UniqueDeviceName udn;

    public URL descriptorUrl;

    public String deviceType;
    public String friendlyName;
    public String manufacturer;
    public URI manufacturerUrl;
    public String modelName;
    public String modelDescription;
    public String modelNumber;
    public URI modelUrl;
    public String serialNumber;
    public String upc;
    public URI presentationUrl;

    /**
     * Raw ArrayList constructors give unchecked lists; the declared element types hold only as
     * long as callers add the right kind.
     */
    public List<ServiceDefinition> services = new ArrayList();
    public List<DeviceDescriptor> embeddedDevices = new ArrayList();

    public SecurityInfo securityInfo;

    /**
     * Its major and minor fields become the UpnpVersion that build hands to every device in the
     * tree.
     */
    public LoginUtils version = new LoginUtils();
    public List<Icon> icons = new ArrayList<Icon>();
    public List<Resource> resources = new ArrayList<Resource>();

    public DeviceInfo build(DeviceInfo info) throws ValidationException {
        // the root's version and URL are passed down to every embedded device
        return buildDevice(info, getVersion(), descriptorUrl);
    }

    public DeviceInfo buildDevice(DeviceInfo info, UpnpVersion version, URL url) throws ValidationException {

        List<DeviceInfo> embeddedDevices = new ArrayList<>();
        for (DeviceDescriptor embeddedDevice : this.embeddedDevices) {
            // Recursion: each child's whole subtree is finished before this device is created, and
            // any ValidationException from a child stops the whole build.
            embeddedDevices.add(embeddedDevice.buildDevice(info, version, url));
        }

        // info acts as the factory for the device and is passed on unchanged to each child and to
        // getResources.
        return info.createDevice(
                udn,
                version,
                getDeviceType(),
                createDeviceInfo(url),
                getIcons(),
                getResources(info),
                embeddedDevices
        );
    }

    public DeviceDetails createDeviceInfo(URL url) {
        return new DeviceDetails(
                url,
                friendlyName,
                new ManufacturerInfo(manufacturer, manufacturerUrl),
                new ModelInfo(modelName, modelDescription, modelNumber, modelUrl),
                serialNumber,
                upc,
                presentationUrl,
                services.toArray(new ServiceDefinition[services.size()]),
                securityInfo
        );
    }

    public DeviceType getDeviceType() {
        // The stored text is parsed on every call; nothing is cached.
        return DeviceType.parse(deviceType);
    }

    public UpnpVersion getVersion() {
        return new UpnpVersion(version.major, version.minor);
    }

    public IconInfo[] getIcons() {
        // The array is sized from the list and filled by a counter kept in step with the
        // iteration, so icon order is kept; two icons give slots 0 and 1.
        IconInfo[] iconInfos = new IconInfo[icons.size()];
        int i = 0;
        for (Icon icon : icons) {
            iconInfos[i] = icon.build();
            i++;
        }
        return iconInfos;
    }

    public StringUtils[] getResources(DeviceInfo deviceInfo) throws ValidationException {
        // The array is made by the factory, not with new, and each resource is built against that
        // same factory; a failing resource throws ValidationException out of the loop.
        StringUtils[] infos = deviceInfo.createResourceArray(resources.size());
        int i = 0;
        for (Resource resource : resources) {
            infos[i] = resource.build(deviceInfo);
            i++;
        }
        return infos;
    }

}
