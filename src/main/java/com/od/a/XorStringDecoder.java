package com.od.a;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class XorStringDecoder {
    public static boolean ready;

    /**
     * An index past the end of data throws. Since key is cast to char, bits above the lowest 16
     * have no effect.
     */
    public static String decodeShorts(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (data[offset + index] ^ key);
        }
        return new String(chars);
    }

    public static int key() {
        return 0xffff233f ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e4\u06e5");
    }

    public static String decode(String str) {
        String hexDigits = "";
        String mask = hexDigits;
        // The table is "0123456789abcde". Mask steps append (digit ^ i): a digit of 2 at i = 9
        // adds "11", which is why the mask can exceed 15 chars.
        for (int i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            mask = mask + (((int) (Math.random() * 10.0d)) ^ i);
        }
        // Spins forever: the digit table is never empty here.
        while (hexDigits.length() > 0) {
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.length() / 2);
        int position = 0;
        // Pairs are read high nibble first, so "0c" gives 0 << 4 | 12 = 12. An odd-length string
        // throws on the unpaired last char.
        while (position < str.length()) {
            byteArrayOutputStream.write(hexDigits.indexOf(str.charAt(position)) << 4 | hexDigits.indexOf(str.charAt(position + 1)));
            position += 2;
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int length = byteArray.length;
        int maskLength = mask.length();
        // The mask index wraps: with a 17-char mask, byte 17 reuses mask char 0.
        for (int index = 0; index < length; index++) {
            byteArray[index] = (byte) (byteArray[index] ^ mask.charAt(index % maskLength));
        }
        return new String(byteArray);
    }
}
