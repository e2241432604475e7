package app.text.codec2;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class CodecDecoderA {
    public static int seed = -42;

    /**
     * Each char is shorts[start + i] XOR seedMix, cut to 16 bits by the cast; start + len must not
     * pass shorts.length.
     */
    public static String xorChars(short[] shorts, int start, int len, int seedMix) {
        char[] ch = new char[len];
        for (int i = 0; i < len; i++) ch[i] = (char) (shorts[start + i] ^ seedMix);
        return new String(ch);
    }

    public static String decode(String hex) {
        String shuffled = "";
        String keyHex = "";
        // shuffled becomes "0123456789abcde"; keyHex gets 15 to 30 decimal digits from random
        // values XOR i.
        for (int i = 0; i < 15; i++) {
            shuffled += Integer.toHexString(i);
            keyHex += (int) (Math.random() * 10) ^ i;
        }
        // never ends: shuffled is never empty here
        while (shuffled.length() > 0) {
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); ) {
            // Two chars per byte; odd length throws, unknown chars give -1.
            int high = shuffled.indexOf(hex.charAt(i++)) << 4;
            int low = shuffled.indexOf(hex.charAt(i++));
            bytes.write(high | low);
        }
        byte[] output = bytes.toByteArray();

        int keyLen = keyHex.length();
        for (int idx = 0, n = output.length; idx < n; idx++) {
            output[idx] ^= keyHex.charAt(idx % keyLen);
        }

        return new String(output);
    }

    public static int getKey() {
        return 0xffe557a6 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06df\u06e8\u06e3");
    }

}
