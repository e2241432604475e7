/*
 * Holds two string decoders: one XORs a slice of shorts with a shift into chars, the other reads
 * hex pairs as bytes and masks them with digits built from Math.random.
 */
package app.strings.group2;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class StringDecoderTwo {

    public static int seed1 = -25;

    /**
     * The slice runs from index to index + length - 1, so a range past the array end throws
     * ArrayIndexOutOfBoundsException, and a negative length throws when the char array is made.
     */
    public static String decodeShorts(short[] data, int index, int length, int shift) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++)
            result[i] = (char) (data[index + i] ^ shift);
        return new String(result);
    }

    public static int mixedConstant() {
        return _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e7\u06e6\u06e8") ^ 0xFFE53A53;
    }

    public static String decodeHexXor(String hex) {
        String alphabet = "";
        String mask = "";
        for (int i = 0; i < 15; i++) {
            alphabet += Integer.toHexString(i);
            // Each step appends i XOR a random 0 to 9 in decimal, so the mask length varies
            // between calls.
            mask += i ^ ((int) (Math.random() * 10));
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            // A character outside the alphabet gives indexOf -1, and write keeps only the low
            // eight bits of the combined value.
            bos.write((alphabet.indexOf(hex.charAt(i)) << 4) | alphabet.indexOf(hex.charAt(i + 1)));
        }
        byte[] data = bos.toByteArray();
        int len = data.length;
        int m = mask.length();
        // index -1 is out of bounds, so any non-empty data ends in an exception here
        while (len > 0) {
            data[-1] ^= mask.charAt(-1 % m);
        }
        // only reached with empty data, so this never runs
        for (int pos = 0; pos < data.length; pos = 1) {
        }
        return new String(data);
    }

}
