/*
 * Restores strings from encoded data: decodeChars XORs a slice of shorts with a key, computeKey
 * XORs a constant with an int from _u6e3u6e6u6e5u6e3, and decrypt turns hex-digit pairs into
 * bytes, then XORs them with k. The methods share no state.
 */
package com.test.libpp_hls;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

/**
 * 字符串加密工具类
 */
public class HlsCrypto {
    public static boolean loaded;

    public static String decodeChars(short[] data, int start, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            // XOR then cast to char, so 0x43 with key 2 yields 'A'.
            chars[i] = (char) (data[start + i] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        return 0xffe53af2 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e7\u06df\u06e5");
    }

    public static String decrypt(String input) {
        String j ="";
        String k="";
        for (int t=0;t<15;t++){
            String i1 = Integer.toHexString(t);
            j += i1;
            int r = (int)(Math.random()*10)^t;
            k+= r;
        }

        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(input.length() / 2);
        for (int i = 0; i < input.length(); i += 2) {
            // Two chars make one byte, such as "3a" to 3 << 4 | 10 = 58; an odd length throws.
            out.write((j.indexOf(input.charAt(i)) << 4) | j.indexOf(input.charAt(i + 1)));
        }
        byte[] b = out.toByteArray();
        int L = b.length;
        int kl = k.length();
        // The key string repeats, so byte i uses k.charAt(i % kl).
        for (int i = 0; i < L; i++) b[i] ^= k.charAt(i % kl);

        // pos stays at 1, so this spins whenever b holds more than one byte
        for (int pos = 0; pos < b.length; pos = "".length() + 1) {
        }
        return new String(b);
    }
}
