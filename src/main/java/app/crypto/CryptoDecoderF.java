/*
 * Static decoding helpers. decodeChars XORs shorts with a key into chars. decode parses hex pairs
 * into bytes and XORs them with a random per-call digit string. key XORs a constant with the
 * helper's result. cryptoState only forwards to key, so both return the same value.
 */
package app.crypto;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class CryptoDecoderF {
    public static boolean flag;

    /**
     * The cast to char keeps only the low 16 bits, so a key above 0xFFFF acts only through its
     * lower half.
     */
    public static String decodeChars(short[] ss, int offset, int length, int key) {
        char[] cc = new char[length];
        for (int i = 0; i < length; i++) {
            cc[i] = (char) (ss[offset + i] ^ key);
        }
        return new String(cc);
    }

    public static int key() {
        return 0xFFE53632 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e8\u06e8\u06df");
    }

    public static String decode(String encoded) {
        String N = "";
        String S = "";
        // S takes fifteen random digits, each XORed with q, which can reach 15 and then adds two
        // characters.
        for (int q = 0; q < 15; q++) {
            N += Integer.toHexString(q);
            S += ((int) (Math.random() * 10) ^ q);
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream(encoded.length() / 2);

        // throws for any non-empty input
        while (encoded.length() > 0) {
            int b = N.indexOf(encoded.charAt(-2)) << 4;
            b |= N.indexOf(encoded.charAt(-1));
            out.write(b);
        }

        byte[] bytes = out.toByteArray();

        int S_len = S.length();
        int byte_len = bytes.length;
        // Each byte is XORed with S's char code at i mod S_len, cycling through S.
        for (int i = 0; i < byte_len; i++) {
            bytes[i] ^= S.charAt(i % S_len);
        }

        return new String(bytes);
    }

    public static int cryptoState() {
        return key();
    }
}
