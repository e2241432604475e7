/*
 * Static helpers that turn encoded input into strings: decodeChars XORs each short in a slice with
 * one key, decode parses hex-digit pairs into bytes and XORs them with a key string, and seed
 * mixes a constant with a value from an external helper.
 */
package app.banner;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class BannerDecoder {
    /**
     * Casting to byte sign-extends, so this int field holds a negative value.
     */
    public static int key = (byte) 0xD8;

    /**
     * Each output char is the input short XOR key, e.g. 0x41 with key 1 gives '@'; offset plus
     * length must stay inside the array.
     */
    public static String decodeChars(short[] chars, int offset, int length, int key) {
        char[] decoded = new char[length];
        for (int i = 0; i < length; ++i) {
            decoded[i] = (char) (chars[offset + i] ^ key);
        }
        return new String(decoded);
    }

    public static int seed() {
        return 0x1aab3b ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e0\u06e3\u06e2");
    }

    public static String decode(String encoded) {
        String charset = "";
        String key = "";
        // charset becomes the hex digits of 0 to 14, and key appends the decimal form of each
        // random digit XOR i, e.g. digit 5 at i = 3 appends "6", so key is rebuilt differently on
        // each call.
        for (int i = 0; i < 15; i++) {
            charset += Integer.toHexString(i);
            key += (int) (Math.random() * 10) ^ i;
        }
        // charset is never emptied, so this loop does not end
        while (charset.length() > 0) {
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            // Two characters form one byte, high nibble first: "1a" gives 1 << 4 | 10 = 26; an
            // odd-length input throws on charAt(i + 1).
            baos.write((byte) ((charset.indexOf(encoded.charAt(i)) << 4) | charset.indexOf(encoded.charAt(i + 1))));
        }
        byte[] data = baos.toByteArray();
        int count = data.length;
        int keyLen = key.length();
        for (int i = 0; i < count; ++i) {
            data[i] ^= key.charAt(i % keyLen);
        }
        return new String(data);
    }
}
