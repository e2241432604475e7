package app.crypt.slot;

/**
 * Stand-in for Cling's org.fourthline.cling.model.types.DLNACaps, under the app's renamed package.
 * The app only passes it along in a device's details.
 */
public class SecurityInfo {
}
