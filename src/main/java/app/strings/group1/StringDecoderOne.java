/*
 * Turns encoded data back into strings: decodeShorts XORs a slice of a short array with a key, and
 * decodeHexXor parses hex pairs into bytes before masking them with a digit string built fresh on
 * each call.
 */
package app.strings.group1;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class StringDecoderOne {

    public static int seed0 = 36;

    /**
     * Reads length shorts from data starting at index and XORs each with shift, keeping the low 16
     * bits as a char; for example 0x41 ^ 0x20 gives 'a'.
     */
    public static String decodeShorts(short[] data, int index, int length, int shift) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++)
            result[i] = (char) (data[index + i] ^ shift);
        return new String(result);
    }

    public static int mixedConstant() {
        return _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e6\u06e1") ^ 0xFFFF2317;
    }

    public static String decodeHexXor(String hex) {
        String alphabet = "";
        String mask = "";
        // Builds the alphabet "0123456789abcde" and a mask of decimal digits that changes with
        // each call.
        for (int i = 0; i < 15; i++) {
            alphabet += Integer.toHexString(i);
            mask += i ^ ((int) (Math.random() * 10));
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            // Each pair gives one byte, so "4a" yields 4 << 4 | 10 = 74; an odd-length input
            // throws at charAt(i + 1).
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
