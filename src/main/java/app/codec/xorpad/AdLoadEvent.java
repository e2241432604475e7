package app.codec.xorpad;

// The ad configuration is loaded: the main screen may show its notice.
public class AdLoadEvent {
}
