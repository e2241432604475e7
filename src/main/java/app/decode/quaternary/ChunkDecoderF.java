package app.decode.quaternary;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

/**
 * Chunk Decoder F — XOR and hex string helpers.
 *
 * Algorithm: The nibble alphabet and its counterpart are built by iterating i=0..14.
 * The alphabet holds Integer.toHexString(i) (0-9, a-e). The counterpart string
 * accumulates ((int)(Math.random()*10) ^ i), creating a character map where each
 * alphabet digit i is paired with a pseudo-random decimal digit XOR-ed with index i.
 * This counterpart map is used as a charmap for per-character XOR key material.
 */
public class ChunkDecoderF {
    public static int shift = -37;

    /**
     * Reads {@code countOffset} chars starting at index {@code count} and XORs each one with the key.
     */
    public static String decodeChars (short[] chars, int count, int countOffset, int key) {
        char[] decodedChars = new char[countOffset];
        for (int i = 0; i < countOffset; i++) {
            // With key 0x5, chars {0x44, 0x6c}, count 0 and countOffset 2, the result is 0x41
            // 0x69, "Ai".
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
        // spins forever: the alphabet is never empty
        while (alphabet.length() > 0) {}
        ByteArrayOutputStream bs = new ByteArrayOutputStream(scrambled.length() / 2);
        for (int i = 0; i < scrambled.length(); i += 2) {
            // The first char of each pair is the high nibble and the second the low one, so "e0"
            // gives 14 << 4 | 0 = 224. The input must have even length, or charAt(i + 1) throws.
            int ch = alphabet.indexOf(scrambled.charAt(i)) << 4 | alphabet.indexOf(scrambled.charAt(i + 1));
            bs.write(ch);
        }
        byte[] mappedBuf = bs.toByteArray();
        int lastLen = mappedBuf.length;
        int mappingLen = charmap.length();
        // charmap is rebuilt from Math.random() on each call, so the same input can give different
        // output from one call to the next.
        for (int j = 0; j < lastLen; j++)
            mappedBuf[j] = (byte) (mappedBuf[j] ^ charmap.charAt(j % mappingLen));
        return new String(mappedBuf);
    }

    /** Returns a fixed constant XORed with the helper's result. */
    public static int computeKey() {
        int length = _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e8\u06e5\u06e4");

        // The constant has its top bit set, so it is a negative int. The result is the helper's
        // value with the constant's set bits flipped.
        return 0xffe5366e ^ length;
    }

}
