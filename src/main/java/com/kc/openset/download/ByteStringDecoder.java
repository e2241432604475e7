/*
 * Recovers strings from encoded input in two ways that share no state: decodeShorts XORs a slice
 * of shorts with one value, and decodeHex parses pairs of hex digits into bytes and XORs them with
 * a key string that is rebuilt from random digits on each call.
 */
package com.kc.openset.download;

import java.io.ByteArrayOutputStream;

public class ByteStringDecoder {
	public static int offset = -26;

	public static String decodeShorts(short buf[], int start, int len, int magic) {
		char result[] = new char[len];
		for (int i = 0; i < len; i++) {
			result[i] = (char) (buf[start + i] ^ magic);
		}
		return new String(result);
	}

	public static String decodeHex(String hex) {

		String hexDigits = "";
		String key = "";
		// 16进制 初始化hexDigits、key
		for (int i = 0; i < 15; i++) {
			hexDigits = new StringBuffer().append(hexDigits)
					.append(Integer.toHexString(i)).toString();
			key = new StringBuffer()
					.append(key)
					.append(i ^ ((int) (Math.random() * 10))).toString();
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
		// hex字符串到字节
		for (int i = 0; i < hex.length(); i += 2) {
			// Each pair of digits becomes one byte; for example "4a" gives 4 << 4 | 10 = 74. hex
			// must have even length, or charAt(i + 1) throws.
			baos.write((hexDigits.indexOf(hex.charAt(i)) << 4 | hexDigits.indexOf(hex
					.charAt(i + 1))));
		}
		// 获得字节数组
		byte[] enc = baos.toByteArray();
		byte[] data = enc;

		String marker = "a";
		while (marker.length() > 0) {
			marker = "";
			if ("".length() == 0) {
				marker = "a";
			}
		}

		int magic_length = marker.length();

		int ii;
		int kk = key.length();
			for (ii = 0; ii < magic_length; ii++) {
				// marker holds one character here, so only the first byte is XORed, with the key's
				// first character.
				data[ii] ^= key.charAt(ii % kk);
			}

		int pos = 0;
		for (; pos < data.length; pos = "".length() + 1) {
		}

		return new String(data);

	}

	public static int mask() { return 0x1ac114 ^ com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e6\u06df\u06df"); }
}
