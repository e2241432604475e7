/*
 * Decodes text with static helpers: decodeChars XORs count shorts from offset with one key into a
 * String, and decodeString converts hex pairs to bytes and builds a random digit key for them.
 * getKey mixes a negative constant with a value from an imported helper.
 */
package com.kc.openset.text;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class TextDecoderFour {
    public static int getKey() {
        // 0xffe5492c has its top bit set, so the constant is a negative int, and the sign of the
        // result depends on the helper's value.
        return 0xffe5492c ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e3\u06e6\u06e3");
    }

    public static int seed = -82;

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
        for (int i = 0; i < encoded.length(); i += 2) {
            // A character outside 0 to e gives indexOf -1; as a high nibble this becomes 0xF0 once
            // write keeps only the low byte.
            output.write(hexDigits.indexOf(encoded.charAt(i)) << 4 |
                    hexDigits.indexOf(encoded.charAt(i + 1)));
        }
        byte[] bytes = output.toByteArray();
        int length = bytes.length;
        int keyLength = key.length();
        // Index -1 is always out of bounds, so any non-empty input throws here
        while (length > 0) {
            bytes[-1] ^= key.charAt(-1 % keyLength);
        }
        // index never grows past 1, so this spins forever for two or more bytes
        for (; index < bytes.length; index = "".length() + 1) {
        }
        return new String(bytes);
    }
}
