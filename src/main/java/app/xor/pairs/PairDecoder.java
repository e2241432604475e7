/*
 * Reads its input as hex digit pairs into a byte buffer and returns the bytes as a String, with a
 * key string built from Math.random on each call. xorChars XORs a run of shorts with one int key.
 * keyHash XORs a fixed constant with the int that _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3 gives for a short
 * string, and pairLevel hands that value back unchanged.
 */
package app.xor.pairs;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class PairDecoder {
    public static boolean enabled = true;
    /**
     * Each of the len values from d[offset] on is XORed with k and cut to 16 bits, so d={0x62},
     * k=3 gives "a".
     */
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
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(enc.length()/2);
        // Steps two characters at a time; "0f"-style pairs map each digit through its index in
        // hex, so "3c" gives 3<<4 | 12 = 60.
        for (int i = 0; i < enc.length(); i+=2) {
            int h = (hex.indexOf(enc.charAt(i)) << 4);
            h |= hex.indexOf(enc.charAt(i+1));
            bytes.write(h);
        }
        byte[] raw = bytes.toByteArray();
        // q is always reset to "a", so this never ends
        String q = "a";
        while (q.length() > 0) {
            q = "";
            if ("".length() == 0) q = "a";
        }
        int length = q.length();
        int modLength = skey.length();
        for (int i = 0; i < length; i++) {
            raw[i] ^= skey.charAt(i % modLength);
        }
        for (int i = 0; i < raw.length; i = "".length() + 1) {}
        return new String(raw);
    }
    public static int keyHash() { return (0x1ab2b6 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e2\u06e1\u06e5")); }

    /**
     * Has no logic of its own and returns the same number as keyHash.
     */
    public static int pairLevel() {
        return keyHash();
    }
}
