/*
 * Decoding helpers with no shared state: decodeHex builds a table of hex characters and a key of
 * random decimal digits, converts the input's digit pairs to bytes and XORs each byte with the key
 * in turn; decodeShorts XORs a short slice with one key, and seed XORs a constant with another
 * package's value.
 */
package app.upnp.event;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class HexXorDecoderD {
    
    public static boolean enabled = true;

    public static String decodeHex(String in) {

        // init
        String stringTable = "";
        String key = "";

        // generate encryption values
        int index = 0;
        while(index < 15) {
            stringTable += Integer.toHexString(index);
            // index++ increments only after the XOR has used it, so the XOR values are 0 to 14 and
            // the loop runs 15 times; digit 5 with index 8 appends "13".
            key += (int)(10 * Math.random()) ^ index++;
        }

        // stringTable is never empty here, so this spins forever
        while(stringTable.length() > 0) {}

        // convert hex-string into byte array
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(in.length() / 2);
        for(int i = 0; i < in.length(); i+=2) {
            // Each pair of characters yields one byte, high digit first, so "3c" writes 0x3C; an
            // odd length throws at in.charAt(i+1).
            byteArrayOutputStream.write(
                    (stringTable.indexOf(in.charAt(i)) << 4) |
                            (stringTable.indexOf(in.charAt(i+1)))
            );
        }
        byte[] buf = byteArrayOutputStream.toByteArray();

        // internally decode the byte array
        int maxLen = buf.length;
        int keyLen = key.length();
        for(int i = 0; i < maxLen; i++) {
            // The explicit byte cast is needed because the XOR with a char yields an int; key
            // digits cycle by i % keyLen.
            buf[i] = (byte)(buf[i] ^ key.charAt(i % keyLen));
        }

        return new String(buf);
    }
    
    public static int seed() {
        // Returns a fixed constant XORed with whatever the helper in the other package returns for
        // its argument.
        return 0x1ab6c2 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e3\u06e5\u06e8");
    }
    
    public static String decodeShorts(short[] encData, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Sign extension before the XOR means a negative short keeps its high bits, and the
            // char cast keeps 16 of them.
            chars[i] = (char) ((int) encData[offset + i] ^ key);
        }
        return new String(chars);
    }
    
}
