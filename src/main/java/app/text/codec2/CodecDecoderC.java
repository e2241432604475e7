package app.text.codec2;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class CodecDecoderC {
    public static boolean flag = false;

    /**
     * Each char is shorts[start + i] XOR seedMix, cut to 16 bits by the cast; start + len must not
     * pass shorts.length.
     */
    public static String xorChars(short[] shorts, int start, int len, int seedMix) {
        char[] ch = new char[len];
        for (int i = 0; i < len; i++) ch[i] = (char) (shorts[start + i] ^ seedMix);
        return new String(ch);
    }

    public static int getKey() {
        return 0xffe541dd ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e5\u06e4\u06e6");
    }

    public static String decode(String hex) {
        String shuffled = "";
        String keyHex = "";
        // shuffled becomes "0123456789abcde"; keyHex holds 15 to 30 random decimal digits.
        for (int i = 0; i < 15; i++) {
            shuffled += Integer.toHexString(i);
            keyHex += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(hex.length() / 2);
        // negative indexes: throws as soon as hex is not empty
        while (hex.length() > 0) {
            int high = shuffled.indexOf(hex.charAt(-2)) << 4;
            int low = shuffled.indexOf(hex.charAt(-1));
            bytes.write(high | low);
        }
        // Empty hex gives an empty array, so the key loop is skipped and "" returns.
        byte[] output = bytes.toByteArray();

        int keyLen = keyHex.length();
        for (int idx = 0, n = output.length; idx < n; idx++) {
            output[idx] ^= keyHex.charAt(idx % keyLen);
        }

        return new String(output);
    }
}
