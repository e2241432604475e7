package com.od.banner;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class BannerStringDecoder {
    public static boolean ready = true;

    public static int key() {
        return 1755638 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e8\u06e7\u06e2");
    }

    /**
     * data must hold offset + length entries, or an index exception follows. The char cast drops
     * all but the low 16 bits of key.
     */
    public static String decodeShorts(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (data[offset + index] ^ key);
        }
        return new String(chars);
    }

    public static String decode(String str) {
        String hexDigits = "";
        String mask = hexDigits;
        // The table contains the hex digits "0" to "e". Every mask char comes from (random digit ^
        // i); a digit of 4 at i = 8 adds "12". The result is never shorter than 15 chars.
        for (int i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            mask = mask + (((int) (Math.random() * 10.0d)) ^ i);
        }
        // Spins forever: the digit table is never empty here.
        while (hexDigits.length() > 0) {
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.length() / 2);
        int position = 0;
        // Two chars make one byte, high nibble first: "3d" gives 3 << 4 | 13 = 61. An input of odd
        // length throws on the second read.
        while (position < str.length()) {
            byteArrayOutputStream.write(hexDigits.indexOf(str.charAt(position)) << 4 | hexDigits.indexOf(str.charAt(position + 1)));
            position += 2;
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int length = byteArray.length;
        int maskLength = mask.length();
        for (int index = 0; index < length; index++) {
            // The mask cycles, so a 16-char mask reapplies char 0 at byte 16.
            byteArray[index] = (byte) (byteArray[index] ^ mask.charAt(index % maskLength));
        }
        return new String(byteArray);
    }
}
