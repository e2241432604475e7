package media.extractor.adts;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class AdtsStringDecoder {

    public static int key = 75;

    public static int getValue() {
        return 0x1aba54 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e4\u06e4\u06e5");
    }

    /**
     * Each char is k XOR data[i + n]. data needs at least i + length entries. For example, k 5 and
     * 0x61 give 'd'.
     */
    public static String decodeChars(short[] data, int i, int length, int k) {
        char[] chars = new char[length];

        for (int si = 0; si < chars.length; si++) {
            chars[si] = (char) (k ^ data[si + i]);
        }

        return new String(chars);
    }

    public static String decode(String s) {
        int index = 0;
        String source = "";
        String key = "";

        // The key digits are random, so the result differs between calls.
        for (int counter = 0; counter < 15; counter++) {
            // source ends up as the 15 hex digits 0 to e. 'f' and any other character map to index
            // -1.
            source = source + Integer.toHexString(counter);
            // The result is between 0 and 15 and is appended in decimal, so key has at least 15
            // characters.
            int ii = counter ^ (int) (Math.random() * 10);
            key = key + ii;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(s.length() / 2);


        // Input is read in pairs. An odd length throws at charAt(i + 1). For example, "1a" gives 1
        // << 4 | 10 = 26.
        for (int i = 0; i < s.length(); i += 2) {
            baos.write((source.indexOf(s.charAt(i)) << 4 | source.indexOf(s.charAt(i + 1))));
        }

        byte[] ret = baos.toByteArray();
        int length = ret.length;
        int j = key.length();

        // Index -1 throws as soon as any byte was decoded.
        while (length > 0) {
            ret[-1] ^= key.charAt(-1 % j);
        }

        // Spins forever when more than one byte was decoded.
        for (; index < ret.length; index = "".length() + 1) {
        }

        return new String(ret);
    }
}
