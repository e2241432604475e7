/*
 * Static decoding helpers with no shared state. decodeChars XORs a run of shorts with one int key.
 * decodeHex turns hex pairs into bytes and then applies a key of random digits. resolveCode XORs a
 * fixed literal with the int that _u6e3u6e6u6e5u6e3 returns for the given string.
 */
package app.codec.hex3;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class HexXorStringCodec {
    public static boolean enabled = true;

    public static String decodeChars(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int resolveCode() {
        return 0xffe55179 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e1\u06e1\u06e0");
    }

    public static String decodeHex(String input) {
        String hex = "";
        String digits = "";
        // hex ends as "0123456789abcde", so indexOf does not find 'f' or any uppercase letter.
        // Each digits step appends r ^ i with r in 0..9, which gives a value from 0 to 15 in one
        // or two characters.
        for (int i = 0; i < 15; i++) {
            hex = new StringBuffer().append(hex).append(Integer.toHexString(i)).toString();
            digits = new StringBuffer().append(digits).append(((int) (Math.random() * 10)) ^ i).toString();
        }
        // The buffer holds one byte per input pair, and empty input yields an empty array.
        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length() / 2);
        for (int pos = 0; pos < input.length(); pos += 2) {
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
}
