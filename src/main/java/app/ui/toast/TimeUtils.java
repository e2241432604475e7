/*
 * Formats play positions and dates as text and parses the server's date-time text. Each call
 * builds its own SimpleDateFormat in the default time zone.
 */
package app.ui.toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {
    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    // A play position as the player shows it: m:ss, or h:mm:ss from an hour on.
    public static String formatDuration(long millis) {
        // 3,725,000 ms is 3725 s, which has 1 hour, so it shows "1:02:05"; 65,000 ms shows "1:05".
        // Partial seconds are cut off.
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatDate(long millis) {
        // A new formatter on every call, because SimpleDateFormat is not thread-safe and must not
        // be shared.
        return new SimpleDateFormat(DATE, Locale.US).format(new Date(millis));
    }

    public static String formatTime(long millis) {
        return new SimpleDateFormat(DATE_TIME, Locale.US).format(new Date(millis));
    }

    public static String getCurrentTime() {
        return formatTime(System.currentTimeMillis());
    }

    // The server's date-time text in milliseconds.
    public static long parseTime(String text) throws ParseException {
        // Throws ParseException when the text does not start in the yyyy-MM-dd HH:mm:ss form.
        return new SimpleDateFormat(DATE_TIME, Locale.US).parse(text).getTime();
    }
}
