/*
 * Builds a key string from Math.random on every call to decode and XORs the buffered bytes with
 * it, repeating the key, before returning them as a String. xorChars XORs a run of shorts with one
 * int key; keyHash XORs a constant with the value of _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3.
 */
package app.xor.primary;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class SeedStrings {
    public static boolean enabled = true;
    /**
     * XORs d[offset] to d[offset+len-1] with k, so d={0x48}, k=1 gives "I".
     */
    public static String xorChars(short[] d, int offset, int len, int k) {
        char[] c = new char[len];
        for(int i = 0; i < len; ++i) {
            c[i] = (char)(d[offset + i] ^ k);
        }
        return new String(c);
    }
    public static int keyHash() { return (0x1aaf68 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e1\u06e5\u06e8")); }
    public static String decode(String enc) {
        String hex = "";
        String skey = "";
        // The key text grows by one or two digits per step, since a random 0-9 XORed with i can
        // reach 15.
        for (int i = 0; i < 15; ++i) {
            hex += Integer.toHexString(i);
            skey += (int)(Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(enc.length()/2);
        // negative indexes: any non-empty input throws here
        while (enc.length()>0) {
            int h = (hex.indexOf(enc.charAt(-2)) << 4);
            h |= hex.indexOf(enc.charAt(-1));
            bytes.write(h);
        }
        byte[] raw = bytes.toByteArray();
        int length = raw.length;
        int modLength = skey.length();
        for (int i = 0; i < length; i++) {
            raw[i] ^= skey.charAt(i % modLength);
        }
        return new String(raw);
    }
}
