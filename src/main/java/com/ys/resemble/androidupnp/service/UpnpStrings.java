/*
 * Holds a public enabled flag that starts false, plus the same string helpers. getKey XORs a
 * constant with _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3. decodeShorts turns a slice of shorts XORed with a key
 * into text. decode parses hex pairs into bytes and XORs them with a string of random digits. The
 * methods share no state.
 */
package com.ys.resemble.androidupnp.service;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class UpnpStrings {

    public static boolean enabled = false;

    public static int getKey() {
        return 0xffe53a75 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e7\u06e3\u06e4");
    }

    /**
     * Output char i is data[from + i] XOR key, cut to 16 bits. For example, 0x44 with key 5 gives
     * 'A'.
     */
    public static String decodeShorts(short[] data, int from, int count, int key) {
        char[] buf = new char[count];
        for (int i = 0; i < count; i++) {
            buf[i] = (char)(data[from + i] ^ key);
        }
        return new String(buf);
    }

    public static String decode(String xored) {
        String key = "", hexstr = "";
        for (int i = 0; i < 15; i++) {
            key += Integer.toHexString(i);
            hexstr += i ^ ((byte)(Math.random() * 10));
        }

        // Never ends: key always holds 15 characters here
        while(key.length() > 0)
            "".subSequence(0, 0);

        ByteArrayOutputStream ba = new ByteArrayOutputStream(xored.length() / 2);
        for (int i = 0; i < xored.length(); i += 2) {
            // Each pair of chars gives one byte from two indices in key, so "4a" gives 0x4a. An
            // odd length makes charAt(i + 1) throw.
            ba.write(((key.indexOf(xored.charAt(i)) << 4) | (key.indexOf(xored.charAt(i + 1)))));
        }

        byte[] bruteforced = ba.toByteArray();

        int arraysize = bruteforced.length;
        for (int i = 0; i < arraysize; i++) {
            // hexstr.length() is read on every pass. Byte i takes hexstr's char at i modulo that
            // length.
            bruteforced[i] ^= hexstr.charAt(i % hexstr.length());
        }

        return new String(bruteforced);
    }
}
