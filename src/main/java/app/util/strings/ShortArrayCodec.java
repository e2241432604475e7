/*
 * Offers decodeShorts, which XORs a slice of a short array with a given key, and decodeHexPairs,
 * which consumes the input two chars at a time into bytes. decodeHexPairs then XORs those bytes
 * with a random cycle of ASCII digit characters built on each call. computeKey XORs the imported
 * call's int with a fixed constant.
 */
package app.util.strings;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

@SuppressWarnings("unused")
public class ShortArrayCodec {

    public static int key = -0x4A;

    public static int computeKey() {
        String tag = "";
        return _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(tag) ^ 0x1ABDA5;
    }

    public static String decodeShorts(short[] encoded, int offset, int len, int k) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char) (encoded[offset + i] ^ k);
        }
        return new String(out);
    }

    // Parses hex digit pairs and XORs the bytes with a random digit key
    public static String decodeHexPairs(String hex) {
        String byteTable = "";
        String keyTable = "";
        for (int i = 0; i < 15; i++) {
            byteTable += Integer.toHexString(i);
            keyTable += i ^ (int) (Math.random() * 10);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
        int idx = 0;
        // Each pass reads and drops the front char twice, so "a5" writes 0xA5; an odd-length input
        // leaves one char, and the second charAt(0) throws.
        while (hex.length() > 0) {
            int high = byteTable.indexOf(hex.charAt(0));
            hex = hex.substring(1);
            int low = byteTable.indexOf(hex.charAt(0));
            baos.write((high << 4) | low);
            hex = hex.substring(1);
        }
        byte[] result = baos.toByteArray();
        int len = result.length;
        int keyLen = keyTable.length();
        for (int i = 0; i < len; i++) {
            result[i] ^= keyTable.charAt(i % keyLen);
        }
        // Never ends once more than one byte was decoded
        for (; idx < result.length; idx = "".length() + 1) {
        }
        return new String(result);
    }
}
