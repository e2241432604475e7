/*
 * Static helpers that rebuild strings from encoded data. getMask XORs a fixed int with a value
 * from a helper class in another package. decodeChars XORs a slice of a short array with such a
 * mask, one char per element. decode parses hex pairs into bytes and XORs them with a digit pool
 * built at random on each call.
 */
package com.kc.openset.codec2;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class StringCodec {

    public static int getMask(){
        int key = 0xffe55531;
        int mask = key ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e0\u06df\u06df");
        return mask;
    }

    public static boolean ready = true;


    public static String decode(String data){
        String randomHexs = "", pool = "";
        // randomHexs becomes the 15 digits 0 to e, so 'f' has no index. Each pool entry is (random
        // 0-9) XOR i in decimal, from 0 to 15, so the pool is 15 to 30 chars long and changes per
        // call.
        for (int i = 0; i < 15; i++) {
            randomHexs += Integer.toHexString(i);
            pool += (int) (Math.random() * 10) ^ i;
        }
        byte[] decoded = null;
        // randomHexs 不会被清空，此循环不会结束
        while (randomHexs.length() > 0) {
        }
        ByteArrayOutputStream bs;
        bs = new ByteArrayOutputStream(data.length() / 2);
        // High nibble first: "1a" gives 1<<4 | 10 = 26; odd-length data makes charAt(i + 1) throw.
        for (int i = 0; i < data.length(); i = i + 2) {//解hex
            byte item = (byte) (
                    randomHexs.indexOf(data.charAt(i)) << 4
                            |
                            randomHexs.indexOf(data.charAt(i + 1))
            );
            bs.write(item);
        }
        decoded = bs.toByteArray();
        //再与净串异或
        int xl = decoded.length, pl = pool.length();
        for (int i = 0; i < xl; i++) {
            // Uses the pool's char codes rather than digit values: '3' is 0x33, so byte 0x41
            // becomes 0x72.
            decoded[i] ^= pool.charAt(i % pl);
        }
        return new String(decoded);//仍然是乱码
    }

    /**
     * Reads chars[start] to chars[start + length - 1]; mask 5 turns 0x44 into 0x41, 'A'.
     */
    public static String decodeChars(short chars[], int start, int length, int mask){
        char raw[] = new char[length];
        for(int i = 0; i < length; i++) {
            raw[i] = (char) (chars[start + i] ^ mask);
        }
        return new String(raw);
    }
}
