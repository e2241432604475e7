package org.fourthline.cling.controlpoint;

import android.util.Log;

import app.crypt.pool.DeviceInfo;
import app.crypt.slot.UniqueDeviceName;
import app.upnp.model.DeviceDescriptor;
import app.upnp.model.Resource;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.fourthline.cling.registry.Registry;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for Cling's control point (org.fourthline.cling.controlpoint.ControlPoint) without SSDP:
 * search() reads the device description at each location that the setting names (system property
 * cling.search.locations, space-separated URLs of devices on this machine), builds the device with
 * the app's DeviceDescriptor and adds it to the registry. Actions run on a worker thread.
 */
public class ControlPoint {

    public static final String LOCATIONS = "cling.search.locations";

    public final Registry registry;
    public final ExecutorService executor = Executors.newCachedThreadPool();

    public ControlPoint(Registry registry) {
        this.registry = registry;
    }

    /**
     * No SSDP M-SEARCH is multicast, unlike Cling's search, which does send one; only the
     * description at each location in the system property is fetched, each on the pool, and a
     * failure is only logged.
     */
    public void search() {
        for (String location : System.getProperty(LOCATIONS, "").trim().split("\\s+")) {
            if (location.isEmpty()) {
                continue;
            }
            executor.execute(() -> {
                try {
                    registry.addDevice(describe(new URL(location)));
                } catch (Exception e) {
                    Log.w("ControlPoint", "no device at " + location + ": " + e);
                }
            });
        }
    }

    /**
     * Nothing is returned, while Cling's execute returns a Future.
     */
    public void execute(ActionCallback callback) {
        executor.execute(callback);
    }

    public void shutdown() {
        executor.shutdownNow();
    }

    public DeviceInfo describe(URL location) throws Exception {
        Element root;
        try (InputStream in = location.openStream()) {
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        }
        DeviceDescriptor descriptor = readDevice(child(root, "device"));
        descriptor.descriptorUrl = location;
        Element version = child(root, "specVersion");
        if (version != null) {
            descriptor.version.major = Integer.parseInt(text(version, "major"));
            descriptor.version.minor = Integer.parseInt(text(version, "minor"));
        }
        return descriptor.build(new DeviceInfo());
    }

    private DeviceDescriptor readDevice(Element device) throws Exception {
        DeviceDescriptor descriptor = new DeviceDescriptor();
        descriptor.udn = UniqueDeviceName.valueOf(text(device, "UDN"));
        descriptor.deviceType = text(device, "deviceType");
        descriptor.friendlyName = text(device, "friendlyName");
        descriptor.manufacturer = text(device, "manufacturer");
        descriptor.modelName = text(device, "modelName");
        Element services = child(device, "serviceList");
        for (Element e = first(services); e != null; e = next(e)) {
            Resource service = new Resource();
            service.serviceType = text(e, "serviceType");
            service.serviceId = text(e, "serviceId");
            String control = text(e, "controlURL");
            service.controlURI = control == null ? null : URI.create(control);
            descriptor.resources.add(service);
        }
        Element devices = child(device, "deviceList");
        for (Element e = first(devices); e != null; e = next(e)) {
            descriptor.embeddedDevices.add(readDevice(e));
        }
        return descriptor;
    }

    private static Element first(Element parent) {
        if (parent == null) {
            return null;
        }
        Node n = parent.getFirstChild();
        while (n != null && !(n instanceof Element)) {
            n = n.getNextSibling();
        }
        return (Element) n;
    }

    private static Element next(Element e) {
        Node n = e.getNextSibling();
        while (n != null && !(n instanceof Element)) {
            n = n.getNextSibling();
        }
        return (Element) n;
    }

    private static Element child(Element parent, String name) {
        for (Element e = first(parent); e != null; e = next(e)) {
            if (name.equals(e.getNodeName())) {
                return e;
            }
        }
        return null;
    }

    private static String text(Element parent, String name) {
        Element e = child(parent, name);
        return e == null ? null : e.getTextContent().trim();
    }
}
