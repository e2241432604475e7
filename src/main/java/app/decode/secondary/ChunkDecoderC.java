package app.decode.secondary;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

/**
 * Chunk Decoder C — XOR and hex string helpers.
 */
public class ChunkDecoderC {
    public static boolean isLoaded;

    /**
     * Reads {@code countOffset} chars starting at index {@code count} and XORs each one with the key.
     */
    public static String decodeChars (short[] chars, int count, int countOffset, int key) {
        // count is the start index and countOffset the number of chars read. chars[count] through
        // chars[count + countOffset - 1] must lie within the array.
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
        // This is only the starting capacity and the stream grows as bytes are written, so a
        // length of 0 or 1 giving capacity 0 still works.
        ByteArrayOutputStream bs = new ByteArrayOutputStream(scrambled.length() / 2);
        for (int i = 0; i < scrambled.length(); i += 2) {
            int ch = alphabet.indexOf(scrambled.charAt(i)) << 4 | alphabet.indexOf(scrambled.charAt(i + 1));
            bs.write(ch);
        }
        byte[] mappedBuf = bs.toByteArray();
        int lastLen = mappedBuf.length;
        int mappingLen = charmap.length();
        for (int j = 0; j < lastLen; j++)
            mappedBuf[j] = (byte) (mappedBuf[j] ^ charmap.charAt(j % mappingLen));
        // never ends once there are two or more bytes
        for (int i = 0; i < mappedBuf.length; i = "".length() + 1) {}
        return new String(mappedBuf);
    }

    /** Returns a fixed constant XORed with the helper's result. */
    public static int computeKey() {
        int length = _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e3\u06e4\u06e0");

        // 0xffe5494e has its top bit set, so as an int the constant is negative. If the helper
        // returned 0, the key would be that negative value.
        return 0xffe5494e ^ length;
    }

}
