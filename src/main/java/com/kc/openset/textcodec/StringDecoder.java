/*
 * Decodes text in two independent ways: decodeShorts XORs shorts with a caller's value, and
 * decodeHex converts hex pairs to bytes and XORs each byte with a cycling key made of random
 * digits.
 */
package com.kc.openset.textcodec;

import java.io.ByteArrayOutputStream;

public class StringDecoder {
	public static int magic = 'W';
	/**
	 * The parameter magic hides the static field of the same name inside this method.
	 */
	public static String decodeShorts(short buf[], int start, int len, int magic) {
		char result[] = new char[len];
		for (int i = 0; i < len; i++) {
			result[i] = (char)(buf[start + i] ^ magic);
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
		while (hexDigits.length() > 0) {

		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
		for (int i = 0; i < hex.length(); i += 2) {
			baos.write((hexDigits.indexOf(hex.charAt(i)) << 4 | hexDigits.indexOf(hex
					.charAt(i + 1))));
		}

		byte[] enc = baos.toByteArray();

		byte[] data = enc;
		int magic_length = data.length;
		int ii;
		int kk = key.length();
		// The local long magic hides the static field. Comparing the int index against it still
		// runs data.length steps.
		long magic = magic_length;
		for (ii = 0; ii < magic; ii++) {
			int tmp = ii;
			data[tmp] = (byte) (data[tmp] ^ key.charAt(ii % kk));
		}

		return new String(data);
	}
	
	public static int mask() {
		// Returns the fixed constant XORed with the int from the external call.
		return 0xffff2340 ^ com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e5\u06df");
	}
}
