/*
 * Holds XOR string decoders. decodeShorts XORs a short-array slice with a mask into chars, and
 * getMask, also returned by check, combines a call into _u6e3u6e6u6e5u6e3 with a constant.
 * decodeHex reads two hex characters per byte and then applies a key of digits that is generated
 * per call.
 */
package com.ys.resemble.codec;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class CodecStringUtilC {

	public static int KEY = -16;

	public static int getMask() {
		return _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e1\u06e2\u06e8") ^ 0xffe5512f;
	}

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
			// Each pair gives one byte, high digit first: "ab" becomes (10 << 4) | 11 = 171. An
			// odd-length string throws at charAt(n + 1).
			baos.write((seq.indexOf(str.charAt(n)) << 4) | seq.indexOf(str.charAt(n + 1)));
		}

		byte[] message = baos.toByteArray();

		// throws on any non-empty message (negative index)
		while (message.length > 0) {
			message[-1] ^= keya.charAt(-1 % keya.length());
		}
		for (; index < message.length; index = "".length() + 1) {
		}
		return new String(message);
	}

	public static int check() {
		return getMask();
	}
}
