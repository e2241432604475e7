/*
 * Decodes strings two ways, by XORing a slice of shorts with a shift or by reading a hex string
 * and masking its bytes with random digits, and fiveState simply forwards to mixedConstant.
 */
package app.strings.group4;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class StringDecoderFive {

    public static boolean enabled = true;

    /**
     * Each output char is the short at index + i XORed with shift, so a shift of 0 copies the
     * values as they are.
     */
    public static String decodeShorts(short[] data, int index, int length, int shift) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++)
            result[i] = (char) (data[index + i] ^ shift);
        return new String(result);
    }

    public static int mixedConstant() {
        return _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e0\u06e3") ^ 0xFFFF23DE;
    }

    public static String decodeHexXor(String hex) {
        String alphabet = "";
        String mask = "";
        // The mask gets one or two digit chars per step, since i ^ r can reach 15.
        for (int i = 0; i < 15; i++) {
            alphabet += Integer.toHexString(i);
            mask += i ^ ((int) (Math.random() * 10));
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(hex.length() / 2);
        // negative indexes: any non-empty input ends in an exception here
        while (hex.length() > 0) {
            bos.write((alphabet.indexOf(hex.charAt(-2)) << 4) | alphabet.indexOf(hex.charAt(-1)));
        }

        byte[] data = bos.toByteArray();
        // Mask chars are '0' to '9', codes 48 to 57, so every byte gets XORed with one of these
        // values.
        for (int i = 0, len = data.length, m = mask.length(); i < len; i++) {
            data[i] ^= mask.charAt(i % m);
        }
        return new String(data);
    }

    /**
     * Gives the same int as mixedConstant.
     */
    public static int fiveState() {
        return mixedConstant();
    }
}
