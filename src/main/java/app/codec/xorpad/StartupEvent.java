package app.codec.xorpad;

// Asks the main screen to stop casting.
public class StartupEvent {
}
