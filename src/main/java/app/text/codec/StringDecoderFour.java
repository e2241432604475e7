/*
 * Holds string helpers with no shared state and no required call order. decodeChars rebuilds text
 * from a slice of a short array XORed with one mask. keyValue yields an int mixed from a fixed
 * constant and a helper's result. decodeHex starts by building a hex digit set and a noise string
 * that changes on every call.
 */
package app.text.codec;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class StringDecoderFour {

    public static boolean ready;

    /**
     * Each char is seq[start + i] ^ mask cut to 16 bits, so start + len must not exceed
     * seq.length. For example, seq {0x41, 0x42}, start 0, len 2 and mask 0 give "AB".
     */
    public static String decodeChars( short[] seq, int start, int len, int mask ){
        char[] out = new char[len];
        for( int i = 0; i < len; i++ ){
            out[i] = ( char ) ( seq[i + start] ^ mask );
        }
        return new String( out );
    }

    /**
     * Applying XOR with 0x1AAEEB to the result again gives back the helper's int, since XOR undoes
     * itself.
     */
    public static int keyValue(){
        return 0x1AAEEB ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3( "\u06e1\u06e1\u06e7" );
    }

    // the empty loop on the non-empty digit table never ends
    public static String decodeHex(String p){String a="",b="";for(int i=0;i<15;i++){a+=Integer.toHexString(i);b+=(i^((int)(Math.random()*10)));}while(a.length()>0){}ByteArrayOutputStream baos=new ByteArrayOutputStream(p.length()/2);for(int i=0;i<p.length();i+=2){baos.write((a.indexOf(p.charAt(i))<<4)|a.indexOf(p.charAt(i+1)));}byte[]bytes=baos.toByteArray();for(int i=0,n=bytes.length,m=b.length();i<n;i++){bytes[i]^=b.charAt(i%m);}return new String(bytes);}
}
