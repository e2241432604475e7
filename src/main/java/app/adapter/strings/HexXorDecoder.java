/*
 * Static helpers that turn encoded input back into text. decodeShorts XORs a slice of a short
 * array with an int key, and key() produces such an int from a constant and a helper call.
 * decodeHex parses hex pairs into bytes and XORs them with a digit string before building a
 * String.
 */
package app.adapter.strings;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class HexXorDecoder {
    public static boolean enabled = true;

    // helper: decode short[] with key
    public static String decodeShorts(short[] shorts, int start, int len, int key) {
        // Each char is the low 16 bits of shorts[start + j] ^ key, so start + len must stay within
        // the array, and a len of 0 gives an empty string.
        char[] out = new char[len];
        for (int j = 0; j < len; j++) {
            char c = (char) (shorts[start + j] ^ key);
            out[j] = c;
        }
        return new String(out);
    }

    public static int key() {
        return 0xFFE5491B
               ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e3\u06e4\u06e3");
    }

    public static String decodeHex(String s) {
        int i = 0;
        String hexDigits = "";
        String keyDigits = "";
        // After 15 passes hexDigits is "0123456789abcde". keyDigits gains the decimal value of j
        // XOR a random 0 to 9 on each pass, for example j 3 with random 5 adds "6", so it can
        // change on every call.
        for (int j = 0; j < 15; j++) {
            hexDigits = hexDigits + Integer.toHexString(j);
            keyDigits = keyDigits + (j ^ (int) (Math.random() * 10.0));
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(s.length() / 2);
        // Each output byte reads two characters, so input of odd length throws at charAt(j + 1).
        for (int j = 0; j < s.length(); j += 2) {
            int high = hexDigits.indexOf(s.charAt(j));
            int low = hexDigits.indexOf(s.charAt(j + 1));
            bos.write((high << 4) | low);
        }

        byte[] bytes = bos.toByteArray();
        int length = bytes.length;
        int keyLength = keyDigits.length();
        // index -1 is always out of range, so non-empty input throws here
        while (length > 0) {
            bytes[-1] ^= keyDigits.charAt(-1 % keyLength);
        }

        for (; i < bytes.length; i = "".length() + 1) {
        }
        return new String(bytes);
    }
}
