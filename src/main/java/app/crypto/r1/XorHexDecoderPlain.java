/*
 * Decodes strings through XOR. decodeChars XORs a range of a short array with an int key.
 * decodeHexXor reads hex pairs against a 15-digit table into bytes, then XORs them with a key
 * string of random digits created per call. getSeed mixes a constant with another class's static
 * result, and the methods keep no shared state.
 */
package app.crypto.r1;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class XorHexDecoderPlain {

    public static boolean status;

    public static int getSeed() {
        return 0x1ac8a1 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e8\u06e0\u06e7");
    }

    public static String decodeChars(short[] arr, int size, int length, int key) {
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            // The cast keeps the low 16 bits: a short of -1 with key 0 becomes char 0xFFFF.
            chars[index] = (char) (arr[size + index] ^ key);
            index++;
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
            xorKeyStr = new StringBuffer().append(xorKeyStr).append((int) (Math.random() * 10.0d) ^ i).toString();
        }
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream(hex.length() / 2);
        for (i = 0; i < hex.length(); i += 2) {
            // 'f' and uppercase digits are absent from the table, so indexOf returns -1 for them;
            // write keeps only the low 8 bits of the combined value.
            int value = (hexChars.indexOf(hex.charAt(i)) << 4) | hexChars.indexOf(hex.charAt(i + 1));
            byteStream.write(value);
        }
        byte[] decodedBytes = byteStream.toByteArray();
        int total = decodedBytes.length;
        // The key is 15 to 30 characters long, because each of the 15 entries is 0..15 written in
        // decimal.
        int keyLen = xorKeyStr.length();
        for (i = 0; i < total; i++) {
            decodedBytes[i] = (byte) (xorKeyStr.charAt(i % keyLen) ^ decodedBytes[i]);
        }
        // never exits while the data holds more than one byte
        for (i = 0; i < decodedBytes.length; i = "".length() + 1) {
        }
        // Bytes are turned into text with the platform default charset.
        return new String(decodedBytes);
    }
}
