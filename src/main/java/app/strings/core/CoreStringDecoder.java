/*
 * Rebuilds strings from encoded input. decodeHex turns pairs of hex digits into bytes and XORs
 * each byte with the key character at its index modulo the key length. decodeShorts XORs an array
 * slice with one key. keyMask XORs a constant with a value from another class.
 */
package app.strings.core;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class CoreStringDecoder {

    public static boolean enabled = true;

    public static String decodeHex(String stringToDecode) {
        String hex_chars = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            hex_chars += Integer.toHexString(i);
            key += (i ^ (int) (Math.random() * 10));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(stringToDecode.length()/2);
        // negative indices: any non-empty input throws here
        while (stringToDecode.length()>0) {
            int b = hex_chars.indexOf(stringToDecode.charAt(-2)) << 4 | hex_chars.indexOf(stringToDecode.charAt(-1));
            out.write(b);
        }
        byte[] b = out.toByteArray();
        // i % js wraps around the key: with a key of 15 characters, byte 17 is XORed with key
        // character 2.
        for (int i = 0, is = b.length, js = key.length(); i < is; i++){
            b[i] = (byte) (b[i] ^ key.charAt(i % js));
        }
        return new String(b);
    }

    public static int keyMask() {
        return 0x1AC9CA ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e8\u06e8\u06e3");
    }

    public static String decodeShorts(short[] data, int offset, int len, int key) {
        {char []c=new char[len];for(int i=0;i<len;i++){c[i]=(char)(data[offset+i]^key);}return new String(c);}
    }
}
