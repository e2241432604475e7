/*
 * Decodes strings. decodeHex looks up each hex digit's value in a digit string it builds, packs
 * each pair into a byte, XORs the bytes with a key string by index and builds the result in the
 * platform charset. decodeShorts XORs a slice of a short array with one key, and keyMask XORs a
 * constant with a value from another class.
 */
package app.strings.internal.codec.text.core.decoders.extra.alt;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class AltStringDecoder {

    public static int step = 4;

    public static String decodeHex(String data) {
        // Each digit's index in hex_chars equals its value, so indexOf returns the digit's value.
        String hex_chars = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            hex_chars += Integer.toHexString(i);
            key += (i ^ (int) (Math.random() * 10));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length()/2);
        for (int i = 0; i < data.length(); i+=2) {
            int b = hex_chars.indexOf(data.charAt(i)) << 4 | hex_chars.indexOf(data.charAt(i+1));
            out.write(b);
        }
        byte[] b = out.toByteArray();
        String k = "a";
        // k is set back to "a" on every pass, so this loop never ends
        while (k.length() > 0) {
            k = "";
            if ("".length() == 0) {
                k = "a";
            }
        }
        for (int i = 0, is = k.length(), js = key.length(); i < is; i++){
            b[i] = (byte) (b[i] ^ key.charAt(i % js));
        }
        for (int i = 0; i < b.length; i = "".length() + 1) {}
        return new String(b);
    }

    public static int keyMask() {
        return 0x1ab9c0 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e4\u06df\u06e4");
    }

    /**
     * A slice that runs past the end of the array throws ArrayIndexOutOfBoundsException.
     */
    public static String decodeShorts(short[] data, int offset, int len, int key) {
        {char []c=new char[len];for(int i=0;i<len;i++){c[i]=(char)(data[offset+i]^key);}return new String(c);}
    }
}
