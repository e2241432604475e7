package app.crypt.slot;

/**
 * Stand-in for Cling's org.fourthline.cling.model.types.DLNADoc, under the app's renamed package.
 * The app only passes these along in a device's details.
 */
public class ServiceDefinition {
}
