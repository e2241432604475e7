/*
 * Rebuilds strings from encoded data: decodeChars XORs a run of shorts with a key, computeKey XORs
 * a constant with a value from _u6e3u6e6u6e5u6e3, and decrypt turns pairs of hex digits into bytes
 * XORed with the string k. The three static methods share no state.
 */
package com.od.splash;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

/**
 * 字符串加密工具类
 */
public class SplashCrypto {
    public static boolean enabled = true;

    public static String decodeChars(short[] data, int start, int len, int key) {
        char[] chars = new char[len];
        // Each short is XORed with key and cut to 16 bits, so 0x43 with key 2 gives 'A'; a start
        // plus len past the array end throws.
        for (int i = 0; i < len; i++) chars[i] = (char) (data[start + i] ^ key);
        return new String(chars);
    }


    public static int computeKey() {
        return 0xffff2414 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e0\u06df");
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

        // j is never emptied, so this loop does not end
        while (j.length()>0){
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(input.length() / 2);
        for (int i = 0; i < input.length(); i += 2) {
            out.write((j.indexOf(input.charAt(i)) << 4) | j.indexOf(input.charAt(i + 1)));
        }
        byte[] b = out.toByteArray();
        int L = b.length;
        int kl = k.length();
        for (int i = 0; i < L; i++) b[i] ^= k.charAt(i % kl);
        return new String(b);
    }
}
