/*
 * Holds a public flag and three static string helpers that share no state and need no call order.
 * _ۣۤۡۦ XORs a fixed constant with a value from _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3. _ۨۥۤۤ XORs a slice of
 * shorts with a key to make text. ۥۤۦۣ reads hex pairs into bytes and mixes them with a string of
 * random digits.
 */
package com.trello.rxlifecycle2.android;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class _u6dfu6dfu6dfu6e3u6e7 {

    public static boolean _۟۟۠ۡۡ = true;

    public static int _ۣۤۡۦ() {
        return 0xffe54c82 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e2\u06e8\u06e8");
    }

    /**
     * Each char is data[from + i] XOR key, cut to 16 bits. For example, data {0x44} with key 5
     * gives "A" (0x41). The slice must fit inside data, and a count of 0 gives an empty string.
     */
    public static String _ۨۥۤۤ(short[] data, int from, int count, int key) {
        char[] buf = new char[count];
        for (int i = 0; i < count; i++) {
            buf[i] = (char)(data[from + i] ^ key);
        }
        return new String(buf);
    }

    public static String ۥۤۦۣ(String xored) {
        int pos = 0;
        String key = "", hexstr = "";
        // key becomes "0123456789abcde". For each i, hexstr appends the decimal text of i XOR a
        // random 0..9, so its content and length change from call to call.
        for (int i = 0; i < 15; i++) {
            key += Integer.toHexString(i);
            hexstr += i ^ ((byte)(Math.random() * 10));
        }

        ByteArrayOutputStream ba = new ByteArrayOutputStream(xored.length() / 2);
        for (int i = 0; i < xored.length(); i += 2) {
            // Each pair of chars makes one byte: the first char's index in key is the high nibble
            // and the second's is the low one, so "4a" gives 0x4a. An odd-length input makes
            // charAt(i + 1) throw.
            ba.write(((key.indexOf(xored.charAt(i)) << 4) | (key.indexOf(xored.charAt(i + 1)))));
        }

        byte[] bruteforced = ba.toByteArray();

        // Never ends: aes_key is set back to "a" on every pass
        String aes_key = "a";
        while (aes_key.length() > 0) {
            aes_key = "";
            java.lang.String buh = "";
            if (buh.length() == 0) {
                aes_key = "a";
            }
        }

        int arraysize = aes_key.length();
        int the_size = hexstr.length();

        for (int i = 0; i < arraysize; i++) {
            bruteforced[i] ^= hexstr.charAt(i % the_size);
        }

        // Loops forever when more than one byte was decoded
        for (; pos < bruteforced.length; pos = "".length() + 1) {
        }

        // The bytes are turned into text with the platform default charset.
        return new String(bruteforced);
    }
}
