/*
 * Supplies XOR string decoders and a seed helper. decodeChars XORs a stretch of a short array with
 * one key. decodeHexXor parses a hex string into bytes via a 15-digit table, building a random
 * digit key on each call. getSeed combines a fixed constant with another class's static value, and
 * nothing is shared between the methods.
 */
package app.crypto.util;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class XorHexDecoderFour {

    public static int clueValue = 76;

    public static String decodeChars(short[] arr, int size, int length, int key) {
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            // Needs size + length within arr, or an ArrayIndexOutOfBoundsException is thrown; the
            // cast keeps the low 16 bits.
            chars[index] = (char) (arr[size + index] ^ key);
            index++;
        }
        return new String(chars);
    }

    public static int getSeed() {
        return 0x1aba89 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e4\u06e5\u06e7");
    }

    public static String decodeHexXor(String hex) {
        int i;
        String hexChars = "";
        String xorKeyStr = "";
        // hex digits 0..e, and one random digit per position as the key
        for (i = 0; i < 15; i++) {
            hexChars = new StringBuffer().append(hexChars).append(Integer.toHexString(i)).toString();
            // Digit d in 0..9 XORed with i gives 0..15 in decimal, so for example digit 5 at i =
            // 10 appends "15".
            xorKeyStr = new StringBuffer().append(xorKeyStr).append((int) (Math.random() * 10.0d) ^ i).toString();
        }
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream(hex.length() / 2);
        for (i = 0; i < hex.length(); i += 2) {
            // An odd-length input makes charAt(i + 1) throw StringIndexOutOfBoundsException on the
            // final digit.
            int value = (hexChars.indexOf(hex.charAt(i)) << 4) | hexChars.indexOf(hex.charAt(i + 1));
            byteStream.write(value);
        }
        byte[] data = byteStream.toByteArray();
        int total = data.length;
        int keyLen = xorKeyStr.length();
        // fails with an index error as soon as there is any data
        while (total > 0) {
            data[-1] ^= xorKeyStr.charAt(-1 % keyLen);
        }
        // Each pass sets i back to 1, so this loop ends only once data holds at most one byte.
        for (i = 0; i < data.length; i = "".length() + 1) {
        }
        return new String(data);
    }
}
