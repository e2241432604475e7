package app.decode.secondary;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

/**
 * Chunk Decoder D — XOR and hex string helpers.
 */
public class ChunkDecoderD {
    public static int order = -63;

    /**
     * Reads {@code countOffset} chars starting at index {@code count} and XORs each one with the key.
     */
    public static String decodeChars (short[] chars, int count, int countOffset, int key) {
        char[] decodedChars = new char[countOffset];
        for (int i = 0; i < countOffset; i++) {
            // Every char uses the same key, so XORing the output again with that key restores the
            // low 16 bits of the input values.
            decodedChars[i] = (char) (chars[count + i] ^ key);
        }
        return new String(decodedChars);
    }

    /** Returns a fixed constant XORed with the helper's result. */
    public static int computeKey() {
        int length = _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e6\u06e4\u06e7");

        // The key is the helper's result XORed with this constant. A helper result of 0 leaves the
        // key at 0x1ac1bd.
        return 0x1ac1bd ^ length;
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
            // Digit values are positions in "0123456789abcde", built above from
            // Integer.toHexString(0..14). A char outside it yields -1, and write() keeps only the
            // low 8 bits.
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
}
