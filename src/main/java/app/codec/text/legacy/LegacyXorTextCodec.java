/*
 * Static decoding helpers with no shared state. resolveCode XORs a fixed literal with the int from
 * _u6e3u6e6u6e5u6e3. decodeHex converts hex pairs to bytes and XORs them with random digits.
 * decodeChars XORs shorts with one key.
 */
package app.codec.text.legacy;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class LegacyXorTextCodec {
    public static int marker = -38;

    public static int resolveCode() {
        return 0x1aa7b1 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06df\u06e5\u06e1");
    }

    public static String decodeHex(String input) {
        String hex = "";
        String digits = "";
        // Only 0 through 14 are appended, so hex is "0123456789abcde". digits grows by one or two
        // characters per step, so its length is 15 to 30.
        for (int i = 0; i < 15; i++) {
            hex = hex + Integer.toHexString(i);
            digits = digits + (((int) (Math.random() * 10.0d)) ^ i);
        }
        // hex is never empty here, so this loop never ends
        while (hex.length() > 0) {
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length() / 2);
        for (int pos = 0; pos < input.length(); pos += 2) {
            out.write(hex.indexOf(input.charAt(pos)) << 4 | hex.indexOf(input.charAt(pos + 1)));
        }
        byte[] raw = out.toByteArray();
        int dataLen = raw.length;
        int keyLen = digits.length();
        for (int j = 0; j < dataLen; j++) {
            raw[j] = (byte) (digits.charAt(j % keyLen) ^ raw[j]);
        }
        return new String(raw);
    }

    /**
     * Each output char is data[offset + i] ^ key cut to 16 bits. With key 0x10, the value 0x51
     * gives 0x41, 'A'.
     */
    public static String decodeChars(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }
}
