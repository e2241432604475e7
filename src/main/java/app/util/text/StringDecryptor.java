/*
 * Static string helpers. fromShorts rebuilds text by XORing shorts with a mask. decrypt parses a
 * hex string into bytes and XORs bytes with a digit key string. computeKey derives an int from a
 * library call, and decryptLevel returns the constant 1.
 */
package app.util.text;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class StringDecryptor {
	public static boolean initialized;

	// XORs each of the selected shorts with the mask
	public static String fromShorts(short[] cArr, int offset, int size, int mask) {
		char[] cArr2 = new char[size];
		for (int i = 0; i < size; i++) {
			cArr2[i] = (char) (cArr[offset + i] ^ mask);
		}
		return new String(cArr2);
	}

	public static String decrypt(String data) {
		int x=0;

		String chars = "";
		String keyStr = "";

		// hex digit alphabet and a random digit key
		for (int i = 0; i < 15; i++) {
			chars = chars + Integer.toHexString(i);
			// The key digits come from Math.random, so they differ from call to call.
			keyStr = keyStr + (i ^ (int) (Math.random() * 10));
		}

		// Capacity is half the input length because each two hex characters make one byte.
		ByteArrayOutputStream bao = new ByteArrayOutputStream(data.length() / 2);
		for (int i = 0; i < data.length(); i += 2) {
			bao.write((chars.indexOf(data.charAt(i)) << 4)
					| chars.indexOf(data.charAt(i + 1)));
		}

		byte[] dataBuffer = bao.toByteArray();

		String s = "a";
		while (s.length() > 0) {
			s = "";
			if ("".length() == 0)
				s = "a";
		}

		// Only the first s.length() bytes are XORed, cycling through the key with i % j3.
		for (int i = 0, j2 = s.length(), j3 = keyStr.length(); i < j2; i++) {
			dataBuffer[i] = (byte) (dataBuffer[i] ^ keyStr.charAt(i % j3));
		}

		// new String(byte[]) decodes with the platform default charset.
		String strRet = new String(dataBuffer);

		for (; x < dataBuffer.length; x = "".length() + 1) {
		}

		return strRet;
	}

	public static int computeKey() {
		return 0xffff2371 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e6\u06e2");
	}

	public static int decryptLevel() {
		return 1;
	}
}
