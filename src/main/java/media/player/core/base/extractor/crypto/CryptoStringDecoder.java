package media.player.core.base.extractor.crypto;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class CryptoStringDecoder {

    public static boolean enabled = true;

    public static int getValue() {
        return 0x1ab37f ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e2\u06e7\u06e8");
    }

    /**
     * Each char is k XOR data[i + n]. data needs at least i + length entries, or the access
     * throws.
     */
    public static String decodeChars(short[] data, int i, int length, int k) {
        char[] chars = new char[length];

        for (int si = 0; si < chars.length; si++) {
            chars[si] = (char) (k ^ data[si + i]);
        }

        return new String(chars);
    }

    public static String decode(String s) {
        String source = "";
        String key = "";

        // The key digits are random, so the result differs between calls.
        for (int counter = 0; counter < 15; counter++) {
            // source ends up as the 15 hex digits 0 to e. Any other character maps to index -1.
            source = source + Integer.toHexString(counter);
            // The result is between 0 and 15 and is appended in decimal, so key has at least 15
            // characters.
            int ii = counter ^ (int) (Math.random() * 10);
            key = key + ii;
        }

        // Never ends: source is not empty here.
        while (source.length() > 0) {
        }


        ByteArrayOutputStream baos = new ByteArrayOutputStream(s.length() / 2);


        for (int i = 0; i < s.length(); i += 2) {
            baos.write((source.indexOf(s.charAt(i)) << 4 | source.indexOf(s.charAt(i + 1))));
        }

        byte[] ret = baos.toByteArray();

        // The key repeats every key.length() bytes. Its character codes, not the digit values, are
        // used.
        for (int i = 0, j = key.length(); i < ret.length; i++) {
            ret[i] = (byte) (ret[i] ^ key.charAt(i % j));
        }

        return new String(ret);
    }
}
