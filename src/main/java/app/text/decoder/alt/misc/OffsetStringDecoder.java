/*
 * Static helpers that rebuild text. decodeShorts XORs part of a short array with an int key, and
 * key() supplies a key from a constant and a helper call. decodeHex collects hex and key digit
 * strings, parses pairs of input characters into bytes, XORs each byte with the key digits and
 * returns the resulting String.
 */
package app.text.decoder.alt.misc;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class OffsetStringDecoder {
    public static int seed = -71;

    // helper: decode short[] with key
    public static String decodeShorts(short[] shorts, int start, int len, int key) {
        // Each output char is shorts[start + j] XOR key, truncated to 16 bits.
        char[] out = new char[len];
        for (int j = 0; j < len; j++) {
            char c = (char) (shorts[start + j] ^ key);
            out[j] = c;
        }
        return new String(out);
    }

    public static int key() {
        return 0x1ab619
                ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e3\u06df\u06df");
    }

    public static String decodeHex(String str) {
        String hexDigits = "";
        String keyDigits = "";

        for (int j = 0; j < 15; j++) {
            hexDigits = hexDigits + Integer.toHexString(j);
            // hexDigits ends as "0123456789abcde", and keyDigits gains j XOR a random 0 to 9 each
            // pass, for example j 2 with random 7 adds "5".
            keyDigits = keyDigits + (j ^ (int) (Math.random() * 10.0));
        }

        // hexDigits is never empty, so this loop never ends
        while (hexDigits.length() > 0) {
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(str.length() / 2);
        for (int j = 0; j < str.length(); j += 2) {
            // Input length must be even; "2c" yields 2 << 4 | 12 = 44.
            int value = (hexDigits.indexOf(str.charAt(j)) << 4) | hexDigits.indexOf(str.charAt(j + 1));
            bos.write(value);
        }

        byte[] bytes = bos.toByteArray();
        int length = bytes.length;
        int keyLength = keyDigits.length();

        for (int i = 0; i < length; i++) {
            // The key digits repeat with period keyLength, and each byte is XORed with that
            // digit's char code.
            bytes[i] ^= keyDigits.charAt(i % keyLength);
        }

        return new String(bytes);
    }
}
