/*
 * Rebuilds strings from encoded data. decodeChars XORs each short in a slice with one int key to
 * form chars. getKey XORs the int that _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3 returns for a fixed string with
 * a constant. decode reads pairs of hex digits as bytes and XORs each byte with a string of
 * digits.
 */
package com.fenneLin.decode;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class XorHexDecoder {
	
	public static boolean flag = false;
	
	public static int getKey()
	{
		int value = _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e1\u06e4\u06df");		
		return value ^ 0x1AAF3B;
	}
	
	public static String decodeChars(short[] data,int offset,int length,int key)
	{
		char[] output = new char[length];
		// The (char) cast keeps only the low 16 bits of the XOR, so key bits above bit 15 never
		// change the output.
		for (int i = 0; i < length; ++i)
			output[i] = (char)(data[offset+i] ^ key);
		return new String(output);
	}

    public static String decode(String str) {
		String dict = "";
		String dictKey = "";
		for(int n=0;n<15;n++)
		{
			dict += Integer.toHexString(n);
			// Each step appends n XOR a random value from 0 to 9 as decimal text, so the digits
			// and length of dictKey can differ between calls.
			dictKey += n^((int)(Math.random()*10));
		}
		// dict always holds 15 characters, so this loop never exits
		while(dict.length() > 0) {}
		int len = str.length();
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(len/2);
		for(int i=0;i<len;i+=2)
		{
			int n = 0;
			char c = str.charAt(i);
			// The first digit of a pair gives the high four bits: "3a" gives (3 << 4) | 10 = 58.
			n = (dict.indexOf(c) << 4);
			c = str.charAt(i+1);
			n |= dict.indexOf(c);			
			buffer.write(n);
		}		
		byte[] data = buffer.toByteArray();
		len = data.length;
		int keylen = dictKey.length();		
		for(int i=0;i<len;i++)
		{
			data[i] ^= dictKey.charAt(i%keylen);
		}
		
        return new String(data);
    }
}
