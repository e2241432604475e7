package app.decode.primary;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

/**
 * Chunk Decoder A — XOR and hex string helpers.
 */
public class ChunkDecoderA {
    public static boolean initialized;

    /**
     * Reads {@code countOffset} chars starting at index {@code count} and XORs each one with the key.
     */
    public static String decodeChars (short[] chars, int count, int countOffset, int key) {
        // countOffset must be zero or more (zero returns "") and count + countOffset at most
        // chars.length, or this throws. Example: chars[count] = 0x61 with key 0x20 gives 0x41,
        // "A".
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
            // Each term is a digit 0-9 XORed with i, so 0 to 15, appended as decimal text. The
            // charmap ends up 15 to 30 chars long and changes on every call.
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
        for (int j = 0; j < lastLen; j++)
            mappedBuf[j] = (byte) (mappedBuf[j] ^ charmap.charAt(j % mappingLen));
        return new String(mappedBuf);
    }


    /** Returns a fixed constant XORed with the helper's result. */
    public static int computeKey() {
        int length = _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06df\u06e1\u06e1");

        return 0x1aa71e ^ length;
    }

}
