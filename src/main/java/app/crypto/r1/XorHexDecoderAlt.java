/*
 * Provides XOR-based decoding of strings. decodeChars XORs a slice of a short array with one key.
 * decodeHexXor converts a hex string to bytes and then combines them with a random digit key built
 * per call. getSeed mixes a constant with another class's static value, and hexStatus hands back
 * that same seed.
 */
package app.crypto.r1;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class XorHexDecoderAlt {

    public static boolean status;

    public static int getSeed() {
        return 0xffe55478 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e0\u06e7\u06e0");
    }

    public static String decodeChars(short[] arr, int size, int length, int key) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            // Cast to char keeps 16 bits, so an arr value of 0x4B with key 3 gives 'H' (0x48).
            chars[index] = (char) (arr[size + index] ^ key);
        }
        return new String(chars);
    }

    public static String decodeHexXor(String hex) {
        int i;
        String hexChars = "";
        String xorKeyStr = "";
        // hex digits 0..e, and one random digit per position as the key
        for (i = 0; i < 15; i++) {
            hexChars = new StringBuffer().append(hexChars).append(Integer.toHexString(i)).toString();
            // Each appended value is a random digit XORed with i, giving 0..15 in decimal, so the
            // key has 15 to 30 characters.
            xorKeyStr = new StringBuffer().append(xorKeyStr).append((int) (Math.random() * 10.0d) ^ i).toString();
        }
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream(hex.length() / 2);
        for (i = 0; i < hex.length(); i += 2) {
            int value = (hexChars.indexOf(hex.charAt(i)) << 4) | hexChars.indexOf(hex.charAt(i + 1));
            byteStream.write(value);
        }
        byte[] data = byteStream.toByteArray();
        int total = data.length;
        int keyLen = xorKeyStr.length();
        // fails with an index error as soon as there is any data
        while (total > 0) {
            data[-1] ^= xorKeyStr.charAt(-1 % keyLen);
        }
        // Each pass sets i back to 1, so this loop ends only once data holds at most one byte.
        for (i = 0; i < data.length; i = "".length() + 1) {
        }
        return new String(data);
    }

    public static int hexStatus() {
        // Delegates to getSeed, so both return the same value.
        return getSeed();
    }
}
