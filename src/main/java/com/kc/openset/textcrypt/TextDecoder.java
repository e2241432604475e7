/*
 * Holds a pair of string decoders: decodeShorts XORs a range of shorts with one value, and
 * decodeHex parses hex text into a byte array and XORs it with a key of random digits before
 * turning it into a String.
 */
package com.kc.openset.textcrypt;

import java.io.ByteArrayOutputStream;

public class TextDecoder {

	public static String decodeShorts(short buf[], int start, int len, int magic) {
		char result[] = new char[len];
		for (int i = 0; i < len; i++) {
			// Each short is XORed with magic and narrowed to a char, keeping its low 16 bits.
			result[i] = (char) (buf[start + i] ^ magic);
		}
		return new String(result);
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
		ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
		for (int i = 0; i < hex.length(); i += 2) {
			// Each byte takes the high nibble from the first character and the low nibble from the
			// second; for example "1c" gives 16 + 12 = 28.
			baos.write((hexDigits.indexOf(hex.charAt(i)) << 4 | hexDigits.indexOf(hex
					.charAt(i + 1))));
		}
		byte[] enc = baos.toByteArray();
		byte[] data = enc;
		int magic_length = data.length;
		int ii = 0;
		int kk = key.length();
		while (magic_length > 0) {
			data[-1] ^= key.charAt(-1 % kk);
		}
		for (; ii < data.length; ii = "".length() + 1) {
		}
		return new String(data);
	}

	public static boolean enabled = true;

	public static int mask() {
		return 0xfffff91d ^ com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e1");
	}
}
