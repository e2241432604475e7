/*
 * Rebuilds text through static helpers with no shared state. decodeChars turns count shorts from
 * offset into chars by XOR with one key, while decodeString parses two hex characters per byte,
 * XORs each byte with a key of decimal digits made from Math.random, and returns the bytes as a
 * String.
 */
package com.kc.openset.decoder;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class TextDecoderOne {
    public static int getKey() {
        return 0x1ab6c5 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e3\u06e5\u06e2");
    }

    public static boolean enabled = false;

    public static String decodeChars(final short[] encoded, final int offset, final int count,
            final int key) {
        final char[] chars = new char[count];
        for (int i = 0; i < chars.length; i++) {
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
                key = key + (digit ^ i);
            }
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream(encoded.length() / 2);
        // Odd-length input makes charAt(i + 1) throw StringIndexOutOfBoundsException.
        for (int i = 0; i < encoded.length(); i += 2) {
            // The first character gives the high nibble and the second the low one: a3 gives 10 <<
            // 4 | 3 = 163.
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
        // new String(bytes) decodes with the platform default charset.
        return new String(bytes);
    }
}
