/*
 * Static helpers that turn encoded input into strings: decodeChars XORs a slice of shorts with one
 * key, decode parses hex-digit pairs into bytes and XORs every byte with a randomly built key
 * string, and seed mixes a constant with a value from an external helper.
 */
package app.device.text;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class TextDecoder {
    /**
     * The byte cast sign-extends, so this int field is negative.
     */
    public static int key = (byte) 0xAD;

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
        // key appends the decimal form of each random digit XOR i, e.g. 8 at i = 2 appends "10",
        // so it holds 15 to 30 characters.
        for (int i = 0; i < 15; i++) {
            charset += Integer.toHexString(i);
            key += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            // "5d" gives 5 << 4 | 13 = 93; each pair supplies the high nibble first.
            baos.write((byte) ((charset.indexOf(encoded.charAt(i)) << 4) | charset.indexOf(encoded.charAt(i + 1))));
        }
        byte[] data = baos.toByteArray();
        int count = data.length;
        int keyLen = key.length();
        for (int i = 0; i < count; ++i) {
            // Every byte is XORed with the code of key character i % keyLen, cycling through the
            // key.
            data[i] ^= key.charAt(i % keyLen);
        }
        // pos sticks at 1, so this loop does not end for more than one byte
        for (int pos = 0; pos < data.length; pos = "".length() + 1) {
        }
        return new String(data);
    }

    public static int seed() {
        return 0xffe5427c ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e5\u06e0\u06e2");
    }
}
