package app.ui.toast;

// The time now, in milliseconds.
public final class c_2 {
    public static long e() {
        return System.currentTimeMillis();
    }
}
