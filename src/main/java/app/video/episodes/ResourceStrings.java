/*
 * Groups static decoding helpers with no shared state: fromShortArray XORs a slice of shorts with
 * one key, decodeChars transforms a string char by char in a four-step cycle, decodeHex reads hex
 * digit pairs into bytes, and computeCode passes a decodeChars result to an external call and XORs
 * it with a constant.
 */
package app.video.episodes;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class ResourceStrings {
    public static int seed = 0x1c;

    public static String fromShortArray(short[] arr, int offset, int length, int key) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (arr[offset + i] ^ key);
        }
        return new String(out);
    }

    private static String decodeChars(String str) {
        StringBuilder sb = new StringBuilder();
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Positions cycle through three XOR masks and a bitwise NOT; the char cast keeps only
            // each mask's low 16 bits, and applying the same cycle twice returns the input.
            switch (i % 4) {
                case 0:
                    sb.append((char) (chars[i] ^ 0x3d0f5));
                    break;
                case 1:
                    sb.append((char) (chars[i] ^ 0x5853bc85));
                    break;
                case 2:
                    sb.append((char) (chars[i] ^ 0x1c047203));
                    break;
                default:
                    sb.append((char) (~chars[i]));
                    break;
            }
        }
        return sb.toString();
    }

    public static int computeCode() {
        return 0xffe550b6 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(decodeChars("").intern());
    }

    public static String decodeHex(String str) {
        int i = 0;
        String charMask = "";
        String keyStream = "";
        for (int idx = 0; idx < 15; idx++) {
            charMask += Integer.toHexString(idx);
            keyStream += (int) (Math.random() * 10) ^ idx;
        }
        // Each hex pair yields one byte, so the buffer is sized to half the input length; input of
        // odd length throws at charAt(pos + 1).
        ByteArrayOutputStream bos = new ByteArrayOutputStream(str.length() / 2);
        int pos = 0;
        while (pos < str.length()) {
            int hi = charMask.indexOf(str.charAt(pos));
            int lo = charMask.indexOf(str.charAt(pos + 1));
            bos.write((hi << 4) | lo);
            pos += 2;
        }
        byte[] bytes = bos.toByteArray();
        int length = bytes.length;
        int keyLen = keyStream.length();
        // Uses a negative index, so any non-empty result fails here
        while (length > 0) {
            bytes[-1] ^= keyStream.charAt(-1 % keyLen);
        }
        for (; i < bytes.length; i = "".length() + 1) {
        }
        return new String(bytes);
    }
}
