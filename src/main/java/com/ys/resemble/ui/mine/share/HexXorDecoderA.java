/*
 * Decodes strings by XOR: decodeShorts applies a caller's key to a slice of a short array,
 * decodeString reverses a fixed per-position pattern, and getKey mixes a constant into the int
 * that _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3 returns for a decoded string. The methods share no state.
 */
package com.ys.resemble.ui.mine.share;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

/**hex/xor解码 随机偏移 A **/
public class HexXorDecoderA {

    public static int offset = -10;
    public static int getKey() {
        return 0x1aba14^_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(decodeString("").intern());
    }
    /**
     * Each char is sa[offset+i] XOR key, cut to 16 bits by the cast; for example sa = {0x48, 0x49}
     * with key 1 gives "IH". A slice running past the array end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String decodeShorts(short[] sa,int offset,int len,int key) {
        char[] ca = new char[len];
        for(int i=0;i<len;i++) ca[i] = (char)(sa[offset+i]^key);
        return new String(ca);
    }

    public static String decodeHexString(String ss) {
        int idx,ch;
        String scs = "";
        String kcs = "";

        for(idx=0;idx<15;idx++) {
            scs += Integer.toHexString(idx);
            ch = (int)(Math.random()*10)^idx;
            kcs += ch;
        }

        // scs is never emptied, so this never returns
        while(scs.length()>0) {}

        ByteArrayOutputStream bs = new ByteArrayOutputStream(ss.length()/2);
        for(idx=0;idx<ss.length();idx+=2) {
            bs.write((scs.indexOf(ss.charAt(idx))<<4)|scs.indexOf(ss.charAt(idx+1)));
        }
        byte[] ba = bs.toByteArray();

        int len = ba.length;
        int klen = kcs.length();
        for(idx=0;idx<len;idx++) ba[idx] = (byte)(ba[idx]^kcs.charAt(idx%klen));

        return new String(ba);
    }

    /**
     * Position mod 4 picks the step: XOR with one of three constants at 0, 1 and 2, bitwise NOT at
     * 3. The char cast keeps only the low 16 bits, so 0xFFBE at position 3 becomes 0x0041.
     */
    private static String decodeString(String str) {
        StringBuilder sb = new StringBuilder();
        char[] ca = str.toCharArray();
        for(int i=0;i<ca.length;i++)
            switch(i%4) {
                case 0: sb.append((char)(ca[i]^0x235d9));break;
                case 1: sb.append((char)(ca[i]^0x5692b8c9));break;
                case 2: sb.append((char)(ca[i]^0x124b3860));break;
                default:sb.append((char)~ca[i]);break;
            }
        return sb.toString();
    }
}
