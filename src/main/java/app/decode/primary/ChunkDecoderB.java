package app.decode.primary;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

/**
Chunk Decoder B — XOR and hex string helpers.
 */
public class ChunkDecoderB {
    public static int marker = -83;

    /** Reads {@code countOffset} chars starting at index {@code count} and XORs each one with the key. */
    public static String decodeChars (short[] chars, int count, int countOffset, int key) {
        char[] decodedChars = new char[countOffset];
        for (int i = 0; i < countOffset; i++) {
            // The cast keeps the low 16 bits, so a negative short such as -1 (0xFFFF) XORed with
            // key 0x20 gives 0xFFDF.
            decodedChars[i] = (char) (chars[count + i] ^ key);
        }
        return new String(decodedChars);
    }
    /** Turns a hex string (alphabet 0-e) into bytes; the XOR step throws on any non-empty result. */
    public static String unscramble(String scrambled) {
        String alphabet = "";
        String charmap = "";
        for (int i = 0; i < 15; i++) {
            alphabet += Integer.toHexString(i);
            charmap += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream bs = new ByteArrayOutputStream(scrambled.length() / 2);
        for (int i = 0; i < scrambled.length(); i += 2) {
            // Two hex chars make one byte, so "1a" gives 1 << 4 | 10 = 26. An odd-length input
            // throws on charAt(i + 1). 'f' and uppercase letters are not in the alphabet, so
            // indexOf returns -1 for them.
            int ch = alphabet.indexOf(scrambled.charAt(i)) << 4 | alphabet.indexOf(scrambled.charAt(i + 1));
            bs.write(ch);
        }
        byte[] mappedBuf = bs.toByteArray();
        int lastLen = mappedBuf.length;
        int mappingLen = charmap.length();
        for (int j = lastLen; j > 0; j--) {
            mappedBuf[-1] ^= charmap.charAt(-1 % mappingLen);
        }
        for (int i = 0; i < mappedBuf.length; i++) {}
        return new String(mappedBuf);
    }

    public static int computeKey() {
        int length = _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e3\u06e0\u06e3");

        return 0x1ab60f ^ length;
    }

}
