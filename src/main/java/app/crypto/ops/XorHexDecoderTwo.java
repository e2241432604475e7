/*
 * Decodes strings by XOR. decodeChars applies one int key to a slice of a short array.
 * decodeHexXor turns a hex string into bytes and XORs each one with a key of random digits made
 * anew per call. getSeed combines a constant with another class's static result, and no call
 * depends on another.
 */
package app.crypto.ops;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class XorHexDecoderTwo {

    public static boolean status;

    public static int getSeed() {
        return 0x1ac508 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e7\u06e2\u06e4");
    }

    /**
     * Needs size + length to stay within arr, or an ArrayIndexOutOfBoundsException is thrown; a
     * negative length fails when the char array is allocated.
     */
    public static String decodeChars(short[] arr, int size, int length, int key) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (arr[size + index] ^ key);
        }
        return new String(chars);
    }

    public static String decodeHexXor(String hex) {
        int i = 0;
        String hexChars = "";
        String xorKeyStr = "";
        // hex digits 0..e, and one random digit per position as the key
        while (i < 15) {
            hexChars = new StringBuffer().append(hexChars).append(Integer.toHexString(i)).toString();
            // A digit d in 0..9 XORed with i yields 0..15, written in decimal, so the finished key
            // is 15 to 30 characters long.
            xorKeyStr = new StringBuffer().append(xorKeyStr).append((int) (Math.random() * 10.0d) ^ i).toString();
            i++;
        }
        // never exits, the digit table is not empty
        while (true) {
            if (!(hexChars.length() > 0)) {
                break;
            }
        }
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream(hex.length() / 2);
        for (i = 0; i < hex.length(); i += 2) {
            // For an odd-length hex string, charAt(i + 1) throws StringIndexOutOfBoundsException
            // on the last, unpaired digit.
            int value = (hexChars.indexOf(hex.charAt(i)) << 4) | hexChars.indexOf(hex.charAt(i + 1));
            byteStream.write(value);
        }
        byte[] data = byteStream.toByteArray();
        int total = data.length;
        int keyLen = xorKeyStr.length();
        i = 0;
        while (i < total) {
            data[i] = (byte) (data[i] ^ xorKeyStr.charAt(i % keyLen));
            i++;
        }
        return new String(data);
    }
}
