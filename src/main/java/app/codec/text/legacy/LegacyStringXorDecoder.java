/*
 * Static helpers that decode text. decodeChars XORs a slice of shorts with one key. decodeHex
 * reads two hex characters per byte and then XORs each byte with a digit key built from
 * Math.random, so the key can differ from call to call. resolveCode XORs a literal with an int
 * from _u6e3u6e6u6e5u6e3.
 */
package app.codec.text.legacy;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class LegacyStringXorDecoder {
    public static boolean enabled = true;

    public static String decodeChars(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int resolveCode() {
        return 0x1aaadb ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e0\u06df\u06e3");
    }

    public static String decodeHex(String input) {
        String hex = "";
        String digits = "";
        for (int i = 0; i < 15; i++) {
            hex = new StringBuffer().append(hex).append(Integer.toHexString(i)).toString();
            digits = new StringBuffer().append(digits).append(((int) (Math.random() * 10)) ^ i).toString();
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
        // Key characters are '0' to '9', codes 0x30 to 0x39, reused through j % keyLen. A raw byte
        // 0x4A with key '3' (0x33) gives 0x79, 'y'.
        for (int j = 0; j < dataLen; j++) {
            raw[j] = (byte) (digits.charAt(j % keyLen) ^ raw[j]);
        }
        // new String(byte[]) decodes with the platform default charset.
        return new String(raw);
    }
}
