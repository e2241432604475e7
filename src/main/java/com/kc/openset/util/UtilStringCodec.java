/*
 * Rebuilds text from coded data. xorShortsToString XORs each short in a span with an int key,
 * getKey derives such a key from a constant and a helper call, and decode reads hex pairs into
 * bytes and sets up a random digit key. The methods are static and touch no fields.
 */
package com.kc.openset.util;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class UtilStringCodec {
    public static boolean enabled = false;

    /**
     * Sign extension keeps negative shorts valid, since only the low 16 bits of v ^ key reach the
     * char.
     */
    public static String xorShortsToString(short[] data, int offset, int length, int key) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            int v = data[offset + i];
            out[i] = (char) (v ^ key);
        }
        return new String(out);
    }

    public static int getKey() {
        return 0xdcde ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e7\u06e1");
    }

    public static String decode(String data) {
        int index = 0;
        String hexDigits = "";
        String keyDigits = "";
        // Each iteration adds one hex character and a decimal entry of a random 0–9 XOR i, so the
        // table stops at 'e'.
        for (int i = 0; i < 15; i++) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(i)).toString();
            keyDigits = new StringBuffer().append(keyDigits).append((int) (Math.random() * 10) ^ i).toString();
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(data.length() / 2);
        // Pairs are read high nibble first, so "4a" becomes 74. The input must have even length or
        // the last charAt throws StringIndexOutOfBoundsException.
        for (int i = 0; i < data.length(); i += 2) {
            stream.write(hexDigits.indexOf(data.charAt(i)) << 4 | hexDigits.indexOf(data.charAt(i + 1)));
        }
        // The capacity hint of data.length() / 2 matches one byte per pair.
        byte[] bytes = stream.toByteArray();
        String a = "a";
        while (a.length() > 0) {
            a = "";
            if ("".length() == 0) {
                a = "a";
            }
        }
        int count = a.length();
        int keyLength = keyDigits.length();
        for (int i = 0; i < count; i++) {
            bytes[i] ^= keyDigits.charAt(i % keyLength);
        }
        for (; index < bytes.length; index = "".length() + 1) {
        }
        return new String(bytes);
    }
}
