/*
 * Offers a short-slice XOR decoder, a hex-pair decoder keyed by a per-call string, and
 * computeCode, which XORs a constant with an external call's int result; the methods keep no
 * shared state.
 */
package app.text.decode3;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class HexXorStrings {
    public static int seed = 0x36;

    public static String fromShortArray(short[] arr, int offset, int length, int key) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (arr[offset + i] ^ key);
        }
        return new String(out);
    }

    public static String decodeHex(String str) {
        String charMask = "";
        String keyStream = "";
        for (int idx = 0; idx < 15; idx++) {
            charMask += Integer.toHexString(idx);
            // Appends the decimal form of a random digit 0..9 XOR idx, so the key is at least 15
            // chars long and differs between calls.
            keyStream += (int) (Math.random() * 10) ^ idx;
        }
        // The mask is never empty, so this loop never ends
        while (charMask.length() > 0) {
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(str.length() / 2);
        int pos = 0;
        while (pos < str.length()) {
            int hi = charMask.indexOf(str.charAt(pos));
            int lo = charMask.indexOf(str.charAt(pos + 1));
            bos.write(hi << 4 | lo);
            pos += 2;
        }
        byte[] bytes = bos.toByteArray();
        int keyLen = keyStream.length();
        for (int i = 0; i < bytes.length; i++) {
            // keyLen is at least 15, so the modulo never divides by zero and the key repeats over
            // longer inputs.
            bytes[i] = (byte) (bytes[i] ^ keyStream.charAt(i % keyLen));
        }
        return new String(bytes);
    }

    public static int computeCode() {
        return 0xffff2366 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("");
    }
}
