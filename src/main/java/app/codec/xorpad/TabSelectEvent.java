package app.codec.xorpad;

// Asks the main screen to switch to its second tab.
public class TabSelectEvent {
}
