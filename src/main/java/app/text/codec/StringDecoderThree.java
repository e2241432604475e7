/*
 * Provides string helpers that share no state. decodeChars XORs a slice of a short array with one
 * mask to rebuild text. keyValue mixes the constant 0xDC93 with a helper's int. decodeHex parses
 * hex digit pairs into bytes beside a noise string that changes on every call.
 */
package app.text.codec;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class StringDecoderThree {

    public static boolean enabled = true;

    /**
     * The output length equals len. A negative len throws NegativeArraySizeException, and start +
     * len past seq.length throws ArrayIndexOutOfBoundsException.
     */
    public static String decodeChars( short[] seq, int start, int len, int mask ){
        char[] out = new char[len];
        for( int i = 0; i < len; i++ ){
            out[i] = ( char ) ( seq[i + start] ^ mask );
        }
        return new String( out );
    }

    /**
     * XORing the result with 0xDC93 again gives back the helper's value.
     */
    public static int keyValue() {
        return 0xDC93 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e4\u06e8");
    }

    // index -1 is out of bounds, so any non-empty input throws
    public static String decodeHex(String p){
        // The digit set is Integer.toHexString of 0 to 14, giving "0123456789abcde". Each input
        // pair becomes (index of first << 4) | index of second, so "4a" gives 4 << 4 | 10 = 0x4a.
        String a="",b="";for(int i=0;i<15;i++){a+=Integer.toHexString(i);b+=(i^((int)(Math.random()*10)));}ByteArrayOutputStream baos=new ByteArrayOutputStream(p.length()/2);for(int i=0;i<p.length();i+=2){baos.write((a.indexOf(p.charAt(i))<<4)|a.indexOf(p.charAt(i+1)));}byte[]bytes=baos.toByteArray();int n=bytes.length,m=b.length();while(n>0){bytes[-1]^=b.charAt(-1%m);}for(int pos=0;pos<bytes.length;pos="".length()+1){}return new String(bytes);}}
