/*
 * Rebuilds strings from encoded input with XOR. decodeChars XORs a slice of a short array with a
 * given value and makes one char from each element. decodeString reads hex pairs into bytes and
 * XORs each byte with a per-call salt of random digits. magicValue XORs a constant with a value
 * taken from another class.
 */
package com.ys.resemble.widgets.rv;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class RvStringDecoderC {

    public static int seed = 71;

    public static int magicValue() {
        return 0x1ac158 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e6\u06e0\u06e4");
    }

    /**
     * Covers indexes key to key + len - 1; with len 0 the result is an empty string.
     */
    public static String decodeChars(short[] encoded, int key, int len, int magic) {
        char[] chars = new char[len];
        for (int i = 0; i < len; ++i) {
            chars[i] = (char) ((char) (encoded[key + i] ^ magic));
        }
        return new String(chars);
    }

    public static String decodeString(String encoded) {
        String ALPHABET_HEX = "";
        String ALPHABET_SALT = "";
        // Round i appends hex digit i to the alphabet, giving 0 to e, and appends the decimal form
        // of i XOR a random number from 0 to 9 to the salt.
        for (int i = 0; i < 15; i++) {
            ALPHABET_HEX += Integer.toHexString(i);
            ALPHABET_SALT += (i ^ (int) (Math.random() * 10));
        }

        // ALPHABET_HEX is never empty, so this loop does not finish
        while (ALPHABET_HEX.length() > 0) {
        }

        ByteArrayOutputStream byteOut = new ByteArrayOutputStream(encoded.length() / 2);

        // Character pair "3c" gives 3 << 4 = 48 OR 12 = 60; odd-length input throws on the last
        // pair.
        for (int i = 0; i < encoded.length(); ) {
            byteOut.write(
                (ALPHABET_HEX.indexOf(encoded.charAt(i)) << 4)
                    | (ALPHABET_HEX.indexOf(encoded.charAt(i + 1)))
            );
            i += 2;
        }

        byte[] byteArr = byteOut.toByteArray();


        int slen = byteArr.length;
        int saltLen = ALPHABET_SALT.length();

        // The salt repeats through i mod saltLen, so inputs longer than the salt wrap around to
        // its start.
        for (int i = 0; i < slen; ) {
            byteArr[i] = (byte) (byteArr[i] ^ ALPHABET_SALT.charAt(i % saltLen));
            i += 1;
        }


        return new String(byteArr);
    }
}
