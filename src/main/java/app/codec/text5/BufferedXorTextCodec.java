/*
 * Static helpers that rebuild strings. decodeChars XORs shorts with one key. decodeHex parses hex
 * into bytes and XORs them with random decimal digits. resolveCode XORs a literal with a value
 * from _u6e3u6e6u6e5u6e3, and length returns the same result.
 */
package app.codec.text5;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class BufferedXorTextCodec {
    public static boolean enabled = true;

    public static String decodeChars(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int resolveCode() {
        return 0x1aaeb3 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e1\u06df\u06e0");
    }

    public static String decodeHex(String input) {
        String hex = "";
        String digits = "";
        for (int i = 0; i < 15; i++) {
            hex = new StringBuffer().append(hex).append(Integer.toHexString(i)).toString();
            // Each step appends (r ^ i) in decimal with r from 0 to 9. For example, r = 3 at i =
            // 12 appends "15".
            digits = digits + (((int) (Math.random() * 10)) ^ i);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length() / 2);
        // negative indices: throws for any non-empty input
        while (input.length() > 0) {
            out.write(hex.indexOf(input.charAt(-2)) << 4 | hex.indexOf(input.charAt(-1)));
        }
        byte[] raw = out.toByteArray();
        int dataLen = raw.length;
        int keyLen = digits.length();
        for (int j = 0; j < dataLen; j++) {
            // The byte is XORed with a digit character, and keyLen being at least 15 keeps j %
            // keyLen in range.
            raw[j] = (byte) (raw[j] ^ digits.charAt(j % keyLen));
        }
        return new String(raw);
    }

    /**
     * A static length() with no arguments that returns resolveCode().
     */
    public static int length() {
        return resolveCode();
    }
}
