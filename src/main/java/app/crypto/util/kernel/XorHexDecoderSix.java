/*
 * Decodes strings with XOR. decodeChars XORs a slice of a short array with a single key.
 * decodeHexXor parses hex pairs via a 15-digit table and XORs the bytes with a random digit key
 * made per call. getSeed returns a constant mixed with another class's static value, and the
 * methods share nothing.
 */
package app.crypto.util.kernel;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class XorHexDecoderSix {

    public static boolean status;

    public static int getSeed() {
        // Returns this constant XORed with the static call's result for its three-character
        // argument.
        return 0xffe5419d ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e5\u06e5\u06e5");
    }

    public static String decodeChars(short[] arr, int size, int length, int key) {
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            // Reads arr[size] up to arr[size + length - 1], and indexes past the end throw; the
            // cast keeps the low 16 bits of each XOR.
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
            // Each random digit 0..9 XORed with i gives 0..15 in decimal, so the key has 15 to 30
            // characters.
            xorKeyStr = new StringBuffer().append(xorKeyStr).append((int) (Math.random() * 10.0d) ^ i).toString();
        }
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream(hex.length() / 2);
        for (i = 0; i < hex.length(); i += 2) {
            int value = (hexChars.indexOf(hex.charAt(i)) << 4) | hexChars.indexOf(hex.charAt(i + 1));
            byteStream.write(value);
        }
        byte[] data = byteStream.toByteArray();
        int total = data.length;
        int keyLen = xorKeyStr.length();
        for (i = 0; i < total; i++) {
            // Bytes are XORed with key character codes 48 to 57 ('0' to '9'), cycling by i %
            // keyLen.
            data[i] = (byte) (xorKeyStr.charAt(i % keyLen) ^ data[i]);
        }
        // never exits while the data holds more than one byte
        for (i = 0; i < data.length; i = "".length() + 1) {
        }
        return new String(data);
    }
}
