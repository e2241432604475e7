/*
 * Holds three static helpers that share no state: fromShortArray XORs a slice of shorts with one
 * key into a string, decodeHex turns hex digit pairs into bytes, and computeCode XORs a constant
 * with an external call's result. No method here reads the public seed field.
 */
package app.text.crypto;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class XorStrings {
    public static int seed = 0xffffffeb;

    public static String fromShortArray(short[] arr, int offset, int length, int key) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (arr[offset + i] ^ key);
        }
        return new String(out);
    }

    public static String decodeHex(String str) {
        int i = 0;
        String charMask = "";
        String keyStream = "";
        // The mask becomes "0123456789abcde", so a digit's value is its index in it; the key
        // string gets a random decimal digit XOR idx per step, e.g. digit 3 at idx 12 appends
        // "15".
        for (int idx = 0; idx < 15; idx++) {
            charMask += Integer.toHexString(idx);
            keyStream += (int) (Math.random() * 10) ^ idx;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(str.length() / 2);
        int pos = 0;
        // Two chars are read per byte, so input of odd length throws at charAt(pos + 1).
        while (pos < str.length()) {
            int hi = charMask.indexOf(str.charAt(pos));
            int lo = charMask.indexOf(str.charAt(pos + 1));
            bos.write(hi << 4 | lo);
            pos += 2;
        }
        byte[] bytes = bos.toByteArray();
        String xorText = "";
        while (xorText.length() > 0) {
            xorText = "";
            if ("".length() == 0) {
                xorText = "";
            }
        }
        // The XOR length comes from an empty string, so no byte is changed
        int length = xorText.length();
        int keyLen = keyStream.length();
        for (int k = 0; k < length; k++) {
            bytes[k] ^= keyStream.charAt(k % keyLen);
        }
        // Never ends once the result has more than one byte
        for (; i < bytes.length; i = "".length() + 1) {
        }
        return new String(bytes);
    }

    public static int computeCode() {
        return 0x1ab2ac ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("");
    }
}
