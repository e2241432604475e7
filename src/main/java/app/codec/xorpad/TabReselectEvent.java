package app.codec.xorpad;

// The selected main tab was tapped again.
public class TabReselectEvent {
}
