/*
 * Checks DeviceDescriptor.build, which turns a descriptor tree into DeviceInfo objects. The helper
 * gives each device a UDN, a device type URN and one AVTransport service whose control URI
 * contains the UDN, so a service that is found can be traced to its device by its URI. The first
 * test checks what an embedded device takes from the root; the second checks that one incomplete
 * service fails the whole tree.
 */
package app.upnp.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import app.crypt.pool.DeviceInfo;
import app.crypt.slot.UniqueDeviceName;

import java.net.URI;
import java.net.URL;

import org.fourthline.cling.model.ValidationException;
import org.junit.Test;

public class DeviceDescriptorTest {

    /**
     * For example, device("tv", "MediaRenderer") yields type
     * urn:schemas-upnp-org:device:MediaRenderer:1 and control URI /tv/control.
     */
    private static DeviceDescriptor device(String udn, String type) {
        DeviceDescriptor descriptor = new DeviceDescriptor();
        descriptor.udn = new UniqueDeviceName(udn);
        descriptor.deviceType = "urn:schemas-upnp-org:device:" + type + ":1";
        Resource service = new Resource();
        service.serviceType = "urn:schemas-upnp-org:service:AVTransport:1";
        service.serviceId = "urn:upnp-org:serviceId:AVTransport";
        service.controlURI = URI.create("/" + udn + "/control");
        descriptor.resources.add(service);
        return descriptor;
    }

    @Test
    public void embeddedDevicesTakeTheRootsUrlAndVersionAndTheirServicesAreFound() throws Exception {
        DeviceDescriptor root = device("root", "MediaServer");
        // Removing the root's own service leaves the embedded device's AVTransport as the only
        // one, so findService must search the embedded devices.
        root.resources.clear();
        root.descriptorUrl = new URL("http://127.0.0.1:8000/description.xml");
        root.version.minor = 1;
        DeviceDescriptor renderer = device("tv", "MediaRenderer");
        // Set to 0 so the assertion shows the root's minor version 1 replacing it.
        renderer.version.minor = 0;
        root.embeddedDevices.add(renderer);

        DeviceInfo built = root.build(new DeviceInfo());
        DeviceInfo embedded = built.embeddedDevices.get(0);
        assertEquals("MediaRenderer", embedded.type.getType());
        // assertSame shows that the embedded device refers to the root's URL object itself.
        assertSame(root.descriptorUrl, embedded.getInfo().baseUrl);
        assertEquals(1, embedded.version.minor);
        assertEquals(URI.create("/tv/control"), built.findService("AVTransport").controlUri);
        assertSame(embedded, built.findService("AVTransport").device);
    }

    @Test
    public void aServiceWithoutItsControlUrlFailsTheWholeBuild() {
        DeviceDescriptor root = device("root", "MediaRenderer");
        DeviceDescriptor embedded = device("tv", "MediaRenderer");
        // Only the embedded device is incomplete; the root's own service has all its fields.
        embedded.resources.get(0).controlURI = null;
        root.embeddedDevices.add(embedded);
        try {
            root.build(new DeviceInfo());
            fail();
        } catch (ValidationException expected) {
            // The message names the failing service by its id.
            assertEquals("service lacks its type, id or control URL: urn:upnp-org:serviceId:AVTransport",
                    expected.getMessage());
        }
    }
}
