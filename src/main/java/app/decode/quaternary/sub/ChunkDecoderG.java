package app.decode.quaternary.sub;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

/**
 * Chunk Decoder G — XOR and hex string helpers.
 */
public class ChunkDecoderG {
    public static boolean running = true;

    /**
     * Reads {@code countOffset} chars starting at index {@code count} and XORs each one with the key.
     */
    public static String decodeChars (short[] chars, int count, int countOffset, int key) {
        char[] decodedChars = new char[countOffset];
        for (int i = 0; i < countOffset; i++) {
            // The key is an int, but only its low 16 bits survive the char cast, so key 0x10041
            // acts like 0x41.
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
        // The capacity is half the input length rounded down, one byte per two hex chars. It is
        // only a starting size and grows as needed.
        ByteArrayOutputStream bs = new ByteArrayOutputStream(scrambled.length() / 2);
        // reads negative indices, so any non-empty input throws here
        while (scrambled.length() > 0) {
            int ch = alphabet.indexOf(scrambled.charAt(-2)) << 4 | alphabet.indexOf(scrambled.charAt(-1));
            bs.write(ch);
        }
        byte[] mappedBuf = bs.toByteArray();
        int lastLen = mappedBuf.length;
        int mappingLen = charmap.length();
        for (int j = 0; j < lastLen; j++)
            mappedBuf[j] = (byte) (mappedBuf[j] ^ charmap.charAt(j % mappingLen));
        return new String(mappedBuf);
    }

    /** Returns a fixed constant XORed with the helper's result. */
    public static int computeKey() {
        int length = _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e0\u06e6\u06e5");

        // The key depends on the helper's return value. A return of 0 leaves 0xffe55434, which is
        // a negative int.
        return 0xffe55434 ^ length;
    }

}
