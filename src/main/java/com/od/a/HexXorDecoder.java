package com.od.a;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class HexXorDecoder {
    public static boolean ready = true;

    /**
     * Reads data[offset] through data[offset + length - 1] and throws past the end. The char cast
     * keeps only the low 16 bits of key.
     */
    public static String decodeShorts(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (data[offset + index] ^ key);
        }
        return new String(chars);
    }

    public static int key() {
        return _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e8\u06e7\u06e5") ^ 1755619;
    }

    public static String decode(String str) {
        String hexDigits = "";
        String mask = hexDigits;
        // The table holds the hex digits for 0 to 14. The mask gets (random digit ^ i) per step,
        // so it is at least 15 chars long and changes on each call.
        for (int i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            mask = mask + (((int) (Math.random() * 10.0d)) ^ i);
        }
        // Spins forever: the digit table is never empty here.
        while (hexDigits.length() > 0) {
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.length() / 2);
        int position = 0;
        // Each pair of chars gives one byte, high nibble first: "1a" gives 1 << 4 | 10 = 26. An
        // odd-length input throws on the missing second char.
        while (position < str.length()) {
            byteArrayOutputStream.write(hexDigits.indexOf(str.charAt(position)) << 4 | hexDigits.indexOf(str.charAt(position + 1)));
            position += 2;
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int length = byteArray.length;
        int maskLength = mask.length();
        // The mask repeats cyclically. With a 15-char mask, byte 16 uses mask char 16 % 15 = 1.
        for (int index = 0; index < length; index++) {
            byteArray[index] = (byte) (byteArray[index] ^ mask.charAt(index % maskLength));
        }
        return new String(byteArray);
    }
}
