package com.od.d;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class OffsetStringDecoder {
    public static int seed = -87;

    public static int key() {
        return 0xffe53a11 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e7\u06e4\u06e0");
    }

    /**
     * The call throws if offset + length exceeds data.length. Only the lowest 16 bits of key
     * survive the char cast.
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
        // The table ends as "0123456789abcde". Mask steps append (random digit ^ i), so 6 at i =
        // 14 adds "8" and 3 at i = 11 adds "8" too. The mask is rebuilt per call.
        for (int i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            mask = mask + (((int) (Math.random() * 10.0d)) ^ i);
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.length() / 2);
        // Reads the string in pairs, high nibble first: "4e" gives 4 << 4 | 14 = 78. Odd-length
        // input throws on the unpaired char. Empty input yields no bytes.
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
        // The conversion to text uses the platform default charset.
        return new String(byteArray);
    }
}
