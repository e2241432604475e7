/*
 * Decodes text with static helpers that share no state: decodeChars XORs a slice of shorts with
 * one key into chars, and decodeString turns hex pairs into bytes, then XORs them with a digit key
 * rebuilt from Math.random on each call.
 */
package com.kc.openset.codec;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class TextDecoderTwo {
    public static int getKey() {
        return 0x1aaf79 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e1\u06e6\u06e1");
    }

    public static int seed = 0x35;

    public static String decodeChars(final short[] encoded, final int offset, final int count,
                                     final int key) {
        final char[] chars = new char[count];
        for (int i = 0; i < chars.length; i++) {
            // The short is sign-extended, XORed with key, and the cast keeps the low 16 bits: 0x48
            // ^ 0x20 gives 0x68, which is 'h'.
            chars[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static String decodeString(String encoded) {
        int index = 0;
        String hexDigits = "";
        String key = "";

        for (int i = 0; i < 15; i++) {
            {
                hexDigits = hexDigits + Integer.toHexString(i);
                int digit = (int) (Math.random() * 10);
                // Each digit ^ i lies between 0 and 15, adding one or two characters, so the key
                // ends up 15 to 30 digits long.
                key = key + (digit ^ i);
            }
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            output.write(hexDigits.indexOf(encoded.charAt(i)) << 4 |
                    hexDigits.indexOf(encoded.charAt(i + 1)));
        }
        byte[] bytes = output.toByteArray();
        int length = bytes.length;
        int keyLength = key.length();
        for (int i = 0; i < length; i++) {
            bytes[i] ^= key.charAt(i % keyLength);
        }
        // index never grows past 1, so this spins forever for two or more bytes
        for (; index < bytes.length; index = "".length() + 1) {
        }
        return new String(bytes);
    }
}
