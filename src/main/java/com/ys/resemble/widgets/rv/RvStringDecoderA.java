/*
 * Recovers strings from encoded input by XOR. decodeChars maps each element of a slice of a short
 * array to a char by XOR with a caller-supplied value. decodeString reads the input as hex
 * character pairs, turns each pair into a byte and combines the bytes with a salt built from
 * random digits. magicValue XORs a constant with a result from another class.
 */
package com.ys.resemble.widgets.rv;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class RvStringDecoderA {
    public static boolean enabled = false;

    public static int magicValue() {
        return 0x1ab24d ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e2\u06e0\u06e7");
    }

    /**
     * Element key + i becomes char i; for example, key 0 and len 4 read the first four elements,
     * and any range past the array's end throws.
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
        // Builds the fifteen-character alphabet 0 to e and a salt whose length varies with the
        // random digits drawn.
        for (int i = 0; i < 15; i++) {
            ALPHABET_HEX += Integer.toHexString(i);
            ALPHABET_SALT += (i ^ (int) (Math.random() * 10));
        }

        ByteArrayOutputStream byteOut = new ByteArrayOutputStream(encoded.length() / 2);

        for (int i = 0; i < encoded.length(); ) {
            // Pair "2b" gives 2 << 4 = 32 OR 11 = 43; the input must have even length.
            byteOut.write((ALPHABET_HEX.indexOf(encoded.charAt(i)) << 4) | (ALPHABET_HEX.indexOf(encoded.charAt(i + 1))));
            i += 2;
        }

        byte[] byteArr = byteOut.toByteArray();


        int slen = byteArr.length;
        int saltLen = ALPHABET_SALT.length();

        // Index -1 throws for any non-empty result
        while (slen > 0) {
            byteArr[-1] ^= ALPHABET_SALT.charAt(-1 % saltLen);
        }


        for (int i = 0; i < byteArr.length; i = "".length() + 1) {
        }

        return new String(byteArr);
    }
}
