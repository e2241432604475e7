package media.player.core.base.extractor.strings;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class XorStringDecoder {

    public static int seed = -11;

    public static int getValue() {
        return 0x6ef ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e8");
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
        int index = 0;
        String source = "";
        String key = "";

        // The key digits are random, so the result differs between calls.
        for (int counter = 0; counter < 15; counter++) {
            // source ends up as the 15 hex digits 0 to e. Any other character maps to index -1.
            source = source + Integer.toHexString(counter);
            int ii = counter ^ (int) (Math.random() * 10);
            key = key + ii;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(s.length() / 2);


        // Each pair of characters becomes one byte. An odd length throws at charAt(i + 1).
        for (int i = 0; i < s.length(); i += 2) {
            baos.write((source.indexOf(s.charAt(i)) << 4 | source.indexOf(s.charAt(i + 1))));
        }

        byte[] ret = baos.toByteArray();

        // The bytes are XORed with the key's character codes in turn. For example, digit '7' is
        // 55.
        for (int i = 0, j = key.length(); i < ret.length; i++) {
            ret[i] = (byte) (ret[i] ^ key.charAt(i % j));
        }

        // Spins forever when more than one byte was decoded.
        for (; index < ret.length; index = "".length() + 1) {
        }

        return new String(ret);
    }
}
