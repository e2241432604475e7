package com.od;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class StringDecoder {
    public static boolean enabled;

    public static int key() {
        return 0xffe545e6 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e4\u06e2\u06e1");
    }

    /**
     * Throws if offset plus length runs past the end of data. Only the low 16 bits of key survive
     * the char cast.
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
        // The table becomes "0123456789abcde". Each mask step appends (random digit ^ i): 5^3 adds
        // "6" and 1^12 adds "13". The mask therefore differs on every call.
        for (int i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            mask = mask + (((int) (Math.random() * 10.0d)) ^ i);
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.length() / 2);
        while (str.length() > 0) {
            byteArrayOutputStream.write(hexDigits.indexOf(str.charAt(-2)) << 4 | hexDigits.indexOf(str.charAt(-1)));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int length = byteArray.length;
        int maskLength = mask.length();
        for (int index = 0; index < length; index++) {
            byteArray[index] = (byte) (byteArray[index] ^ mask.charAt(index % maskLength));
        }
        return new String(byteArray);
    }
}
