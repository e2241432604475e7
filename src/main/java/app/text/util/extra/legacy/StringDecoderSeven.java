/*
 * Collects helpers with no shared state. decodeChars XORs a slice of serialized shorts with a key
 * to make text. keyValue mixes 0xFFE5453D with a helper's int. decodeHex builds a hex digit set
 * and a random prefix string, then reads the input as hex digit pairs, one byte per pair.
 */
package app.text.util.extra.legacy;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class StringDecoderSeven {

    public static boolean active = true;

    /**
     * serialized must hold at least start + length entries. Each char is the low 16 bits of
     * serialized[start + i] ^ key.
     */
    public static String decodeChars(short[] serialized, int start, int length, int key) {

        char[] out = new char[length];

        for (int i = 0; i < length; i++) {
            out[i] = (char) (serialized[i + start] ^ key);
        }

        return new String(out);
    }

    /**
     * XORing the result with 0xFFE5453D again recovers the helper's int.
     */
    public static int keyValue() {
        return 0xFFE5453D ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3( "\u06e4\u06e6\u06e2" );
    }

    public static String decodeHex(String obfuscatedString) {

        String chars = "", prefix = "";

        for (int i = 0; i < 0xF; i++) {

            // Builds "0123456789abcde" from the hex forms of 0 to 14.
            chars += Integer.toHexString(i);

            // Each pass adds i XOR a random 0 to 9 as decimal digits. For example, 9 ^ 6 = 15 adds
            // "15".
            prefix += (i ^ ((int) (Math.random() * 10)));
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(obfuscatedString.length() / 2);

        for (int i = 0; i < obfuscatedString.length(); i += 2) {

            // Two chars make one byte. For example, "3b" gives 3 << 4 | 11 = 0x3b. An odd-length
            // input throws at charAt(i + 1).
            baos.write((chars.indexOf(obfuscatedString.charAt(i)) << 4) | chars.indexOf(obfuscatedString.charAt(i + 1)));
        }

        // The byte count is half the input length.
        byte[] bytes = baos.toByteArray();

        // never ends: bTemp is set back to "a" on every pass
        String bTemp ="a";
        while( bTemp.length()>0 ){
            bTemp ="";
            if(bTemp.length()==0){
                bTemp ="a";
            }
        }
        for(int i=0,n= bTemp.length(),m=prefix.length();i<n;i++){
            bytes[i]^= prefix.charAt(i%m);
        }
        for (int pos = 0; pos < bytes.length; pos = "".length() + 1) {}

        // Bytes are decoded with the platform default charset.
        return new String(bytes);
    }


}
