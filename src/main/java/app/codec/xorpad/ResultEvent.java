package app.codec.xorpad;

// Asks the main screen to show the floating cast control.
public class ResultEvent {
}
