package app.ui.toast;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class ToastHexDecoder {
    public static int seed = 46;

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
        // shuffled becomes "0123456789abcde"; 'f' and uppercase digits map to -1.
        for (int i = 0; i < 15; i++) {
            shuffled += Integer.toHexString(i);
            keyHex += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); ) {
            // Two chars per byte, high nibble first: "1a" gives 0x1a; an odd length throws.
            int high = shuffled.indexOf(hex.charAt(i++)) << 4;
            int low = shuffled.indexOf(hex.charAt(i++));
            bytes.write(high | low);
        }
        byte[] output = bytes.toByteArray();

        int keyLen = keyHex.length();
        // Each byte is XORed with a key char code, '0' to '9', repeating every keyLen bytes.
        for (int idx = 0, n = output.length; idx < n; idx++) {
            output[idx] ^= keyHex.charAt(idx % keyLen);
        }

        // does not end once output holds more than one byte
        for (int pos = 0; pos < output.length; pos = "".length() + 1) {
        }
        return new String(output);
    }

    public static int getKey() {
        return 0x1ac674 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e7\u06e8\u06e6");
    }

    public static int check() {
        return getKey();
    }
}
