/*
 * Restores strings from encoded data: decodeChars XORs a slice of a short array with a key,
 * computeKey XORs a constant with an int from _u6e3u6e6u6e5u6e3, and decrypt XORs decoded bytes
 * with the repeating string k. No method calls another.
 */
package com.quatato.mark;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

/**
 * 字符串加密工具类
 */
public class MarkCrypto {
    public static boolean initialized;

    public static String decodeChars(short[] data, int start, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            // XOR then cast to char, so 0x43 with key 2 becomes 'A'.
            chars[i] = (char) (data[start + i] ^ key);
        }
        return new String(chars);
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
        byte[] b1 = out.toByteArray();
        int L = b1.length;
        int kl = k.length();
        // Byte i is XORed with k.charAt(i % kl), so with kl of 15 byte 15 reuses k's first char.
        for (int i = 0; i < L; i++) b1[i] ^= k.charAt(i % kl);
        return new String(b1);
    }

    public static int computeKey() {
        return 0xffe5377c ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e8\u06df\u06e7");
    }
}
