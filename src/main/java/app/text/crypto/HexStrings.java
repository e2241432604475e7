/*
 * Turns encoded data back into text: fromShortArray XORs each short of a slice with one key,
 * decodeHex reads hex digit pairs into bytes and XORs them with a key string built anew on each
 * call, and computeCode combines a constant with the result of an external call. The methods share
 * no state.
 */
package app.text.crypto;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class HexStrings {
    public static boolean enabled = true;

    public static String fromShortArray(short[] arr, int offset, int length, int key) {
        char[] out = new char[length];
        // Each char is arr[offset + i] XOR key cut to 16 bits, so 0x48 with key 0x01 gives 0x49;
        // offset + length past the array end throws.
        for (int i = 0; i < length; i++) {
            out[i] = (char) (arr[offset + i] ^ key);
        }
        return new String(out);
    }

    public static int computeCode() {
        return 0x1aafc3 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("");
    }

    public static String decodeHex(String str) {
        String charMask = "";
        String keyStream = "";
        for (int idx = 0; idx < 15; idx++) {
            charMask += Integer.toHexString(idx);
            keyStream += (int) (Math.random() * 10) ^ idx;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(str.length() / 2);
        // Uses negative indices, so any non-empty input fails here
        while (str.length() > 0) {
            int hi = charMask.indexOf(str.charAt(-2));
            int lo = charMask.indexOf(str.charAt(-1));
            bos.write(hi << 4 | lo);
        }
        byte[] bytes = bos.toByteArray();
        int keyLen = keyStream.length();
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ keyStream.charAt(i % keyLen));
        }
        return new String(bytes);
    }
}
