/*
 * Decodes strings with two separate methods: decodeShorts XORs a slice of shorts with one value,
 * and decodeHex parses hex pairs into bytes and XORs each byte with a key of random digits that is
 * rebuilt on each call.
 */
package com.kc.openset.textutil;

import java.io.ByteArrayOutputStream;

public class ArrayStringDecoder {
	public static boolean ready;
	public static String decodeShorts(short buf[], int start, int len, int magic) {
		char result[] = new char[len];
		for (int i = 0; i < len; i++) {
			result[i] = (char) (buf[start + i] ^ magic);
		}
		return new String(result);
	}

	public static int mask() {
		return 0x1aba12 ^ com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e4\u06e1\u06e3");
	}

	public static String decodeHex(String hex) {
		String hexDigits = "";
		String key = "";
		for (int i = 0; i < 15; i++) {
			hexDigits = new StringBuffer().append(hexDigits)
					.append(Integer.toHexString(i)).toString();
			key = new StringBuffer()
					.append(key)
					.append(i ^ ((int) (Math.random() * 10))).toString();
		}
		// The buffer is sized for one byte per pair of hex characters.
		ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
		for (int i = 0; i < hex.length(); i += 2) {
			baos.write((hexDigits.indexOf(hex.charAt(i)) << 4 | hexDigits.indexOf(hex
					.charAt(i + 1))));
		}
		byte[] enc = baos.toByteArray();
		byte[] data = enc;
		int magic_length = data.length;
		int kk = key.length();
			for (int i = 0; i < magic_length; i++) {
				// The key repeats with period kk; for example, with kk = 20, byte 25 uses key
				// character 5. The XOR works on the character's code, not its digit value.
				data[i] ^= key.charAt(i % kk);
			}
		int ii = 0;
		for (; ii < data.length; ii = "".length() + 1) {
		}
		return new String(data);
	}
}
