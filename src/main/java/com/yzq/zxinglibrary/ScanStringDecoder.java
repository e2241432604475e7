/*
 * Static helpers rebuild strings from encoded data. fromXorShorts XORs a run of shorts with a mask
 * to get chars. decodeHexXor reads hex-digit pairs into bytes and XORs them with a per-call digit
 * key. getSeed gives an int from a constant and another class's method.
 */
package com.yzq.zxinglibrary;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class ScanStringDecoder {

    /**
     * The result is a fixed constant XORed with the int that the other class's method returns.
     */
    public static int getSeed() {
        return 0x1aaf5f ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e1\u06e3\u06e6");
    }

    public static int key = 70;

    /**
     * The output holds length chars, each being shorts[offset + i] XOR mask, e.g. 0x7a ^ 0 gives
     * 'z'.
     */
    public static String fromXorShorts(short[] shorts, int offset, int length, int mask) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (shorts[offset + i] ^ mask);
        }
        return new String(chars);
    }

    public static String decodeHexXor(String src) {
        String hexChars = "";
        String keyDigits = "";
        // This makes the 15-character alphabet "0123456789abcde" and a key from i XOR a random
        // 0..9, so the key is rebuilt differently on each call.
        for (int i = 0; i < 0xF; ++i) {
            hexChars = hexChars + Integer.toHexString(i);
            keyDigits = keyDigits + (i ^ (int) (Math.random() * 10));
        }
        String digits = hexChars;

        ByteArrayOutputStream bos = new ByteArrayOutputStream(src.length() / 2);

        for(int i = 0; i < src.length(); i += 2) {
            // Two characters form one byte, high nibble first: "4f" reads '4' as 4 and 'f' as its
            // index in digits.
            bos.write((digits.indexOf(src.charAt(i)) << 4) | digits.indexOf(src.charAt(i + 1)));
        }
        byte[] decoded = bos.toByteArray();
        byte[] bytes = decoded;
        int length = decoded.length;

        for(int i = 0; i < length; ++i) {
            // Each byte is XORed with the key char at i modulo the key length, wrapping around the
            // key.
            bytes[i] = (byte)(bytes[i] ^ keyDigits.charAt(i % keyDigits.length()));
        }
        // never ends when more than one byte was decoded
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }
        return new String(bytes);
    }
}
