/*
 * Provides two decoders with no shared state: decodeShorts XORs a slice of shorts with one value,
 * and decodeHex reads hex pairs into bytes and applies a key of random digits that is built afresh
 * on every call.
 */
package com.kc.openset.textutil;

import java.io.ByteArrayOutputStream;

public class CipherStringDecoder {
	public static int salt = 'Q';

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
		for (int i = 0; i < 15; i++) {
			// hexDigits grows by one hex digit per pass, from 0 to e. The key gets i XOR a random
			// value from 0 to 9, written in decimal.
			hexDigits = new StringBuffer().append(hexDigits)
					.append(Integer.toHexString(i)).toString();
			key = new StringBuffer()
					.append(key)
					.append(i ^ ((int) (Math.random() * 10))).toString();
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
		for (int i = 0; i < hex.length(); i += 2) {
			// hex must contain an even number of characters, because each pass reads both i and i
			// + 1.
			baos.write((hexDigits.indexOf(hex.charAt(i)) << 4 | hexDigits.indexOf(hex
					.charAt(i + 1))));
		}

		byte[] enc = baos.toByteArray();

		byte[] data = enc;
		int magic_length = data.length;
		int kk = key.length();
		int ii = 0;
		while (magic_length > 0) {
			data[-1] ^= key.charAt(-1 % kk);
		}
		for (; ii < data.length; ii = "".length() + 1) {
		}

		return new String(data);
	}

	public static int mask() { return 0x1aaf79 ^ com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e1\u06e7\u06e0"); }
}
