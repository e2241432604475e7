/*
 * Holds three independent static decoders: decodeChars XORs shorts from an array slice into chars,
 * computeKey returns a constant XORed with an int from _u6e3u6e6u6e5u6e3, and decrypt parses
 * hex-digit pairs into bytes and turns them into a String.
 */
package com.od.videocache.sourcestorage;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

/**
 * 字符串加密工具类
 */
public class SourceCrypto {
    public static int offset = -34;

    public static String decodeChars(short[] data, int start, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            // The cast keeps only the low 16 bits of the XOR, so 0x143 with key 0x102 gives 0x41,
            // 'A'. A negative len throws NegativeArraySizeException.
            chars[i] = (char) (data[start + i] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        return 0x1abe2d ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e5\u06e6\u06e1");
    }

    public static String decrypt(String input) {
        String j ="";
        String k="";
        String l ="a";
        for (int t=0;t<15;t++){
            String i1 = Integer.toHexString(t);
            j += i1;
            int r = (int)(Math.random()*10)^t;
            k+= r;
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(input.length() / 2);
        for (int i = 0; i < input.length(); i += 2) {
            // A char missing from j has index -1, and write keeps only the low eight bits of the
            // combined int.
            out.write((j.indexOf(input.charAt(i)) << 4) | j.indexOf(input.charAt(i + 1)));
        }
        byte[] b = out.toByteArray();
        // l is always set back to "a", so this loop does not end
        while (l.length()>0){
            l ="";
            if ("".length()==0){
                l ="a";
            }
        }
        int L = l.length();
        int kl = k.length();
        for (int i = 0; i < L; i++) b[i] ^= k.charAt(i % kl);
        // pos stays at 1, so this spins whenever b holds more than one byte
        for (int pos = 0; pos < b.length; pos = "".length() + 1) {
        }
        return new String(b);
    }
}
