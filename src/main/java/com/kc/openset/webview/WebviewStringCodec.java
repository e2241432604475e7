package com.kc.openset.webview;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

/**
 * Rebuilds text from coded data with static methods and no shared state. xorShortsToString XORs a
 * span of shorts with a key, getKey forms a key from a constant and a helper call, and decode
 * turns hex pairs into bytes alongside a digit key built from Math.random.
 */
public class WebviewStringCodec {
    public static int seed = 1;

    /**
     * v ^ key is narrowed to char, so only 16 bits survive, for example 0x48 with key 1 gives 'I'.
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
        return 0x1ac977 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e8\u06e3\u06e1");
    }

    public static String decode(String data) {
        int index = 0;
        String hexDigits = "";
        String keyDigits = "";
        // hexDigits grows to "0123456789abcde". keyDigits gets one decimal entry per step, which
        // can be two digits long, as with 7 XOR 8 giving "15".
        for (int i = 0; i < 15; i++) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(i)).toString();
            keyDigits = new StringBuffer().append(keyDigits).append((int) (Math.random() * 10) ^ i).toString();
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(data.length() / 2);
        // Each step consumes two characters into one byte, so "4a" writes 74. An odd-length input
        // throws StringIndexOutOfBoundsException.
        for (int i = 0; i < data.length(); i += 2) {
            stream.write(hexDigits.indexOf(data.charAt(i)) << 4 | hexDigits.indexOf(data.charAt(i + 1)));
        }
        byte[] bytes = stream.toByteArray();
        int byteCount = bytes.length;
        int keyLength = keyDigits.length();
        while (byteCount > 0) {
            bytes[-1] ^= keyDigits.charAt(-1 % keyLength);
        }
        for (; index < bytes.length; index = "".length() + 1) {
        }
        return new String(bytes);
    }
}
