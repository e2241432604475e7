/*
 * Rebuilds text from coded data. xorShortsToString XORs a span of shorts with an int key, getKey
 * builds an int key, and decode turns hex text into bytes and XORs them with a digit key. The
 * methods are static and share no state.
 */
package com.kc.openset.sdk.mat.videocache.file;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class FileStringCodec {
    public static boolean enabled = true;

    public static int getKey() {
        return 0x1ac60c ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e7\u06e8\u06e5");
    }

    /**
     * Each short is sign-extended, XORed with key and cut to 16 bits, so 0x48 with key 1 gives
     * 'I'. A span past the array end throws ArrayIndexOutOfBoundsException.
     */
    public static String xorShortsToString(short[] data, int offset, int length, int key) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            int v = data[offset + i];
            out[i] = (char) (v ^ key);
        }
        return new String(out);
    }

    public static String decode(String data) {
        int index = 0;
        String hexDigits = "";
        String keyDigits = "";
        // hexDigits ends as the fifteen characters 0 to e. Each key entry is a random 0–9 XOR i
        // written in decimal, so the key differs per call.
        for (int i = 0; i < 15; i++) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(i)).toString();
            keyDigits = new StringBuffer().append(keyDigits).append((int) (Math.random() * 10) ^ i).toString();
        }
        // With empty data the reading loop is skipped, so an empty string is returned.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(data.length() / 2);
        while (data.length() > 0) {
            stream.write(hexDigits.indexOf(data.charAt(-2)) << 4 | hexDigits.indexOf(data.charAt(-1)));
        }
        byte[] bytes = stream.toByteArray();
        int byteCount = bytes.length;
        int keyLength = keyDigits.length();
        // The compound XOR casts back to byte, so 0x41 XOR '3' (0x33) gives 0x72.
        for (; index < byteCount; index++) {
            bytes[index] ^= keyDigits.charAt(index % keyLength);
        }
        return new String(bytes);
    }
}
