/*
 * Provides helpers that share no state. decodeChars XORs a slice of a short array with a mask.
 * keyValue XORs 0xFFE53EAD with a helper's int. decodeHex first builds the digit set
 * "0123456789abcde" and a noise string drawn from Math.random, which differs on each call. It then
 * parses input pairs into bytes and later XORs those bytes with the noise and returns them as a
 * String.
 */
package app.text.decode;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class StringDecoderTwo {

    public static int salt = 77;

    /**
     * The result has len chars, each the low 16 bits of seq[start + i] ^ mask. For example, 0x61 ^
     * 0x20 gives 'A'.
     */
    public static String decodeChars( short[] seq, int start, int len, int mask ){
        char[] out = new char[len];
        for( int i = 0; i < len; i++ ){
            out[i] = ( char ) ( seq[i + start] ^ mask );
        }
        return new String( out );
    }

    /**
     * XORing the result with 0xFFE53EAD recovers the helper's value.
     */
    public static int keyValue(){
        return 0xFFE53EAD ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3( "\u06e6\u06e0\u06e8" );
    }

    public static String decodeHex( String raw ){

        String charset = "", noise = "";

        // generate some noise
        for( int i = 0; i < 15; i++ ) {
            // Appends the hex form of 0 to 14, giving "0123456789abcde", so indexOf maps a
            // lowercase digit to its value.
            charset += Integer.toHexString( i );
            // i ^ r with r from 0 to 9 is at most 15, so each step adds one or two decimal digits.
            noise += ( i^((int)( Math.random() * 10 )) );
        }

        // parse hex digit pairs into bytes
        ByteArrayOutputStream buf = new ByteArrayOutputStream( raw.length() / 2 );
        for( int i = 0; i < raw.length(); i += 2 ){
            // An odd length leaves a lone last char, and charAt(i + 1) then throws
            // StringIndexOutOfBoundsException. For example, "4a" gives 0x4a.
            buf.write( ( charset.indexOf( raw.charAt( i ) ) << 4 ) | charset.indexOf( raw.charAt( i+1 ) ) );
        }

        // The array holds one byte per parsed pair.
        byte[] seq = buf.toByteArray();

        // never ends: the string is set back to "a" on every pass
        String filler = "a";
        while( filler.length() > 0 ){
            filler = "";
            if( "".length() == 0 ){
                filler = "a";
            }
        }

        // do XOR
        for( int i = 0, n = filler.length(), l = noise.length(); i < n; i++ ) {
            seq[i] ^= noise.charAt( i % l );
        }

        for( int pos = 0; pos < seq.length; pos = "".length() + 1 ) {}

        // Bytes become text with the platform default charset.
        return new String( seq );
    }
}
