package com.od.b;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class StreamStringDecoder {
    public static boolean ready = true;

    public static int key() {
        return 0x1aaeb8 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e1\u06e0\u06e5");
    }

    /**
     * Output length equals length. offset plus length must stay within data, or the call throws.
     * Only the key's low 16 bits matter after the char cast.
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
        // The table maps hex digits 0 to 14 to their values. The mask depends on Math.random, so
        // two calls build different masks. For example, digit 7 at i = 10 appends "13".
        for (int i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            mask = mask + (((int) (Math.random() * 10.0d)) ^ i);
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.length() / 2);
        // Consumes two chars per byte, high nibble first: "2b" gives 2 << 4 | 11 = 43. An
        // odd-length input throws at the last char. The buffer's initial size matches one byte per
        // pair.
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
        // Bytes are turned into text with the platform default charset.
        return new String(byteArray);
    }

    public static int pending() {
        return key();
    }
}
