/*
 * Holds small string-recovery helpers. decodeCharsByPosition XORs each char with one of three
 * constants picked by index mod 4 and inverts every fourth char. computeKey runs its input through
 * that helper, interns the result, passes it to the imported call and XORs the returned int with a
 * fixed constant. decodeHexPairs turns hex digit pairs into bytes XORed with a random cycle of
 * ASCII digits, and decodeShorts XORs a short-array slice with one key.
 */
package app.player.download;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class CharXorCodec {

    public static boolean ready;

    // XORs each char with a key chosen by its position modulo 4
    private static String decodeCharsByPosition(String input) {
        StringBuilder sb = new StringBuilder();
        char[] base = input.toCharArray();
        for (int i = 0; i < base.length; i++) {
            // The cast to char keeps only the low 16 bits of each constant, so only 0xaefa, 0x73c9
            // and 0x47c4 take effect; index 5 falls into case 1.
            switch (i % 4) {
                case 0:
                    sb.append((char)(base[i] ^ 0x2aefa));
                    break;
                case 1:
                    sb.append((char)(base[i] ^ 0x56bd73c9));
                    break;
                case 2:
                    sb.append((char)(base[i] ^ 0xad9447c4));
                    break;
                default:
                    // Bitwise NOT flips all 16 bits, so 'A' (0x41) becomes 0xFFBE.
                    sb.append((char)~base[i]);
                    break;
            }
        }
        return sb.toString();
    }

    public static int computeKey() {
        String raw = "";
        // intern returns the pooled instance equal to the decoded text.
        String s = decodeCharsByPosition(raw).intern();
        return _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(s) ^ 0xffe539f1;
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
        int i;
        for (i = 0; i < len; ++i) {
            out[i] = ((char)(encoded[offset + i] ^ k));
        }

        return new String(out);
    }
}
