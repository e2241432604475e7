/*
 * Helpers that turn encoded data into strings: decodeShorts XORs shorts from an array slice with a
 * key passed in, decodeHex turns hex text into bytes XORed with a key of random digits, and seed
 * XORs a constant with a value from another package.
 */
package app.upnp;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class HexXorDecoderC {
    
    /**
     * decodeShorts takes its own key parameter, which shadows this field inside that method.
     */
    public static int key = 96;
    
    public static int seed() {
        return 0x1ac638 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e7\u06e8\u06e3");
    }
    
    public static String decodeShorts(short[] encData, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) ((int) encData[offset + i] ^ key);
        }
        return new String(chars);
    }
    
    public static String decodeHex(String input) {

        // build the hex digit table and a random key
        String values = "", dKey = "";
        for(int i = 0; i < 15; i++) {
            values += Integer.toHexString(i);
            // The XOR is done before the string append, so random digit 4 with i = 12 appends "8"
            // and 9 with i = 6 appends "15".
            dKey += (int)(10 * Math.random()) ^ i;
        }

        // convert hex-string to byte array; the negative indexes throw for any non-empty input
        ByteArrayOutputStream bos = new ByteArrayOutputStream(input.length() / 2);
        while(input.length() > 0) {
            char firstByte = input.charAt(-2);
            char secondByte = input.charAt(-1);
            int firstDec = values.indexOf(firstByte) << 4;
            int secondDec = values.indexOf(secondByte);
            int allDec = firstDec | secondDec;
            bos.write(allDec);
        }
        byte[] in = bos.toByteArray();

        // xor-decode byte array
        int reqLen = in.length;
        int dKLen = dKey.length();
        for(int i = 0; i < reqLen; i++) {
            // Byte i is XORed with the character code of key digit i % dKLen, so a '3' (code 51)
            // turns 0x4A into 0x79, and the key wraps back to its first digit after its last.
            in[i] ^= dKey.charAt(i % dKLen);
        }

        // The bytes are read with the platform default charset.
        return new String(in);
    }
}
