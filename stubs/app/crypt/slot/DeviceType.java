package app.crypt.slot;

/**
 * Stand-in for Cling's org.fourthline.cling.model.types.DeviceType ("urn:namespace:device:Type:version"),
 * under the app's renamed package.
 */
public class DeviceType {

    public String namespace;
    public String type;
    public int version;

    public DeviceType(String namespace, String type, int version) {
        this.namespace = namespace;
        this.type = type;
        this.version = version;
    }

    public static DeviceType parse(String s) {
        String[] parts = s == null ? new String[0] : s.trim().split(":");
        if (parts.length != 5 || !parts[0].equals("urn") || !parts[2].equals("device")) {
            throw new IllegalArgumentException("Can't parse device type string (namespace/type/version): " + s);
        }
        return new DeviceType(parts[1], parts[3], Integer.parseInt(parts[4]));
    }

    public String getType() {
        return type;
    }
}
