package com.kc.openset.ximalaya;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

/**
 * Rebuilds text from coded data through static methods with no shared state. xorShortsToString
 * XORs each short in a span with an int key, and getKey derives one from a constant and a helper
 * result. decode builds a hex table and a random digit key, parses hex pairs into bytes, XORs them
 * cyclically with that key and builds a String.
 */
public class XimalayaStringCodec {
    public static int seed = -28;

    /**
     * Zero length gives "". Otherwise each output char is the short XOR key, kept to 16 bits.
     */
    public static String xorShortsToString(short[] data, int offset, int length, int key) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            int v = data[offset + i];
            out[i] = (char) (v ^ key);
        }
        return new String(out);
    }

    public static int getKey() {
        return 0xffe54961 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e3\u06e5\u06e6");
    }

    public static String decode(String data) {
        int index = 0;
        String hexDigits = "";
        String keyDigits = "";
        // Each key entry comes from Math.random, so output varies per call. Entries like 9 XOR 14
        // = 7 take one digit.
        for (int i = 0; i < 15; i++) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(i)).toString();
            keyDigits = new StringBuffer().append(keyDigits).append((int) (Math.random() * 10) ^ i).toString();
        }
        while (hexDigits.length() > 0) {
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(data.length() / 2);
        // Two characters make one byte, high nibble first: "4a" gives 74. Odd-length input throws
        // StringIndexOutOfBoundsException.
        for (int i = 0; i < data.length(); i += 2) {
            stream.write(hexDigits.indexOf(data.charAt(i)) << 4 | hexDigits.indexOf(data.charAt(i + 1)));
        }
        byte[] bytes = stream.toByteArray();
        int byteCount = bytes.length;
        int keyLength = keyDigits.length();
        // Byte 0x41 XOR '3' (0x33) is 0x72, stored back through the byte cast.
        for (; index < byteCount; index++) {
            bytes[index] ^= keyDigits.charAt(index % keyLength);
        }
        return new String(bytes);
    }
}
