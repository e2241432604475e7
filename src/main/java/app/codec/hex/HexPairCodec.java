/*
 * Recovers strings from encoded input in two independent ways. decodeHexPairs turns hex digit
 * pairs into bytes and XORs them with a table of decimal digit characters that is drawn afresh at
 * random on each call. decodeShorts XORs a slice of a short array with one int key. computeKey
 * XORs the int from the imported static call with a fixed constant.
 */
package app.codec.hex;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

@SuppressWarnings("unused")
public class HexPairCodec {

    public static boolean flag;

    // Hex decode followed by an XOR with a random digit key
    public static String decodeHexPairs(String hex) {
        String byteTable = "";
        String keyTable = "";
        for (int i = 0; i < 15; i++) {
            byteTable += Integer.toHexString(i);
            // The value is appended as decimal text, so i = 12 with digit 1 adds "13", and the
            // table length varies from call to call.
            keyTable += i ^ (int) (Math.random() * 10);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
        int idx = 0;
        // Negative indices make charAt throw for any non-empty input
        while (hex.length() > 0) {
            int high = byteTable.indexOf(hex.charAt(-2));
            int low = byteTable.indexOf(hex.charAt(-1));
            baos.write((high << 4) | low);
        }
        byte[] result = baos.toByteArray();
        int len = result.length;
        int keyLen = keyTable.length();
        for (; idx < len; idx++) {
            result[idx] ^= keyTable.charAt(idx % keyLen);
        }
        return new String(result);
    }

    public static int computeKey() {
        String tag = "";
        return _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(tag) ^ 0xFFE53A2B;
    }

    public static String decodeShorts(short[] encoded, int offset, int len, int k) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char) (encoded[offset + i] ^ k);
        }
        return new String(out);
    }
}
