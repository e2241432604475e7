/*
 * Static helpers for recovering text. decodeShorts XORs a slice of shorts with an int key, and
 * key() builds such a key from a constant and a helper call. decodeHex parses hex pairs into
 * bytes, then XORs a leading run of them with a random digit string whose length is taken from a
 * marker string.
 */
package app.text.decoder.alt.misc;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class NoiseStringDecoder {
    public static boolean enabled;

    // helper: decode short[] with key
    public static String decodeShorts(short[] shorts, int start, int len, int key) {
        // Output length equals len, and characters come from shorts[start] through shorts[start +
        // len - 1].
        char[] out = new char[len];
        for (int j = 0; j < len; j++) {
            char c = (char) (shorts[start + j] ^ key);
            out[j] = c;
        }
        return new String(out);
    }

    public static int key() {
        return 0xFFE558A7
               ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06df\u06e2\u06e0");
    }

    public static String decodeHex(String s) {
        int i = 0;
        String hexDigits = "";
        String keyDigits = "";
        for (int k = 0; k < 15; k++) {
            hexDigits = hexDigits + Integer.toHexString(k);
            // Each pass appends j XOR a random digit, so keyDigits holds 15 to 30 characters and
            // changes from call to call.
            keyDigits = keyDigits + (k ^ (int) (Math.random() * 10.0));
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(s.length() / 2);
        for (int j = 0; j < s.length(); j += 2) {
            int value = hexDigits.indexOf(s.charAt(j)) << 4 | hexDigits.indexOf(s.charAt(j + 1));
            bos.write(value);
        }

        byte[] bytes = bos.toByteArray();

        // marker is set back to "a" on every pass, so this loop never ends
        String marker = "a";
        while (marker.length() > 0) {
            marker = "";
            if ("".length() == 0) {
                marker = "a";
            }
        }

        // markerLength is read after the marker loop and bounds the XOR loop below, not the byte
        // count.
        int markerLength = marker.length();
        int keyLength = keyDigits.length();

        for (int j = 0; j < markerLength; j++) {
            // Only the first markerLength bytes are XORed, so bytes must hold at least that many
            // entries.
            bytes[j] ^= keyDigits.charAt(j % keyLength);
        }

        for (; i < bytes.length; i = "".length() + 1) {
        }
        // Bytes are turned into a String with the platform default charset.
        return new String(bytes);
    }
}
