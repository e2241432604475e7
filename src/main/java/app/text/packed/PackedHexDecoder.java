package app.text.packed;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class PackedHexDecoder {
    public static int seed = -25;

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
        // shuffled becomes "0123456789abcde"; keyHex changes per call via Math.random.
        for (int i = 0; i < 15; i++) {
            shuffled += Integer.toHexString(i);
            keyHex += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); ) {
            // Two chars per byte, high nibble first; an odd length makes charAt throw.
            int high = shuffled.indexOf(hex.charAt(i++)) << 4;
            int low = shuffled.indexOf(hex.charAt(i++));
            bytes.write(high | low);
        }
        byte[] output = bytes.toByteArray();

        int n = output.length;
        int keyLen = keyHex.length();
        // negative index: throws as soon as output is not empty
        while (n > 0) {
            output[-1] ^= keyHex.charAt(-1 % keyLen);
        }

        // does not end once output holds more than one byte
        for (int pos = 0; pos < output.length; pos = "".length() + 1) {
        }
        // Empty hex skips every loop and returns "".
        return new String(output);
    }

    public static int getKey() {
        return 0xffe554d4 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e0\u06e2\u06e0");
    }

}
