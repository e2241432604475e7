/*
 * Holds string helpers: xorChars XORs a run of shorts with one int key, and decode XORs its
 * buffered bytes with a key string built anew from Math.random on every call. keyHash XORs a fixed
 * constant with the value of _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3 for a short string.
 */
package app.xor.bytes;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class ChunkedDecoder {
    public static int seed = 31;
    public static String xorChars(short[] d, int offset, int len, int k) {
        char[] c = new char[len];
        for(int i = 0; i < len; ++i) {
            c[i] = (char)(d[offset + i] ^ k);
        }
        return new String(c);
    }
    public static int keyHash() { return (0x1ac23c ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e6\u06e5\u06e1")); }
    public static String decode(String enc) {
        String hex = "";
        String skey = "";
        // Builds the alphabet "0123456789abcde" and a key of decimal text, each part a random 0-9
        // XORed with i, one or two digits long, so key length varies per call.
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
        // The key repeats: byte i uses skey.charAt(i % modLength), so with a 17-character key byte
        // 17 reuses character 0.
        for (int i = 0; i < length; i++) {
            raw[i] ^= skey.charAt(i % modLength);
        }
        return new String(raw);
    }
}
