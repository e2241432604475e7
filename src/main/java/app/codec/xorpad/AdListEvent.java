package app.codec.xorpad;

// Asks the main screen to show the ads of its list slot.
public class AdListEvent {
}
