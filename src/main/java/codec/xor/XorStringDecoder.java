/*
 * Static helpers rebuild strings from encoded data. fromXorShorts XORs a run of shorts with a mask
 * to get chars. decodeHexXor parses hex-digit pairs into a byte array against a 15-character
 * alphabet and a key string built per call. getMask gives an int from a constant and another
 * class's method.
 */
package codec.xor;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class XorStringDecoder {

    /**
     * The result is a fixed constant XORed with the int that the other class's method returns for
     * its argument.
     */
    public static int getMask() {
        return 0x001aa800 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06df\u06e8\u06e7");
    }

    public static int key = -37;

    /**
     * Each of the length shorts starting at offset is XORed with mask and narrowed to a char, e.g.
     * 0x61 ^ 0 gives 'a'. The range offset..offset+length-1 must lie inside shorts.
     */
    public static String fromXorShorts(short[] shorts, int offset, int length, int mask) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (shorts[offset + i] ^ mask);
        }
        return new String(chars);
    }

    public static String decodeHexXor(String src) {
        String lhs = "";
        String key = "";
        // This builds "0123456789abcde" as the digit alphabet and a key of decimal numbers, each i
        // XOR a random 0..9, so the key varies from call to call.
        for (int i = 0; i < 0xF; ++i) {
            lhs = lhs + Integer.toHexString(i);
            key = key + (i ^ (int) (Math.random() * 10));
        }
        String lhs2 = lhs;

        ByteArrayOutputStream bos = new ByteArrayOutputStream(src.length() / 2);
        for(int i = 0; i < src.length(); i += 2) {
            // index['0'] is 0, index['1'] is 1, index['2'] is 2
            int first = lhs2.indexOf(src.charAt(i)); // index of char '0' or '1' ...
            int second = lhs2.indexOf(src.charAt(i + 1));

            // The first char's index is shifted into the high nibble and ORed with the second's,
            // e.g. "1b" gives 1 << 4 | 11 = 27. Since the loop reads two chars per step, src needs
            // an even length.
            int hex = (first << 4) | second;
            bos.write(hex);
        }

        byte[] b2 = bos.toByteArray();
        int len = b2.length;
        int keyLen = key.length();
        // index -1 makes this throw for any non-empty result
        while (len > 0) {
            b2[-1] ^= key.charAt(-1 % keyLen);
        }
        // never ends when more than one byte was decoded
        for (int i = 0; i < b2.length; i = "".length() + 1) {
        }
        return new String(b2);
    }
}
