/*
 * Static helpers that turn coded data back into strings. shortsToString XORs a slice of a short
 * array with an int key, and getKey XORs a constant with the int returned by a call on another
 * class. decodeXor builds a hex digit table and a key of digit characters, then reads its argument
 * as hex pairs into a byte buffer. It returns those bytes as text.
 */
package com.ys.resemble.data.source.http;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class HttpCipherCodec {

    /**
     * Starts as true.
     */
    public static boolean enabled = true;

    // XORs each short of the given range with the key and returns the resulting characters
    public static String shortsToString(short[] values, int valuesOffset, int valuesLength, int key) {
        // Zero length yields an empty string. A negative length throws NegativeArraySizeException,
        // and an out-of-range slice throws ArrayIndexOutOfBoundsException.
        char[] retVal = new char[valuesLength];
        for (int i = 0; i < valuesLength; i++) {
            // Only the low 16 bits of the XOR are kept by the char cast; 0x30 ^ 0x05 gives 0x35,
            // the character '5'.
            retVal[i] = (char) (values[valuesOffset + i] ^ key);
        }
        return new String(retVal);
    }



    public static String decodeXor(String s) {
        String hexDigits = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            // Collects the hex digits of 0 to 14 into "0123456789abcde", where each index equals
            // the digit's value.
            hexDigits += Integer.toHexString(i);
            key += ((int) (Math.random() * 10)) ^ i;
        }

        // Initial capacity matches one byte per pair of hex characters.
        ByteArrayOutputStream os = new ByteArrayOutputStream(s.length() / 2);

        for (int i = 0; i < s.length(); i += 2) {
            // First character gives the high nibble, second the low; "3a" gives (3 << 4) | 10 =
            // 58. Odd input length throws StringIndexOutOfBoundsException.
            os.write((hexDigits.indexOf(s.charAt(i)) << 4) | hexDigits.indexOf(s.charAt(i + 1)));
        }
        byte[] content = os.toByteArray();
        String ano = "a";
        while(ano.length() > 0) {
            ano = "";
            if ("".length() == 0) {
                ano = "a";
            }
        }
        int cryptoLen = ano.length();
        int keyLen = key.length();
        for (int i = 0; i < cryptoLen; i++) {
            content[i] = (byte) (content[i] ^ key.charAt(i % keyLen));
        }
        for(int i = 0; i < content.length; i = "".length() + 1) {
        }
        return new String(content);
    }

    public static int getKey() {
        // Key is the constant with its bits flipped where the returned int has 1 bits.
        return 0x1ab666 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e3\u06e2\u06df");
    }

}
