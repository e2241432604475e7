/*
 * Rebuilds strings from encoded input: decodeShorts XORs a slice of shorts with a given value, and
 * decodeHex reads hex pairs into bytes and then XORs them in place with a key of random digits.
 */
package com.kc.openset.sdk.mat.videocache;

import java.io.ByteArrayOutputStream;

public class VideoCacheStringDecoder {
	public static boolean flag = false;
	public static String decodeShorts(short buf[], int start, int len, int magic) {
		char result[] = new char[len];
		for (int i = 0; i < len; i++) {
			// For example, shorts 0x61 and 0x62 with magic 3 give "ba". start + len must not pass
			// the end of buf.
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
		while (hexDigits.length() > 0) {

		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
		for (int i = 0; i < hex.length(); i += 2) {
			baos.write((hexDigits.indexOf(hex.charAt(i)) << 4 | hexDigits.indexOf(hex
					.charAt(i + 1))));
		}

		byte[] enc = baos.toByteArray();

		int i = 0;
		byte[] tin_tout = enc;
		int tin_tout_len = tin_tout.length;
		int kk = key.length();
		while (i < tin_tout_len) {
			int tmp = i;
			// tin_tout is the same array as enc, so the XOR works in place. i % kk makes the key
			// repeat over inputs longer than the key.
			tin_tout[tmp] ^= key.charAt(i % kk);
			i++;
		}

		return new String(tin_tout);
	}

	public static int mask() { return 0x1aaf70 ^ com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e1\u06e6\u06e5"); }
}
