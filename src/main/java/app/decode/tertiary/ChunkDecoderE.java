package app.decode.tertiary;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

/**
 * Chunk Decoder E — XOR and hex string helpers.
 */
public class ChunkDecoderE {
    public static boolean enabled;

    /**
     * Reads {@code countOffset} chars starting at index {@code count} and XORs each one with the key.
     */
    public static String decodeChars (short[] chars, int count, int countOffset, int key) {
        // countOffset must be zero or more and count + countOffset at most chars.length, or the
        // allocation or the read below throws.
        char[] decodedChars = new char[countOffset];
        for (int i = 0; i < countOffset; i++) {
            decodedChars[i] = (char) (chars[count + i] ^ key);
        }
        return new String(decodedChars);
    }

    /**
     * Turns a hex string (alphabet 0-e) into bytes and XORs them with random digits.
     */
    public static String unscramble(String scrambled) {
        String alphabet = "";
        String charmap = "";
        for (int i = 0; i < 15; i++) {
            alphabet += Integer.toHexString(i);
            charmap += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream bs = new ByteArrayOutputStream(scrambled.length() / 2);
        // reads negative indices, so any non-empty input throws here
        while (scrambled.length() > 0) {
            int ch = alphabet.indexOf(scrambled.charAt(-2)) << 4 | alphabet.indexOf(scrambled.charAt(-1));
            bs.write(ch);
        }
        byte[] mappedBuf = bs.toByteArray();
        int lastLen = mappedBuf.length;
        int mappingLen = charmap.length();
        // charmap holds digit chars with codes 48 to 57. j % mappingLen cycles through them when
        // the bytes outnumber the charmap.
        for (int j = 0; j < lastLen; j++)
            mappedBuf[j] = (byte) (mappedBuf[j] ^ charmap.charAt(j % mappingLen));
        // new String(byte[]) decodes with the platform default charset, so bytes from 0x80 up may
        // not map one char per byte.
        return new String(mappedBuf);
    }

    /** Returns a fixed constant XORed with the helper's result. */
    public static int computeKey() {
        int length = _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e8\u06e4\u06e3");

        return 0x1ac935 ^ length;
    }

}
