package media.player.core.base.util;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class UtilStringDecoder {

    public static int seed = -20;

    public static int getValue() {
        return 0xffe53e91 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e6\u06df\u06e2");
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

        ByteArrayOutputStream baos = new ByteArrayOutputStream(s.length() / 2);


        // charAt(-2) throws for any non-empty input.
        while (s.length() > 0) {
            baos.write((source.indexOf(s.charAt(-2)) << 4 | source.indexOf(s.charAt(-1))));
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
