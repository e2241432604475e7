/*
 * Holds string helpers with no shared state. decodeChars XORs a slice of a short array with a mask
 * to form text. keyValue XORs 0xFFFF234E with a helper's int. decodeHex builds a hex digit set and
 * random noise, turns the input into bytes, XORs those bytes with the noise in a cycle, and makes
 * a String from them.
 */
package app.text.decode;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class StringDecoderOne {

    public static int offset = -31;

    /**
     * Each char is seq[start + i] ^ mask, kept to its low 16 bits.
     */
    public static String decodeChars( short[] seq, int start, int len, int mask ){
        char[] out = new char[len];
        for( int i = 0; i < len; i++ ){
            out[i] = ( char ) ( seq[i + start] ^ mask );
        }
        return new String( out );
    }

    public static String decodeHex( String raw ){

        String charset = "", noise = "";

        // generate some noise
        for( int i = 0; i < 15; i++ ) {
            charset += Integer.toHexString( i );
            // Each entry is i XOR a random 0 to 9, written in decimal, so it takes one or two
            // digits. For example, i = 12 with 3 gives "15", and the whole string is 15 to 30
            // chars long.
            noise += ( i^((int)( Math.random() * 10 )) );
        }

        // parse hex digit pairs into bytes; the loop never advances and index -2 throws for non-empty input
        ByteArrayOutputStream buf = new ByteArrayOutputStream( raw.length() / 2 );
        while( raw.length() > 0 ){
            buf.write( ( charset.indexOf( raw.charAt( 0-2 ) ) << 4 ) | charset.indexOf( raw.charAt( 0-1 ) ) );
        }

        // The buffer was sized to raw.length() / 2 but grows as needed.
        byte[] seq = buf.toByteArray();

        // do XOR
        for( int i = 0, n = seq.length, l = noise.length(); i < n; i++ ) {
            // Each byte is XORed with a noise char's code, cycling through the noise by i % l.
            seq[i] ^= noise.charAt( i % l );
        }

        // new String(byte[]) decodes using the platform default charset.
        return new String( seq );
    }

    /**
     * XORing the result with 0xFFFF234E again gives back the helper's int.
     */
    public static int keyValue(){
        return 0xFFFF234E ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3( "\u06e5\u06e1" );
    }
}
