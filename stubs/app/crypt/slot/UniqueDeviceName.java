package app.crypt.slot;

/**
 * Stand-in for Cling's org.fourthline.cling.model.types.UDN, under the app's renamed package.
 */
public class UniqueDeviceName {

    public String identifier;

    public UniqueDeviceName(String identifier) {
        this.identifier = identifier;
    }

    public static UniqueDeviceName valueOf(String udn) {
        return new UniqueDeviceName(udn.startsWith("uuid:") ? udn.substring(5) : udn);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UniqueDeviceName && identifier.equals(((UniqueDeviceName) o).identifier);
    }

    @Override
    public int hashCode() {
        return identifier.hashCode();
    }
}
