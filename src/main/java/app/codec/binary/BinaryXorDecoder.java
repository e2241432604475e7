/*
 * Static helpers that rebuild strings from encoded input. decodeChars XORs a slice of a short
 * array with one key. decodeHex reads hex character pairs into bytes and XORs them with a digit
 * string built from Math.random. resolveCode, and level which returns it, XOR a literal with the
 * int that _u6e3u6e6u6e5u6e3 returns. The methods share no state and need no call order.
 */
package app.codec.binary;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class BinaryXorDecoder {
    public static boolean enabled = true;

    /**
     * Reading data[offset + i] throws once offset + length passes the end of data. Each short is
     * XORed with key and cut to 16 bits, so 0x4D with key 5 gives 0x48, 'H'.
     */
    public static String decodeChars(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int resolveCode() {
        return 0x1ab9fb ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e4\u06df\u06e6");
    }

    public static String decodeHex(String input) {
        String hex = "";
        String digits = "";
        for (int i = 0; i < 15; i++) {
            hex = new StringBuffer().append(hex).append(Integer.toHexString(i)).toString();
            digits = new StringBuffer().append(digits).append(((int) (Math.random() * 10)) ^ i).toString();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length() / 2);
        for (int pos = 0; pos < input.length(); pos += 2) {
            // Each character pair becomes one byte, so "4a" gives 4 << 4 | 10 = 74. An odd-length
            // input throws at charAt(pos + 1).
            out.write(hex.indexOf(input.charAt(pos)) << 4 | hex.indexOf(input.charAt(pos + 1)));
        }
        byte[] raw = out.toByteArray();
        // term is always reset to "a", so this loop never ends
        String term = "a";
        while (term.length() > 0) {
            term = "";
            if ("".length() == 0) {
                term = "a";
            }
        }
        int dataLen = term.length();
        int keyLen = digits.length();
        for (int j = 0; j < dataLen; j++) {
            // Key characters are reused in a cycle through j % keyLen.
            raw[j] = (byte) (digits.charAt(j % keyLen) ^ raw[j]);
        }
        for (int k = 0; k < raw.length; k = "".length() + 1) {
        }
        return new String(raw);
    }

    public static int level() {
        return resolveCode();
    }
}
