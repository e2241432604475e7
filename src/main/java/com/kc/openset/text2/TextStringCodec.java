/*
 * Rebuilds text from coded data through static methods with no shared state. xorShortsToString
 * flips a span of shorts with an int key, getKey combines a constant with a helper call, and
 * decode XORs hex-derived bytes with a random digit key before building a String.
 */
package com.kc.openset.text2;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class TextStringCodec {
    public static boolean enabled = false;

    /**
     * The result is the constant with its bits flipped by whatever the helper returns for this
     * string.
     */
    public static int getKey() {
        return 0xffe5491e ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e3\u06e6\u06e3");
    }

    /**
     * Length zero returns an empty string. For longer spans, offset + length beyond the array
     * throws ArrayIndexOutOfBoundsException.
     */
    public static String xorShortsToString(short[] data, int offset, int length, int key) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            int v = data[offset + i];
            out[i] = (char) (v ^ key);
        }
        return new String(out);
    }

    public static String decode(String data) {
        int index = 0;
        String hexDigits = "";
        String keyDigits = "";
        // The hex table is "0123456789abcde". Key digits come from Math.random, so repeated calls
        // need not agree.
        for (int i = 0; i < 15; i++) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(i)).toString();
            keyDigits = new StringBuffer().append(keyDigits).append((int) (Math.random() * 10) ^ i).toString();
        }
        // Empty data skips the loop and yields "".
        ByteArrayOutputStream stream = new ByteArrayOutputStream(data.length() / 2);
        while (data.length() > 0) {
            stream.write(hexDigits.indexOf(data.charAt(-2)) << 4 | hexDigits.indexOf(data.charAt(-1)));
        }
        byte[] bytes = stream.toByteArray();
        int byteCount = bytes.length;
        int keyLength = keyDigits.length();
        for (; index < byteCount; index++) {
            bytes[index] ^= keyDigits.charAt(index % keyLength);
        }
        return new String(bytes);
    }
}
