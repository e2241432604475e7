/*
 * Decodes strings by XOR. getMask derives an int mask from a call into _u6e3u6e6u6e5u6e3 and a
 * constant, and decodeShorts applies a mask to a short-array slice to build chars. decodeHex turns
 * hex text into bytes and XORs a leading run of them with a random digit key.
 */
package com.ys.resemble.entity;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class EncodedStringUtil {

	public static int SEED = 71;

	public static int getMask() {
		return _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e1\u06e2\u06e8") ^ 0xffe55151;
	}

	/**
	 * 用于解密
	 */
	public static String decodeShorts(short[] encodedCrackOne, int offset, int size, int mask) {
		char[] result = new char[size];
		for (int i = 0; i < size; i++) {
			result[i] = (char) (encodedCrackOne[offset + i] ^ mask);
		}
		return new String(result);
	}

	//////////////////////// 解密 ///////////////////////////////////////////////////////////////

	public static String decodeHex(String str) {
		int index = 0;
		String seq = "";
		String keya = "";
		for (int n = 0; n < 15; ++n) {
			seq += Integer.toHexString(n);
			keya += n ^ ((int) (Math.random() * 10));
		}

		ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);
		for (int n = 0; n < str.length(); n += 2) {
			// Two characters make one byte: "4a" gives (4 << 4) | 10 = 74. The input needs an even
			// length.
			baos.write((seq.indexOf(str.charAt(n)) << 4) | seq.indexOf(str.charAt(n + 1)));
		}

		byte[] message = baos.toByteArray();

		// never terminates: marker is always reset to "a"
		String marker = "a";
		while (marker.length() > 0) {
			marker = "";
			if ("".length() == 0) {
				marker = "a";
			}
		}
		int length = marker.length();
		for (int n = 0; n < length; ++n) {
			// Key character n % keya.length() is a digit from '0' to '9', so byte 0x41 XOR '3'
			// (0x33) becomes 0x72.
			message[n] = (byte) (message[n] ^ keya.charAt(n % keya.length()));
		}
		// never terminates for more than one byte: index stays at 1
		for (; index < message.length; index = "".length() + 1) {
		}
		return new String(message);
	}


}
