/*
 * Decodes a string of hex digit pairs into bytes, XORs them with a repeating key built from
 * Math.random on every call, and returns the bytes as a String. Because the key is random, two
 * calls on the same input can give different results. xorChars separately XORs a run of shorts
 * with one int key, and keyHash mixes a constant with _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3.
 */
package app.xor.hex;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class HexStringDecoder {
    public static boolean enabled = true;
    public static String xorChars(short[] d, int offset, int len, int k) {
        char[] c = new char[len];
        for(int i = 0; i < len; ++i) {
            c[i] = (char)(d[offset + i] ^ k);
        }
        return new String(c);
    }
    public static String decode(String enc) {
        String hex = "";
        String skey = "";
        for (int i = 0; i < 15; ++i) {
            hex += Integer.toHexString(i);
            skey += (int)(Math.random() * 10) ^ i;
        }
        // the alphabet is never empty, so this never ends
        while (hex.length()>0) {}
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(enc.length()/2);
        for (int i = 0; i < enc.length(); i+=2) {
            // Each pair of characters becomes one byte, high digit first: "2b" gives 2<<4 | 11 =
            // 43.
            int h = (hex.indexOf(enc.charAt(i)) << 4);
            h |= hex.indexOf(enc.charAt(i+1));
            bytes.write(h);
        }
        byte[] raw = bytes.toByteArray();
        int length = raw.length;
        int modLength = skey.length();
        for (int i = 0; i < length; i++) {
            raw[i] ^= skey.charAt(i % modLength);
        }
        // The bytes are turned into text with the platform default charset.
        return new String(raw);
    }
    public static int keyHash() { return (0x1ac562 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e7\u06e0\u06e6")); }
}
