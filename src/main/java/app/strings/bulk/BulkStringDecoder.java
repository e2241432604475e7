/*
 * Turns encoded data back into strings in three ways. decodeHex maps pairs of hex digits to bytes
 * and XORs them with a key made of digits. decodeShorts XORs a slice of a short array with one int
 * key. keyMask XORs a constant with a value taken from another class.
 */
package app.strings.bulk;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class BulkStringDecoder {

    public static int offset = -0x1C;

    public static String decodeHex(String hex) {
        String hex_chars = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            hex_chars += Integer.toHexString(i);
            key += (i ^ (int) (Math.random() * 10));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length()/2);
        // negative indices: any non-empty input throws here
        while (hex.length()>0) {
            int b = hex_chars.indexOf(hex.charAt(-2)) << 4 | hex_chars.indexOf(hex.charAt(-1));
            out.write(b);
        }
        byte[] b = out.toByteArray();
        for (int i = 0, is = b.length, js = key.length(); i < is; i++){
            b[i] = (byte) (b[i] ^ key.charAt(i % js));
        }
        return new String(b);
    }

    public static int keyMask() {
        return 0xFFFF230B ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e5\u06e7");
    }

    /**
     * Reads data[offset] through data[offset+len-1] and turns each into a char by XOR with the
     * key; for example 0x44 XOR key 5 gives 0x41, which is 'A'.
     */
    public static String decodeShorts(short[] data, int offset, int len, int key) {
        {char []c=new char[len];for(int i=0;i<len;i++){c[i]=(char)(data[offset+i]^key);}return new String(c);}
    }
}
