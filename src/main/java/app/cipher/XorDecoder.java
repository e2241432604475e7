/*
 * Static helpers that turn encoded data back into text. decodeChars XORs a slice of a short array
 * with an int key. decode reads a hex string two characters per byte and XORs the bytes with a
 * digit string it builds at random on each call. key mixes a fixed constant with the int that the
 * helper class returns.
 */
package app.cipher;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class XorDecoder {
    public static int value = -28;

    /**
     * Reads length shorts starting at offset, and each char is ss[offset+i]^key cut to 16 bits, so
     * 0x42 with key 3 gives 'A'.
     */
    public static String decodeChars(short[] ss, int offset, int length, int key) {
        char[] cc = new char[length];
        for (int i = 0; i < length; i++) {
            cc[i] = (char) (ss[offset + i] ^ key);
        }
        return new String(cc);
    }

    public static String decode(String encoded) {
        String N = "";
        String S = "";
        for (int q = 0; q < 15; q++) {
            N += Integer.toHexString(q);
            S += ((int) (Math.random() * 10) ^ q);
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream(encoded.length() / 2);

        for (int i = 0; i < encoded.length(); i += 2) {
            int b = N.indexOf(encoded.charAt(i)) << 4;
            b |= N.indexOf(encoded.charAt(i + 1));
            out.write(b);
        }

        byte[] bytes = out.toByteArray();

        int S_len = S.length();
        int byte_len = bytes.length;
        // throws for any non-empty result
        while (byte_len > 0) {
            bytes[-1] ^= S.charAt(-1 % S_len);
        }
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }

        return new String(bytes);
    }

    public static int key() {
        return 0xFFE548E2 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e3\u06e7\u06e8");
    }

}
