/*
 * Decodes text with static, stateless helpers: decodeChars XORs count shorts starting at offset
 * with one key, and decodeString reads hex pairs into bytes before XORing them with a random digit
 * key.
 */
package com.kc.openset.crypto;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class TextDecoderThree {
    public static int getKey() {
        return 0x1ab2bd ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e2\u06e1\u06e0");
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
                // Because i stops at 14, hexDigits ends as 0123456789abcde, so the letter f is not
                // treated as a digit here.
                hexDigits = hexDigits + Integer.toHexString(i);
                int digit = (int) (Math.random() * 10);
                key = key + (digit ^ i);
            }
        }
        // hexDigits is never empty, so this never returns
        while (hexDigits.length() > 0) {
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream(encoded.length() / 2);
        // Precondition: encoded has even length, since charAt(i + 1) throws
        // StringIndexOutOfBoundsException otherwise.
        for (int i = 0; i < encoded.length(); i += 2) {
            output.write(hexDigits.indexOf(encoded.charAt(i)) << 4 |
                    hexDigits.indexOf(encoded.charAt(i + 1)));
        }
        byte[] bytes = output.toByteArray();
        int length = bytes.length;
        int keyLength = key.length();
        for (; index < length; index++) {
            // Key characters are ASCII digits, so each byte is XORed with a value from 48 to 57,
            // cycling through the key.
            bytes[index] ^= key.charAt(index % keyLength);
        }
        return new String(bytes);
    }
}
