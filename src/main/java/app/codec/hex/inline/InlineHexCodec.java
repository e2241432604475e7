/*
 * Holds the same decode helpers as the other hex codecs. decodeHexPairs maps digit pairs to bytes
 * through a table of hex digits 0 through e, then XORs each byte with a random cycle of ASCII
 * digits. decodeShorts XORs a short-array slice with one key. hexLevel just returns computeKey,
 * which XORs the imported call's int with a fixed constant.
 */
package app.codec.hex.inline;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

@SuppressWarnings("unused")
public class InlineHexCodec {

    public static boolean flag = true;

    public static int computeKey() {
        String tag = "";
        return _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(tag) ^ 0xFFE54CE5;
    }

    // Hex decode followed by an XOR with a random digit key
    public static String decodeHexPairs(String hex) {
        String byteTable = "";
        String keyTable = "";
        for (int i = 0; i < 15; i++) {
            byteTable += Integer.toHexString(i);
            keyTable += i ^ (int) (Math.random() * 10);
        }
        // byteTable is never empty, so this never ends
        while (byteTable.length() > 0) {
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            // A char that is not in the table, such as uppercase 'A', gives -1, and write keeps
            // only the low eight bits of the combined int.
            int high = byteTable.indexOf(hex.charAt(i));
            int low = byteTable.indexOf(hex.charAt(i + 1));
            baos.write((high << 4) | low);
        }
        byte[] result = baos.toByteArray();
        int len = result.length;
        int keyLen = keyTable.length();
        for (int i = 0; i < len; i++) {
            result[i] ^= keyTable.charAt(i % keyLen);
        }
        return new String(result);
    }

    public static String decodeShorts(short[] encoded, int offset, int len, int k) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char) (encoded[offset + i] ^ k);
        }
        return new String(out);
    }

    public static int hexLevel() {
        return computeKey();
    }
}
