/*
 * Three static helpers with no shared state: seed XORs a constant with an int from another
 * package, decodeShorts XORs an array slice with a single key, and decodeHex converts hex digit
 * pairs to bytes and XORs them with a key of random digits made afresh on each call.
 */
package app.codec.text4;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class HexXorDecoderB {

    public static boolean enabled = true;

    public static int seed() {
        return 0x1aaab3 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e0\u06e0\u06e4");
    }
    
    public static String decodeShorts(short[] encData, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The short is widened with its sign before the XOR and the char cast keeps 16 bits,
            // so 0x4D with key 5 gives 0x48, 'H'.
            chars[i] = (char) ((int) encData[offset + i] ^ key);
        }
        return new String(chars);
    }
    
    public static String decodeHex(String input) {
        int pos = 0;

        // build the hex digit table and a random key
        String values = "", dKey = "";
        for(int i = 0; i < 15; i++) {
            values += Integer.toHexString(i);
            // The XOR binds before the append, so digit 3 with i = 2 adds "1"; results up to 15
            // make dKey 15 to 30 characters.
            dKey += (int)(10 * Math.random()) ^ i;
        }

        // convert hex-string to byte array
        ByteArrayOutputStream bos = new ByteArrayOutputStream(input.length() / 2);
        for(int i = 0; i < input.length(); i+=2) {
            // The high digit is shifted left by four, so "4a" becomes 0x4A; an odd length throws
            // when charAt(i+1) passes the end.
            bos.write((values.indexOf(input.charAt(i)) << 4) | values.indexOf(input.charAt(i+1)));
        }
        byte[] in = bos.toByteArray();

        // xor-decode byte array; reqString is always set back to "a", so this loop never ends
        String reqString = "a";
        while(reqString.length() > 0) {
            reqString = "";
            if("".length() == 0) reqString = "a";
        }
        int reqLen = reqString.length();
        int dKLen = dKey.length();
        for(int i = 0; i < reqLen; i++) {
            in[i] ^= dKey.charAt(i % dKLen);
        }

        for(; pos < in.length; pos = "".length() + 1) {}
        return new String(in);
    }
}
