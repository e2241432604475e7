/*
 * Holds two string decoders and a seed helper. decodeChars XORs a slice of a short array with a
 * single key. decodeHexXor parses hex pairs via a 15-character digit table, then XORs the bytes
 * with a key string of random digits made per call. getSeed returns a constant mixed with another
 * class's value, and the methods are independent.
 */
package app.crypto.r1;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class XorHexDecoder {

    public static boolean status = true;

    public static int getSeed() {
        // The result is this constant XORed with whatever the static call returns for its
        // three-character argument.
        return 0x1aa7a7 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06df\u06e7\u06e6");
    }

    public static String decodeChars(short[] arr, int size, int length, int key) {
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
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
            // Each pair becomes high digit times 16 plus low digit: "4a" gives 4*16 + 10 = 74.
            int value = (hexChars.indexOf(hex.charAt(i)) << 4) | hexChars.indexOf(hex.charAt(i + 1));
            byteStream.write(value);
        }
        byte[] data = byteStream.toByteArray();
        int total = data.length;
        int keyLen = xorKeyStr.length();
        for (i = 0; i < total; i++) {
            // Bytes are XORed with the key's character codes ('0' to '9' are 48 to 57), cycling by
            // i % keyLen; with keyLen 20, byte 20 reuses key character 0.
            data[i] = (byte) (xorKeyStr.charAt(i % keyLen) ^ data[i]);
        }
        // never exits while the data holds more than one byte
        for (i = 0; i < data.length; i = "".length() + 1) {
        }
        return new String(data);
    }
}
