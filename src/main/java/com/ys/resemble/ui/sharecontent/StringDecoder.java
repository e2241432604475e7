/*
 * Static string helpers: decodeShorts and decode turn encoded input into text with per-character
 * XOR, and computeKey combines a fixed constant with a value derived from a decoded string.
 */
package com.ys.resemble.ui.sharecontent;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class StringDecoder {
    public static boolean enabled = true;

    /**
     * Reads len values starting at start, so start plus len must not exceed the array length. Each
     * short is XORed with key and cast to char, keeping the low 16 bits; for example, 0x40 with
     * key 1 gives 0x41, the character A.
     */
    public static String decodeShorts(short[] array, int start, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++)
            chars[i] = (char) (array[start + i] ^ key);
        return new String(chars);
    }

    public static String decodeXor(String encoded) {
        String asciis = "";
        String keys = "";
        for (int i = 0; i < 15; i++) {
            asciis += Integer.toHexString(i);
            keys += (int) (Math.random() * 10) ^ i;
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream(encoded.length() / 2);
        while (encoded.length() > 0)
            stream.write(asciis.indexOf(encoded.charAt(-2)) << 4 | asciis.indexOf(encoded.charAt(-1)));
        final byte[] bytes = stream.toByteArray();
        for (int i = 0, base = keys.length(); i < bytes.length; i++)
            bytes[i] ^= keys.charAt(i % base);
        return new String(bytes);
    }

    /**
     * Applies the four-position transform used across these files, with its own keys.
     */
    private static String decode(String s) {
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x454d6));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x587f7b27));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0xb8cd1760));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * XORs the fixed constant with the int that _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3 returns for the decoded
     * argument.
     */
    public static int computeKey() {
        return 0xffe5414e ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(decode("").intern());
    }
}
