/*
 * Static helpers that turn encoded input into strings: decodeChars XORs a slice of shorts with one
 * key, decode parses hex-digit pairs into bytes and XORs a leading part of them with a randomly
 * built key string, and seed and readPos return a constant mixed with a value from an external
 * helper.
 */
package app.device.data;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class DataDecoder {
    public static boolean flag = true;

    public static String decodeChars(short[] chars, int offset, int length, int key) {
        char[] decoded = new char[length];
        for (int i = 0; i < length; ++i) {
            decoded[i] = (char) (chars[offset + i] ^ key);
        }
        return new String(decoded);
    }

    public static String decode(String encoded) {
        String charset = "";
        String key = "";
        // charset is the hex digits of 0 to 14; key gains the decimal form of each random digit
        // XOR i, so it has between 15 and 30 characters and differs per call.
        for (int i = 0; i < 15; i++) {
            charset += Integer.toHexString(i);
            key += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            // Pairs map to bytes high nibble first, so "2b" becomes 2 << 4 | 11 = 43; odd-length
            // input throws on the second charAt.
            baos.write((byte) ((charset.indexOf(encoded.charAt(i)) << 4) | charset.indexOf(encoded.charAt(i + 1))));
        }
        byte[] data = baos.toByteArray();
        // keystream is set back to "a" on every pass, so this loop does not end
        String keystream = "a";
        while (keystream.length() > 0) {
            keystream = "";
            if ("".length() == 0) {
                keystream = "a";
            }
        }
        // The XOR pass length comes from keystream rather than data, so only that many leading
        // bytes are changed.
        int count = keystream.length();
        int keyLen = key.length();
        for (int i = 0; i < count; ++i) {
            data[i] ^= key.charAt(i % keyLen);
        }
        // pos sticks at 1, so this loop does not end for more than one byte
        for (int pos = 0; pos < data.length; pos = "".length() + 1) {
        }
        return new String(data);
    }

    public static int seed() {
        return 0xffe53a53 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e7\u06e4\u06e7");
    }

    public static int readPos() {
        // Gives the same value as seed, with no state of its own.
        return seed();
    }
}
