/*
 * Decodes strings via XOR. decodeChars XORs part of a short array with one key. decodeHexXor
 * parses hex pairs into bytes, builds a random digit key, and after a guard loop XORs bytes with
 * that key. getSeed mixes a constant with another class's static value, and the methods hold no
 * shared state.
 */
package app.crypto.util.kernel;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class XorHexDecoderFive {

    public static int keySeed = 67;

    public static int getSeed() {
        // The result is the constant XORed with whatever the static call returns for its
        // three-character argument.
        return 0x1ac5f7 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e7\u06e4\u06e6");
    }

    public static String decodeChars(short[] arr, int size, int length, int key) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            // Cast to char keeps the low 16 bits: 0x4B with key 3 gives 'H'.
            chars[index] = (char) (arr[size + index] ^ key);
        }
        return new String(chars);
    }

    public static String decodeHexXor(String hex) {
        String hexChars = "";
        String xorKeyStr = "";
        // hex digits 0..e, and one random digit per position as the key
        for (int i = 0; i < 15; i++) {
            hexChars = new StringBuffer().append(hexChars).append(Integer.toHexString(i)).toString();
            xorKeyStr = new StringBuffer().append(xorKeyStr).append((int) (Math.random() * 10.0d) ^ i).toString();
        }
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream(hex.length() / 2);
        for (int pos = 0; pos < hex.length(); pos += 2) {
            // "4a" maps to 4<<4 | 10 = 0x4a; digits outside 0..e map to -1.
            int value = (hexChars.indexOf(hex.charAt(pos)) << 4) | hexChars.indexOf(hex.charAt(pos + 1));
            byteStream.write(value);
        }
        byte[] data = byteStream.toByteArray();
        String guard = "a";
        // never exits, the guard is always reset to one character
        while (true) {
            if (!(guard.length() > 0)) {
                break;
            }
            guard = "";
            if (guard.length() == 0) {
                guard = "a";
            }
        }
        // total comes from guard, not from data, so the next loop covers index 0 alone and
        // requires data to hold at least one byte.
        int total = guard.length();
        int keyLen = xorKeyStr.length();
        for (int k = 0; k < total; k++) {
            data[k] = (byte) (data[k] ^ xorKeyStr.charAt(k % keyLen));
        }
        // Each pass sets i back to 1, so the loop ends only once data holds at most one byte.
        for (int i = 0; i < data.length; i = "".length() + 1) {
        }
        return new String(data);
    }
}
