/*
 * Static helpers that turn encoded input into strings: decodeChars XORs a slice of shorts with one
 * key, decode parses hex-digit pairs into bytes and XORs every byte with a randomly built key
 * string, and seed mixes a constant with a value from an external helper.
 */
package app.device.resource;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class ImageDecoder {
    public static boolean flag = true;

    /**
     * Each char is the short XOR key; offset plus length must lie inside the array or it throws.
     */
    public static String decodeChars(short[] chars, int offset, int length, int key) {
        char[] decoded = new char[length];
        for (int i = 0; i < length; ++i) {
            decoded[i] = (char) (chars[offset + i] ^ key);
        }
        return new String(decoded);
    }

    public static int seed() {
        return 0x1abe25 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e5\u06e3\u06e5");
    }

    public static String decode(String encoded) {
        String charset = "";
        String key = "";
        // key appends decimal digits of each random digit XOR i, e.g. 7 at i = 9 appends "14", so
        // its length varies from call to call.
        for (int i = 0; i < 15; i++) {
            charset += Integer.toHexString(i);
            key += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(encoded.length() / 2);
        // "3c" becomes 3 << 4 | 12 = 60; an odd-length input throws when reading the missing
        // second digit.
        for (int i = 0; i < encoded.length(); i += 2) {
            baos.write((byte) ((charset.indexOf(encoded.charAt(i)) << 4) | charset.indexOf(encoded.charAt(i + 1))));
        }
        byte[] data = baos.toByteArray();
        int count = data.length;
        int keyLen = key.length();
        for (int i = 0; i < count; ++i) {
            // The key cycles by i % keyLen and each byte is XORed with that key character's code.
            data[i] ^= key.charAt(i % keyLen);
        }
        // pos sticks at 1, so this loop does not end for more than one byte
        for (int pos = 0; pos < data.length; pos = "".length() + 1) {
        }
        return new String(data);
    }
}
