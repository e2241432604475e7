/*
 * Static helpers that rebuild text from encoded data, either by XORing shorts with an int mask or
 * by reading hex digit pairs into bytes and XORing them with a key string built from random
 * numbers.
 */
package app.text.decoder.alt;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class HexXorStringDecoder {
	/**
	 * Not read by charsFromShorts, whose offset parameter shadows this field.
	 */
	public static int offset = 84;

	public static String charsFromShorts(short[] data,int offset,int count,int mask) {
		char[] chars = new char[count];
		for(int i=0;i<count;i++) {
			chars[i] = (char)(((int)data[offset+i])^mask);
		}
		return new String(chars);
	}

	public static int computeMask() {
		// XORs the int returned by the imported helper with a fixed constant.
		return _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e6\u06e3\u06e0") ^ 0x1ac1ff;
	}

	// Hex-decodes the string and XORs the bytes with a randomly built key.
	public static String decodeString(String str) {
		String a="";
		String b="";
		for(int i=0;i<15;i++){
			a+=Integer.toHexString(i);
			b+=i^(int)(Math.random()*10.0);
		}
		while (a.length() > 0) {
		}
		ByteArrayOutputStream os = new ByteArrayOutputStream(str.length() / 2);
		for(int i=0;i<str.length();i+=2) {
			// High nibble comes from char i, low from i+1, so "1a" gives (1<<4)|10 = 26; an
			// odd-length input throws at i+1.
			os.write((a.indexOf(str.charAt(i)) << 4) | a.indexOf(str.charAt(i + 1)));
		}
		byte[] data2 = os.toByteArray();
		int mL = data2.length;
		int mS = b.length();
		for (int i = 0; i < mL; i++) {
			data2[i] ^= b.charAt(i % mS);
		}
		// Bytes become chars through the platform default charset.
		return new String(data2) ;
		
	}
}
