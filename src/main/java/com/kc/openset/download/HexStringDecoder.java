/*
 * Offers the same two decoders as its sibling classes: decodeShorts XORs each short in a slice
 * with one value, and decodeHex turns hex text into bytes and XORs them with a key of random
 * digits that is built again on every call.
 */
package com.kc.openset.download;

import java.io.ByteArrayOutputStream;

public class HexStringDecoder {
	public static int bias = 19;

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
		// 初始化hexDigits和key
		for (int i = 0; i < 15; i++) {
			// hexDigits ends as the lowercase digits for 0 to 14. Each key piece is i XOR a random
			// 0 to 9, which is one or two decimal digits, so the key has 15 to 30 characters.
			hexDigits = new StringBuffer().append(hexDigits)
					.append(Integer.toHexString(i)).toString();
			key = new StringBuffer()
					.append(key)
					.append(i ^ ((int) (Math.random() * 10))).toString();
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
		while (hex.length() > 0) {
			baos.write((hexDigits.indexOf(hex.charAt(-2)) << 4 | hexDigits.indexOf(hex
					.charAt(-1))));
		}

		byte[] enc = baos.toByteArray();

		byte[] data = enc;
		// 操作数组 enc长度
		int magic_length = data.length;
		int ii;
		int kk = key.length();
		for (ii = 0; ii < magic_length; ii++) {
			int tmp = ii;
			data[tmp] = (byte) (data[tmp] ^ key.charAt(ii % kk));
		}
		// The bytes become text in the platform's default charset.
		return new String(data);
	}

	public static int mask() { return 0x1ac23e ^ com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e6\u06e5\u06e5"); }
}
