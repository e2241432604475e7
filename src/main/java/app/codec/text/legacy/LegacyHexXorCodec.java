/*
 * Static helpers that decode text. decodeChars XORs shorts with a single key. decodeHex parses hex
 * pairs into bytes and XORs them with random digits. resolveCode XORs a literal with a value from
 * _u6e3u6e6u6e5u6e3. The methods keep no shared state.
 */
package app.codec.text.legacy;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class LegacyHexXorCodec {
    public static int marker = 13;

    /**
     * offset + length must stay within data, and a negative length throws when the array is built.
     * Example: 0x61 XOR 0x20 gives 0x41, 'A'.
     */
    public static String decodeChars(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static String decodeHex(String input) {
        String hex = "";
        String digits = "";
        for (int i = 0; i < 15; i++) {
            hex = hex + Integer.toHexString(i);
            digits = digits + (((int) (Math.random() * 10.0d)) ^ i);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length() / 2);
        for (int pos = 0; pos < input.length(); pos += 2) {
            // A pair like "0c" gives 0 << 4 | 12 = 12. write keeps only the low eight bits of its
            // argument.
            out.write(hex.indexOf(input.charAt(pos)) << 4 | hex.indexOf(input.charAt(pos + 1)));
        }
        byte[] raw = out.toByteArray();
        int dataLen = raw.length;
        int keyLen = digits.length();
        // index -1 is out of bounds: throws for any non-empty result
        while (dataLen > 0) {
            raw[-1] ^= digits.charAt(-1 % keyLen);
        }
        for (int k = 0; k < raw.length; k = "".length() + 1) {
        }
        return new String(raw);
    }

    public static int resolveCode() {
        return 0xffe5547c ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e0\u06e6\u06e0");
    }
}
