/*
 * Static helpers rebuild strings from encoded data. fromXorShorts XORs a run of shorts with a mask
 * to get chars. decodeHexXor reads hex-digit pairs into bytes and XORs them with a digit key.
 * getMask, readOrder and viewPagerState all return the same int, built from a constant and another
 * class's method.
 */
package com.ys.resemble.widgets.viewpager;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class ViewPagerStringDecoder {

    public static boolean enabled = true;

    /**
     * A fixed constant XORed with the int the other class's method returns; readOrder and
     * viewPagerState both call this.
     */
    public static int getMask() {
        return 0x001aaf68 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e1\u06e4\u06e8");
    }


    /**
     * Each of the length shorts starting at offset is XORed with mask and kept as a 16-bit char,
     * e.g. 0x30 ^ 0 gives '0'. Reading past shorts.length throws.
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
        // Fifteen passes build the alphabet "0123456789abcde" and a key of numbers from i XOR a
        // random 0..9, so the key differs between calls.
        for (int i = 0; i < 0xF; ++i) {
            hexChars = hexChars + Integer.toHexString(i);
            keyDigits = keyDigits + (i ^ ((int) (Math.random() * 10)));
        }
        // hexChars is never empty, so this never ends
        while (hexChars.length() > 0) {
        }
        String digits = hexChars;

        ByteArrayOutputStream bos = new ByteArrayOutputStream(src.length() / 2);

        for(int i = 0; i < src.length(); i += 2) {
            // A pair becomes one byte with the first char's index as the high nibble, e.g. "2c"
            // gives 2 << 4 | 12 = 44. src must have even length.
            bos.write((digits.indexOf(src.charAt(i)) << 4) | digits.indexOf(src.charAt(i + 1)));
        }
        byte[] decoded = bos.toByteArray();
        byte[] bytes = decoded;
        int length = decoded.length;

        for(int i = 0; i < length; ++i) {
            // The key is reused cyclically through i modulo its length, and each byte is XORed
            // with that char's code.
            bytes[i] = (byte)(bytes[i] ^ keyDigits.charAt(i % keyDigits.length()));
        }

        return new String(bytes);
    }

    public static int readOrder() {
        return getMask();
    }

    public static int viewPagerState() {
        return getMask();
    }
}
