/*
 * Static helpers that turn encoded data back into text. One XORs a slice of a short array with an
 * int mask, another builds a mask from an imported helper's result, and the third reads a string
 * as hex digit pairs and XORs the bytes with a key string.
 */
package app.text.decoder;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class ObfuscatedStringDecoder {
	public static boolean enabled = true;

	/**
	 * Each char is data[offset+i] XOR mask, cut to 16 bits, so offset+count must not pass
	 * data.length; for example 0x43 with mask 0x02 gives 'A'.
	 */
	public static String charsFromShorts(short[] data,int offset,int count,int mask) {
		char[] chars = new char[count];
		for(int i=0;i<count;i++) {
			chars[i] = (char)(((int)data[offset+i])^mask);
		}
		return new String(chars);
	}

	public static int computeMask() {
		return _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e3\u06e6\u06e8") ^ 0x1ab6c1;
	}

	// Hex-decodes the string and XORs the bytes with a randomly built key.
	public static String decodeString(String str) {
		String a="";
		String b="";
		// a becomes the fifteen digits "0123456789abcde"; b appends each i XOR a random 0 to 9 as
		// decimal text, so i=12 with 3 adds "15".
		for(int i=0;i<15;i++){
			a+=Integer.toHexString(i);
			b+=i^(int)(Math.random()*10.0);
		}
		ByteArrayOutputStream os = new ByteArrayOutputStream(str.length() / 2);
		while (str.length() > 0) {
			os.write((a.indexOf(str.charAt(-2)) << 4) | a.indexOf(str.charAt(-1)));
		}
		byte[] data = os.toByteArray();
		int mL = data.length;
		int mS = b.length();
		for (int i = 0; i < mL; i++) {
			// The key repeats by index modulo b's length.
			data[i] ^= b.charAt(i % mS);
		}
		return new String(data);
	}

}
