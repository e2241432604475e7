package app.crypt.pool;

/**
 * Stand-in for Cling's org.fourthline.cling.model.meta.UDAVersion, under the app's renamed package.
 */
public class UpnpVersion {

    public int major;
    public int minor;

    public UpnpVersion(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }
}
