/*
 * Static helpers that map encoded input back to text. decodeShorts XORs a range of shorts with a
 * key, and key() yields an int from a constant combined with a helper call. decodeHex turns hex
 * pairs into bytes, XORs each byte with a digit string and builds a String from the result.
 */
package app.text.decoder.alt.misc;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class KeyedStringDecoder {
    public static boolean enabled = true;

    // helper: decode short[] with key
    public static String decodeShorts(short[] shorts, int start, int len, int key) {
        char[] out = new char[len];
        for (int j = 0; j < len; j++) {
            char c = (char) (shorts[start + j] ^ key);
            out[j] = c;
        }
        return new String(out);
    }

    public static int key() {
        // XORs the constant with the int the helper returns for its argument.
        return 0x1AABCA
               ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e0\u06e8\u06e1");
    }

    public static String decodeHex(String s) {
        int i = 0;
        String hexDigits = "";
        String keyDigits = "";
        for (int j = 0; j < 15; j++) {
            hexDigits = hexDigits + Integer.toHexString(j);
            keyDigits = keyDigits + (j ^ (int) (Math.random() * 10.0));
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(s.length() / 2);
        for (int k = 0; k < s.length(); k += 2) {
            // The high digit is shifted four bits and ORed with the low digit, so "4b" gives 4 <<
            // 4 | 11 = 75.
            int value = hexDigits.indexOf(s.charAt(k)) << 4 | hexDigits.indexOf(s.charAt(k + 1));
            bos.write(value);
        }

        byte[] bytes = bos.toByteArray();
        int length = bytes.length;
        int keyLength = keyDigits.length();

        for (int j = 0; j < length; j++) {
            // Byte j is XORed with the char code of keyDigits at j mod its length, so the digit
            // string repeats over long input; because the digits are random, the output can differ
            // between calls.
            bytes[j] ^= keyDigits.charAt(j % keyLength);
        }

        // i sticks at 1, so this loop never ends once bytes has two or more entries
        for (; i < bytes.length; i = "".length() + 1) {
        }
        return new String(bytes);
    }
}
