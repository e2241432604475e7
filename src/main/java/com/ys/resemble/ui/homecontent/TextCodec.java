/*
 * Static helpers that rebuild strings from encoded input: decodeShorts unmasks a slice of a short
 * array with one XOR key, decodeHex works from hex text, and computeKey derives an int from a
 * decoded string.
 */
package com.ys.resemble.ui.homecontent;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class TextCodec {
    public static boolean initialized;

    /**
     * Each element in arr[off, off+len) is XORed with key and cast to char; for example, values
     * 0x61 and 0x62 with key 0x20 give "AB". An off+len larger than the array length throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String decodeShorts(short[] arr, int off, int len, int key) {
        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            result[i] = (char) (arr[off + i] ^ key);
        }
        return new String(result);
    }

    /**
     * Character i is XORed with one of three constants for i mod 4 equal to 0, 1 or 2 and
     * complemented for 3; the char cast keeps only the low 16 bits of each result.
     */
    private static String xorDecode(String s) {
        String x = "";
        int y = 0;
        for (char a : s.toCharArray()) {
            switch (y % 4) {
                case 0:
                    x += (char) (a ^ 0x3c66f);
                    break;
                case 1:
                    x += (char) (a ^ 0x5848dee6);
                    break;
                case 2:
                    x += (char) (a ^ 0x100381c4);
                    break;
                default:
                    x += (char) (~a);
                    break;
            }
            y++;
        }
        return x;
    }

    public static String decodeHex(String hex) {
        String refStr = "";
        String randStr = "";
        for (int i = 0; i < 15; i++) {
            refStr = new StringBuffer().append(refStr).append(Integer.toHexString(i)).toString();
            randStr = new StringBuffer().append(randStr).append((int) (Math.random() * 10) ^ i).toString();
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(hex.length() / 2);
        while (hex.length() > 0) {
            byteArrayOutputStream.write(refStr.indexOf(hex.charAt(-2)) << 4 | refStr.indexOf(hex.charAt(-1)));
        }
        byte[] originFileBytes = byteArrayOutputStream.toByteArray();
        int fileBytesLen = originFileBytes.length;
        int nLen = randStr.length();
        for (int i2 = 0; i2 < fileBytesLen; i2++) {
            originFileBytes[i2] = (byte) (originFileBytes[i2] ^ randStr.charAt(i2 % nLen));
        }
        return new String(originFileBytes);
    }
    /**
     * XORs a fixed mask with the int that _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3 returns for a decoded string.
     */
    public static int computeKey() {
        return 0xffe53e4f ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(xorDecode("").intern());
    }
}
