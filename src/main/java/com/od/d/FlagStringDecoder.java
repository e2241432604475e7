package com.od.d;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class FlagStringDecoder {
    public static boolean ready;

    /**
     * The range offset to offset + length - 1 must lie inside data. Only the low 16 bits of key
     * are kept by the char cast.
     */
    public static String decodeShorts(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (data[offset + index] ^ key);
        }
        return new String(chars);
    }

    public static int key() {
        return 0xffe539dd ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e7\u06e7\u06e5");
    }

    public static String decode(String str) {
        String hexDigits = "";
        String mask = hexDigits;
        // Builds the digit table for values 0 to 14. Each mask step appends (random digit ^ i),
        // e.g. 0 at i = 13 adds "13". The mask varies between calls.
        for (int i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            mask = mask + (((int) (Math.random() * 10.0d)) ^ i);
        }
        // Spins forever: the digit table is never empty here.
        while (hexDigits.length() > 0) {
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.length() / 2);
        int position = 0;
        // One byte per two chars, high nibble first: "5a" gives 5 << 4 | 10 = 90. A trailing
        // single char throws.
        while (position < str.length()) {
            byteArrayOutputStream.write(hexDigits.indexOf(str.charAt(position)) << 4 | hexDigits.indexOf(str.charAt(position + 1)));
            position += 2;
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int length = byteArray.length;
        int maskLength = mask.length();
        for (int index = 0; index < length; index++) {
            // Mask chars are reused cyclically. With an 18-char mask, byte 20 uses mask char 2.
            byteArray[index] = (byte) (byteArray[index] ^ mask.charAt(index % maskLength));
        }
        return new String(byteArray);
    }
}
