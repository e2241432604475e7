/*
 * Offers a public initialized flag that starts true, plus three static helpers. getKey XORs 0xdd43
 * with a value from _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3. decodeShorts XORs a slice of shorts with a key to
 * make text. decode XORs random digits over bytes taken from its input.
 */
package com.ys.resemble.adconfig;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class AdConfigStrings {

    public static boolean initialized = true;

    public static int getKey() {
        return 0xdd43 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e8\u06e8");
    }

    /**
     * Output char i is data[from + i] XOR key. A count of 0 gives an empty string.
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

        ByteArrayOutputStream ba = new ByteArrayOutputStream(xored.length() / 2);
        // Throws on any non-empty input because of the negative indices
        while(xored.length() > 0)
        {
            ba.write(key.indexOf(xored.charAt(-2)) << 4 |
                    key.indexOf(xored.charAt(-1)));
        }

        // For an empty input the read loop never runs, so this array is empty.
        byte[] bruteforced = ba.toByteArray();

        int arraysize = bruteforced.length;
        int the_size = hexstr.length();

        // Byte i is XORed with hexstr's char at i modulo hexstr's length, so the digit string
        // repeats over longer data.
        for (int i = 0; i < arraysize; i++) {
            bruteforced[i] ^= hexstr.charAt(i % the_size);
        }

        return new String(bruteforced);
    }
}
