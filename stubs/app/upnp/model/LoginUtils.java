package app.upnp.model;

/**
 * Stand-in for Cling's org.fourthline.cling.binding.staging.MutableUDAVersion, under the app's
 * renamed package.
 */
public class LoginUtils {

    public int major = 1;
    public int minor = 0;
}
