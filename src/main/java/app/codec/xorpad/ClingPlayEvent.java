package app.codec.xorpad;

// Asks the main screen to start casting (bind the UPnP service).
public class ClingPlayEvent {
}
