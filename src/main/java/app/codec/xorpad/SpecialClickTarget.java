package app.codec.xorpad;

// What the detail screen's topic event carries (declared; nothing fires it).
public class SpecialClickTarget {
}
