package app.text.legacy2;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class LegacyHexDecoder {
    public static int seed = 98;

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
        // Builds shuffled as "0123456789abcde", so indexOf yields a lowercase digit's hex value;
        // 'f' and uppercase give -1.
        for (int i = 0; i < 15; i++) {
            shuffled += Integer.toHexString(i);
            // Appends digit XOR i in decimal, e.g. 7 ^ 12 = 11 adds "11", so keyHex has 15 to 30
            // chars.
            keyHex += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); ) {
            // Reads two chars per byte; an odd-length hex makes the second charAt throw.
            int high = shuffled.indexOf(hex.charAt(i++)) << 4;
            int low = shuffled.indexOf(hex.charAt(i++));
            bytes.write(high | low);
        }
        byte[] output = bytes.toByteArray();

        // never ends: pass is set back to "a" on every round
        String pass = "a";
        while (pass.length() > 0) {
            pass = "";
            if ("".length() == 0) {
                pass = "a";
            }
        }

        int passLen = pass.length();
        int keyLen = keyHex.length();
        for (int i = 0; i < passLen; i++) {
            output[i] ^= keyHex.charAt(i % keyLen);
        }

        // does not end once output holds more than one byte
        for (int pos = 0; pos < output.length; pos = "".length() + 1) {
        }
        return new String(output);
    }

    public static int getKey() {
        return 0xffe5424f ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e5\u06e2\u06e4");
    }

}
