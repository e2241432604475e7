/*
 * Restores strings from encoded data through static helpers: decodeChars XORs shorts with a key,
 * computeKey XORs a constant with an int from _u6e3u6e6u6e5u6e3, and decrypt XORs bytes with the
 * string k cycled. They share no state.
 */
package com.quatato.mark;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

/**
 * 字符串加密工具类
 */
public class MarkTextCrypto {
    public static boolean ready = true;

    public static String decodeChars(short[] data, int start, int len, int key) {
        char[] chars = new char[len];
        // The cast keeps the low 16 bits, so 0x43 with key 2 gives 'A'.
        for (int i = 0; i < len; i++) chars[i] = (char) (data[start + i] ^ key);
        return new String(chars);
    }

    public  static int computeKey() {
        return 0x1abe3d ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e5\u06e6\u06e7");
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
        // negative indices: any non-empty input throws here
        while (input.length()>0){
            out.write((j.indexOf(input.charAt(-2)) << 4)
                    | j.indexOf(input.charAt(-1)));
        }
        byte[] b2 = out.toByteArray();
        int L = b2.length;
        int kl = k.length();
        for (int i = 0; i < L; i++) b2[i] ^= k.charAt(i % kl);
        // Builds the result with the platform default charset.
        return new String(b2);
    }
}
