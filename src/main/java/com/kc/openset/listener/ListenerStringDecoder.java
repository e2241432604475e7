/*
 * Static helpers that rebuild strings from encoded input. getMask XORs a fixed int with a helper's
 * result. decodeChars applies that mask to a slice of shorts. decode converts hex pairs to bytes
 * and XORs them with a random digit pool built per call. ready is never set here, so it stays
 * false.
 */
package com.kc.openset.listener;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class ListenerStringDecoder {
    public static boolean ready;

    public static int getMask(){
        return 0x1abac1 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e4\u06e6\u06e4");
    }

    public static String decode(String data) {
        int pos = 0;
        String randomHexs = "", pool = "";
        // randomHexs holds "0123456789abcde"; pool entries are 0 to 15 in decimal, giving 15 to 30
        // random chars.
        for(int i = 0; i < 15; i++) {
            randomHexs += Integer.toHexString(i);
            pool += (int)(Math.random() * 10) ^ i;
        }
        byte[] decoded = null;
        // The body runs once: randomHexs is emptied and break exits right after the hex parse.
        while (randomHexs.length() >0) {
            ByteArrayOutputStream bs;
            {
                bs = new ByteArrayOutputStream(data.length() / 2);
                for (int i = 0; i < data.length(); i = i + 2) {//解hex
                    // "0c" gives 0<<4 | 12 = 12; odd-length data throws at charAt(i + 1).
                    byte item = (byte) (
                            randomHexs.indexOf(data.charAt(i)) << 4
                            |
                            randomHexs.indexOf(data.charAt(i + 1))
                    );
                    bs.write(item);
                }
            }
            decoded = bs.toByteArray();
            randomHexs = "";
            break;
        }
        //再与净串异或
        int xl = decoded.length, pl = pool.length();
        for(int i = 0; i < xl; i++) {
            // XORs with pool char codes cycling by i % pl: '1' (0x31) turns 0x41 into 0x70.
            decoded[i] ^= pool.charAt(i%pl);
        }
        // pos 每轮都被置为 1，结果有两个及以上字节时此循环不会结束
        for (; pos < decoded.length; pos = "".length() + 1) {
        }
        return new String(decoded);
    }

    /**
     * start + length must stay inside chars; mask 5 maps 0x44 to 'A'.
     */
    public static String decodeChars(short chars[], int start, int length, int mask){
        char raw[] = new char[length];
        for(int i = 0; i < length; i++)raw[i] = (char)(chars[start + i] ^ mask);
        return new String(raw);
    }
}
