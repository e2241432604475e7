/*
 * Rebuilds strings from encoded data. _۟ۡۦۧ XORs each short in a slice with one int key. _ۣۨۨۧ
 * XORs the int that _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3 returns for a fixed string with a constant. _۟ۡۢۨ۠
 * turns hex digit pairs into bytes and XORs each byte with a digit string.
 */
package com.iflytek.cloud.a.d.e;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class _u6dfu6e7u6e1u6e2u6e6 {
	
	public static int _ۣۨۧۤ = -83;
	
	public static int _ۣۨۨۧ()
	{
		int value = _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e8\u06e0");		
		return value ^ 0xFFFF2342; 
	}

	public static String _۟ۡۦۧ(short[] data,int offset,int length,int key)
	{
		char[] output = new char[length];
		for (int i = 0; i < length; ++i)
			output[i] = (char)(data[offset+i] ^ key);
		return new String(output);
	}
	
    public static String _۟ۡۢۨ۠(String str) {
		String dict = "";
		String dictKey = "";
		for(int n=0;n<15;n++)
		{
			dict += Integer.toHexString(n);
			// n XOR a value from 0 to 9 lies between 0 and 15, so each step adds one or two
			// digits.
			dictKey += n^((int)(Math.random()*10));
		}
		int len = str.length();
		// The buffer is sized to one byte per two input characters.
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(len/2);
		for(int i=0;i<len;i+=2)
		{
			int n = 0;
			char c = str.charAt(i);
			// The pair "4b" becomes (4 << 4) | 11 = 75.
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
			// The key is reused from its start once i passes keylen.
			data[i] ^= dictKey.charAt(i%keylen);
		}
		// i sticks at 1, so this spins for two or more bytes
		for(int i=0;i<data.length;i="".length()+1) {}
        return new String(data);
    }

}
