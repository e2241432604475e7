/*
 * Static decoding helpers. decodeChars XORs a slice of shorts with one int key. decodeHex parses
 * hex pairs and XORs the bytes with a key of Math.random digits. resolveCode XORs a literal with
 * what _u6e3u6e6u6e5u6e3 returns. No state is shared.
 */
package app.codec.text5;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class XorTextCodec {
    public static int marker = -91;

    public static String decodeChars(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * The result depends only on the literal and the int returned by the call, combined bit by bit
     * with XOR.
     */
    public static int resolveCode() {
        return 0x1ab36e ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e2\u06e8\u06e3");
    }

    public static String decodeHex(String input) {
        String hex = "";
        String digits = "";
        for (int i = 0; i < 15; i++) {
            hex = hex + Integer.toHexString(i);
            digits = digits + (((int) (Math.random() * 10.0d)) ^ i);
        }
        // hex is never empty here, so this loop never ends
        while (hex.length() > 0) {
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length() / 2);
        for (int pos = 0; pos < input.length(); pos += 2) {
            // "ff" is not found in hex, since 'f' is absent. indexOf returns -1 there, and the
            // written byte keeps only the low eight bits of the combined value.
            out.write(hex.indexOf(input.charAt(pos)) << 4 | hex.indexOf(input.charAt(pos + 1)));
        }
        byte[] raw = out.toByteArray();
        int dataLen = raw.length;
        int keyLen = digits.length();
        for (int j = 0; j < dataLen; j++) {
            // Byte 0x20 with key '5' (0x35) gives 0x15.
            raw[j] = (byte) (digits.charAt(j % keyLen) ^ raw[j]);
        }
        return new String(raw);
    }
}
