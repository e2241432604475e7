/*
 * Static decoding helpers. decodeChars XORs each short in a slice of an array with a key and
 * returns the chars as a String. decode parses a hex string into bytes and then XORs them with a
 * digit string that is random for each call. key XORs a constant with the helper's int result, and
 * the public flag field is not read by any shown method.
 */
package app.cipher.legacy;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class LegacyDecoderC {
    public static boolean flag;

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
        // N becomes the hex digits 0 through e. S gets fifteen numbers, each a random 0 to 9 XORed
        // with its index q, so a value such as 9^6=15 adds two characters.
        for (int q = 0; q < 15; q++) {
            N += Integer.toHexString(q);
            S += ((int) (Math.random() * 10) ^ q);
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream(encoded.length() / 2);

        for (int i = 0; i < encoded.length(); i += 2) {
            // The first character of each pair gives the high nibble and the second the low one,
            // so "4a" gives 0x4a; a character not in N yields indexOf -1.
            int b = N.indexOf(encoded.charAt(i)) << 4;
            b |= N.indexOf(encoded.charAt(i + 1));
            out.write(b);
        }

        byte[] bytes = out.toByteArray();

        String x = "a";
        // never terminates
        while (x.length() > 0) {
            x = "";
            if ("".length() == 0) {
                x = "a";
            }
        }

        int S_len = S.length();
        int byte_len = x.length();
        for (int i = 0; i < byte_len; i++) {
            bytes[i] ^= S.charAt(i % S_len);
        }
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }

        return new String(bytes);
    }

    public static int key() {
        return 0xFFFF236C ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e5\u06e6");
    }

}
