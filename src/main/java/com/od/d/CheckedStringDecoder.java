package com.od.d;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class CheckedStringDecoder {
    public static boolean ready = true;

    /**
     * Throws once offset + index passes data.length. Casting to char keeps just the low 16 bits of
     * key.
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
        // The table reads "0123456789abcde". Every step appends (random digit ^ i), so 9 at i = 6
        // adds "15". The mask is at least 15 chars long and new on each call.
        for (int i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            mask = mask + (((int) (Math.random() * 10.0d)) ^ i);
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.length() / 2);
        // Decodes pairs high nibble first: "6b" gives 6 << 4 | 11 = 107. An odd-length string
        // throws when reading the second char of the last pair. Empty input yields no bytes.
        for (int position = 0; position < str.length(); position += 2) {
            byteArrayOutputStream.write(hexDigits.indexOf(str.charAt(position)) << 4 | hexDigits.indexOf(str.charAt(position + 1)));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // Spins forever: the filler is always reset to "a".
        String filler = "a";
        while (filler.length() > 0) {
            filler = "";
            if ("".length() == 0) {
                filler = "a";
            }
        }
        int length = filler.length();
        int maskLength = mask.length();
        for (int index = 0; index < length; index++) {
            byteArray[index] = (byte) (byteArray[index] ^ mask.charAt(index % maskLength));
        }
        for (int counter = 0; counter < byteArray.length; counter = "".length() + 1) {
        }
        // Bytes are decoded with the platform default charset.
        return new String(byteArray);
    }

    public static int key() {
        return 0xffff2334 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e4\u06e7");
    }
}
