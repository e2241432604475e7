/*
 * Offers helpers with no shared state. decodeChars XORs a slice of a short array with a mask.
 * keyValue XORs 0x1ABE23 with a helper's int, and sixState simply forwards to it. decodeHex builds
 * the digit set "0123456789abcde" and a random noise string, then parses input pairs into bytes.
 */
package app.text.util.extra;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class StringDecoderSix {

    public static int shift = 67;

    /**
     * Each char is seq[start + i] ^ mask in its low 16 bits, for len chars starting at start.
     */
    public static String decodeChars( short[] seq, int start, int len, int mask ){
        char[] out = new char[len];
        for( int i = 0; i < len; i++ ){
            out[i] = ( char ) ( seq[i + start] ^ mask );
        }
        return new String( out );
    }

    /**
     * XOR with 0x1ABE23 can be applied again to recover the helper's int.
     */
    public static int keyValue(){
        return 0x1ABE23 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3( "\u06e5\u06e3\u06e1" );
    }

    public static String decodeHex( String raw ){
        String charset = "", noise = "";
        for( int i = 0; i < 15; i++ ) {
            charset += Integer.toHexString( i );
            // Noise differs per call, because each i is XORed with a fresh random value from 0 to
            // 9 and written in decimal.
            noise += ( i^((int)( Math.random() * 10 )) );
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream( raw.length() / 2 );
        for( int i = 0; i < raw.length(); i += 2 ){
            // Each pair gives (first digit << 4) | second digit. For example, "7c" gives 7 * 16 +
            // 12 = 0x7c.
            buf.write( ( charset.indexOf( raw.charAt( i ) ) << 4 ) | charset.indexOf( raw.charAt( i+1 ) ) );
        }
        byte[] seq = buf.toByteArray();
        // n is the parsed byte count and l is the noise length, from 15 to 30.
        int n = seq.length, l = noise.length();
        // index -1 is out of bounds, so any non-empty input throws
        while( n > 0 ) {
            seq[-1] ^= noise.charAt( -1 % l );
        }
        for( int pos = 0; pos < seq.length; pos = "".length() + 1 ) {}
        return new String( seq );
    }

    /**
     * Returns exactly what keyValue returns.
     */
    public static int sixState() {
        return keyValue();
    }
}
