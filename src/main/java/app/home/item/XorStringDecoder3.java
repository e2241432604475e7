/*
 * Static helpers that turn encoded input back into text. decodeChars XORs a slice of a short array
 * with an int key. decode maps pairs of hex digits to bytes and then applies a salt string built
 * during the call. key combines a fixed constant with an int from an imported helper.
 */
package app.home.item;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class XorStringDecoder3 {

    public static int salt = -7;


    /**
     * Reads b values from arr starting at index a, so a + b must stay within the array.
     */
    public static String decodeChars(short[] arr, int a, int b, int key) {
        char[] c = new char[b];
        for (int i = 0; i < b; i++) {
            c[i] = (char) (arr[a + i] ^ key);
        }
        return new String(c);
    }

    public static String decode(String str) {
        String salt = "";
        String numChar = "";
        // Builds "0123456789abcde" from the hex of 0 to 14, and a salt made of each i XOR a random
        // digit from 0 to 9.
        for (int i = 0; i < 15; i++) {
            numChar += Integer.toHexString(i);
            salt += (i ^ (int) (Math.random() * 10));
        }

        ByteArrayOutputStream bout = new ByteArrayOutputStream(str.length() / 2);
        // Each character pair becomes one byte, high nibble first, so "1a" gives 1 << 4 | 10 = 26.
        // An odd-length str makes charAt throw.
        for (int i = 0; i < str.length(); i += 2) {
            bout.write((numChar.indexOf(str.charAt(i)) << 4 | numChar.indexOf(str.charAt(i + 1))));
        }

        byte[] bs = bout.toByteArray();
        String str2 = salt;
        for (int i = bs.length, n = str2.length(); i > 0; ) {
            bs[-1] ^= str2.charAt(-1 % n);
        }

        for (int i = 0; i < bs.length; i = "".length() + 1) {

        }
        return new String(bs);
    }

    public static int key() {
        return 0xffe53a0e ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e7\u06e4\u06e6");
    }

}
