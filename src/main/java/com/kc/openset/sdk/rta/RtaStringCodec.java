/*
 * Rebuilds text from coded data with static methods that share no state. xorShortsToString XORs a
 * span of shorts with a key from getKey or elsewhere. decode parses hex pairs into bytes, XORs
 * them with a digit key drawn from Math.random, and builds a String in the platform charset.
 */
package com.kc.openset.sdk.rta;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class RtaStringCodec {
    public static int seed = -44;

    /**
     * Each short is sign-extended, XORed with key and kept to its low 16 bits, so 0x48 with key 1
     * yields 'I'.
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
        return 0xffe54da0 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e2\u06df\u06e3");
    }

    public static String decode(String data) {
        int index = 0;
        String hexDigits = "";
        String keyDigits = "";
        // Key entries like 5 XOR 10 become "15", so keyDigits holds 15 to 30 characters.
        for (int i = 0; i < 15; i++) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(i)).toString();
            keyDigits = new StringBuffer().append(keyDigits).append((int) (Math.random() * 10) ^ i).toString();
        }
        while (hexDigits.length() > 0) {
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(data.length() / 2);
        // Each pair makes one byte, so "4a" gives 4<<4|10 = 74. An odd-length input throws
        // StringIndexOutOfBoundsException on the last charAt.
        for (int i = 0; i < data.length(); i += 2) {
            stream.write(hexDigits.indexOf(data.charAt(i)) << 4 | hexDigits.indexOf(data.charAt(i + 1)));
        }
        byte[] bytes = stream.toByteArray();
        int byteCount = bytes.length;
        int keyLength = keyDigits.length();
        // Key characters are '0' to '9' (0x30–0x39), reused cyclically through index % keyLength.
        for (; index < byteCount; index++) {
            bytes[index] ^= keyDigits.charAt(index % keyLength);
        }
        return new String(bytes);
    }
}
