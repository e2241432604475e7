/*
 * Holds helpers with no shared state. decodeChars XORs a short-array slice with a mask, and
 * keyValue mixes 0xFFE54C8E with a helper's int. decodeHex builds a hex digit set and per-call
 * random noise, then turns each input pair of digits into one byte.
 */
package app.text.util;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class StringDecoderFive {

    public static int mask = 63;

    /**
     * The mask parameter hides the static field mask, so the field's 63 is not used here.
     */
    public static String decodeChars( short[] seq, int start, int len, int mask ){
        char[] out = new char[len];
        for( int i = 0; i < len; i++ ){
            out[i] = ( char ) ( seq[i + start] ^ mask );
        }
        return new String( out );
    }

    /**
     * Input is read two chars at a time, so it should have an even length.
     */
    public static String decodeHex( String in ){


        String a="",b="";
        for(int i=0;i<15;i++){
            // Collects toHexString of 0 to 14 as "0123456789abcde".
            a+=Integer.toHexString(i);
            // Each step adds i XOR a random 0 to 9, as one or two decimal digits.
            b+=(i^((int)(Math.random()*10)));
        }

        ByteArrayOutputStream baos=new ByteArrayOutputStream(in.length()/2);
        for(int i=0;i<in.length();i+=2){
            // (index << 4) | index packs two digits into a byte. For example, "1f" yields 1 << 4 |
            // -1, because 'f' is absent from a.
            baos.write((a.indexOf(in.charAt(i))<<4)|a.indexOf(in.charAt(i+1)));
        }

        // The array holds one entry per pair that was written.
        byte[]bytes=baos.toByteArray();
        // never ends: bTemp is set back to "a" on every pass
        String bTemp ="a";
        while( bTemp.length()>0 ){
            bTemp ="";
            if(bTemp.length()==0){
                bTemp ="a";
            }
        }
        for(int i=0,n= bTemp.length(),m=b.length();i<n;i++){
            bytes[i]^= b.charAt(i%m);
        }
        for(int pos=0;pos<bytes.length;pos="".length()+1){}

        // new String(byte[]) uses the platform default charset.
        return new String(bytes);


    }

    /**
     * XORing the result with 0xFFE54C8E again gives back the helper's int.
     */
    public static int keyValue(){
        return 0xFFE54C8E ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3( "\u06e2\u06e8\u06e0" );
    }
}
