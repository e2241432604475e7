package app.codec.xorpad;

// Asks the main screen to offer the free video.
public class FloatEvent {
}
