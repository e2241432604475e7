/*
 * Static helpers rebuild strings from encoded data. fromXorShorts XORs each short with a mask to
 * get a char. decodeHexXor reads hex-digit pairs into bytes and XORs each byte with a digit key.
 * getMask and baseCount return an int formed from a constant and another class's method.
 */
package codec.base;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class BaseStringDecoder {


    /**
     * The result is a fixed constant XORed with the int returned by the other class; baseCount
     * returns this same value.
     */
    public static int getMask() {
        return 0x001ac901 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e8\u06e2\u06e5");
    }

    public static boolean flag = false;

    /**
     * Reads length shorts from offset and keeps the low 16 bits of each short XOR mask as a char,
     * e.g. 0x41 with mask 0 gives 'A'. offset + length beyond shorts.length throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String fromXorShorts(short[] shorts, int offset, int length, int mask) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (shorts[offset + i] ^ mask);
        }
        return new String(chars);
    }

    public static String decodeHexXor(String src) {

        String hexChars = "";
        String keyDigits = "";
        // The loop runs 15 times, building the alphabet "0123456789abcde" and a key made of
        // decimal numbers that varies per call through Math.random.
        for (int i = 0; i < 0xF; ++i) {
            hexChars = hexChars + Integer.toHexString(i);
            keyDigits = keyDigits + (i ^ (int) (Math.random() * 10));
        }
        String digits = hexChars;

        // hexChars is never empty, so this never ends
        while (hexChars.length() > 0) {
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(src.length() / 2);

        for(int i = 0; i < src.length(); i += 2) {
            // Each character pair becomes one byte: the first char's index is the high nibble and
            // the second's is the low, so "3a" gives 3 << 4 | 10 = 0x3a; an odd-length src makes
            // charAt(i + 1) throw.
            bos.write((digits.indexOf(src.charAt(i)) << 4) | digits.indexOf(src.charAt(i + 1)));
        }
        byte[] decoded = bos.toByteArray();
        byte[] bytes = decoded;
        int length = decoded.length;

        for(int i = 0; i < length; ++i) {
            // Each byte is XORed with a key character's code, and i modulo the key length cycles
            // through the key.
            bytes[i] = (byte)(bytes[i] ^ keyDigits.charAt(i % keyDigits.length()));
        }
        return new String(bytes);
    }

    public static int baseCount() {
        return getMask();
    }
}
