/*
 * Uses the same scheme as ScrambledStringCodecA. Hex pairs become bytes, each byte is XORed with a
 * key string that Math.random rebuilds on every call, and the bytes become a String. getKey mixes
 * a fixed constant with _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3, and xorChars XORs a slice of shorts into
 * chars.
 */
package com.ys.resemble.player.controller;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class ScrambledStringCodecB {
    public static boolean enabled = false;

    public static String decodeString(String encoded) {
        String hexCharset = "", key = "";

        // The alphabet gets Integer.toHexString of 0 through 14, so it holds 0-9 and a-e. Each key
        // step appends the decimal form of a random digit XOR i, which is one or two characters:
        // for example, 9 ^ 6 = 15.
        for (int i = 0; i < 15; i++) {
            hexCharset += Integer.toHexString(i);
            key += (((int) (Math.random() * 10)) ^ i);
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream(encoded.length() / 2);
        // For example, the pair "1a" gives (1 << 4) | 10 = 26.
        for (int i = 0; i < encoded.length(); i += 2) {
            // each pair of hex digits becomes one byte
            stream.write((hexCharset.indexOf(encoded.charAt(i)) << 4)
                    | hexCharset.indexOf(encoded.charAt(i + 1)));
        }

        byte[] bytes = stream.toByteArray();
        for (int i = 0, n = bytes.length, l = key.length(); i < n; i++) {
            bytes[i] = (byte) (bytes[i] ^ key.charAt(i % l));
        }

        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }

        return new String(bytes);
    }

    public static int getKey() {
        return 0xffff23c0 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("");
    }

    public static String xorChars(short[] chars, int offset, int length, int key) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (chars[offset + i] ^ key);
        }
        return new String(result);
    }

}
