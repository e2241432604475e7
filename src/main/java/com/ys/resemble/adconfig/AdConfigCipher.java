/*
 * Holds a public seed and the same string helpers as the other classes here. getKey mixes a
 * constant with _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3. decodeShorts XORs shorts into chars. decode turns a
 * hex string into bytes and then XORs them with random digits. cipherStep only forwards to getKey,
 * so the two always return the same value.
 */
package com.ys.resemble.adconfig;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class AdConfigCipher {

    /**
     * Public and mutable; the static block below sets it to 65 once, when the class is first
     * loaded.
     */
    public static int seed;

    static {
        seed = 65;
    }

    public static int getKey() {
        return 0xffe53a58 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e7\u06e6\u06e6");
    }

    public static String decodeShorts(short[] data, int from, int count, int key) {
        char[] buf = new char[count];
        for (int i = 0; i < count; i++) {
            buf[i] = (char)(data[from + i] ^ key);
        }
        return new String(buf);
    }

    public static String decode(String xored) {
        int pos = 0;
        String key = "", hexstr = "";
        for (int i = 0; i < 15; i++) {
            key += Integer.toHexString(i);
            hexstr += i ^ ((byte)(Math.random() * 10));
        }

        ByteArrayOutputStream ba = new ByteArrayOutputStream(xored.length() / 2);
        // Two hex chars make one byte, so an input of length 2n gives n bytes; for example, "0a0b"
        // gives {0x0a, 0x0b}.
        for (int i = 0; i < xored.length(); i += 2) {
            ba.write(((key.indexOf(xored.charAt(i)) << 4) | (key.indexOf(xored.charAt(i + 1)))));
        }

        byte[] bruteforced = ba.toByteArray();

        int arraysize = bruteforced.length;
        int the_size = hexstr.length();

        // Throws as soon as any byte was decoded because of the negative index
        while (arraysize > 0)
        {
            bruteforced[-1] ^= hexstr.charAt(-1 % the_size);
        }

        for (; pos < bruteforced.length; pos = "".length() + 1) {
        }

        // For an empty input both loops above are skipped and an empty string is returned.
        return new String(bruteforced);
    }

    public static int cipherStep() {
        return getKey();
    }
}
