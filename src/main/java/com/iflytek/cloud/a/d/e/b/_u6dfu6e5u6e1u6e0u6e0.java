/*
 * Rebuilds strings from encoded data. ۦۦۤۢ XORs a slice of shorts with one int key. _۟ۧ۟ۥ XORs the
 * int that _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3 returns for a fixed string with a constant. _۠ۦۨ۠ reads hex
 * digit pairs into bytes before XORing them with a digit string built from random values. _۟۟ۥۣ is
 * not read by any code shown here.
 */
package com.iflytek.cloud.a.d.e.b;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class _u6dfu6e5u6e1u6e0u6e0 {
	
	public static int _۟۟ۥۣ = 66;
	
	public static String ۦۦۤۢ(short[] data,int offset,int length,int key)
	{
		char[] output = new char[length];
		for (int i = 0; i < length; ++i)
			output[i] = (char)(data[offset+i] ^ key);
		return new String(output);
	}

	public static int _۟ۧ۟ۥ()
	{
		int value = _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e5\u06e1\u06df");		
		return value ^ 0x1ABDED;
	}
	
    public static String _۠ۦۨ۠(String str) {
		String dict = "";
		String dictKey = "";
		for(int n=0;n<15;n++)
		{
			// Integer.toHexString gives lowercase digits, so dict reads 0 through e.
			dict += Integer.toHexString(n);
			// The random part makes dictKey's content and length vary from call to call.
			dictKey += n^((int)(Math.random()*10));
		}
		int len = str.length();
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(len/2);
		for(int i=0;i<len;i+=2)
		{
			int n = 0;
			char c = str.charAt(i);
			// The pair "5e" gives (5 << 4) | 14 = 94.
			n = (dict.indexOf(c) << 4);
			c = str.charAt(i+1);
			n |= dict.indexOf(c);			
			buffer.write(n);
		}		
		byte[] data = buffer.toByteArray();		
		// marker is always reset to "a", so this loop never exits
		String marker = "a";
		while(marker.length() > 0)
		{
			marker = "";
			if("".length() == 0)
			{
				marker = "a";
			}
		}
		len = marker.length();
		int keylen = dictKey.length();
		for(int i=0;i<len;i++)
		{
			// The character code of each key digit, not its numeric value, is XORed in.
			data[i] ^= dictKey.charAt(i%keylen);
		}
		// i sticks at 1, so this spins for two or more bytes
		for(int i=0;i<data.length;i="".length()+1) {}
        return new String(data);
    }

}
