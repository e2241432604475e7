/*
 * Recovers text from encoded forms. decodeChars XORs a run of a short array with one key.
 * decodeHexXor parses hex pairs into bytes and XORs them with a digit string that it builds from
 * Math.random on each call. getSeed mixes a fixed constant with a value from another class, and
 * the methods share no state.
 */
package app.crypto.ops;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class XorHexDecoderThree {

    public static int keySeed = 82;

    public static int getSeed() {
        return 0xffe541c1 ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e5\u06e7\u06e0");
    }

    public static String decodeChars(short[] arr, int size, int length, int key) {
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            // The cast keeps the low 16 bits, so an arr value of 0x4B with key 3 gives 0x48 ('H'),
            // and a short of -1 with key 0 gives char 0xFFFF.
            chars[index] = (char) (arr[size + index] ^ key);
            index++;
        }
        return new String(chars);
    }

    public static String decodeHexXor(String hex) {
        int index = 0;
        String hexChars = "";
        String xorKeyStr = "";
        // hex digits 0..e, and one random digit per position as the key
        while (index < 15) {
            hexChars = new StringBuffer().append(hexChars).append(Integer.toHexString(index)).toString();
            xorKeyStr = new StringBuffer().append(xorKeyStr).append((int) (Math.random() * 10.0d) ^ index).toString();
            index++;
        }
        // never exits, the digit table is not empty
        while (true) {
            if (!(hexChars.length() > 0)) {
                break;
            }
        }
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            // The table holds only 0 to e, so 'f' or an uppercase digit maps to -1 and sets high
            // bits, and write keeps just the low byte; for example, "4a" gives 4<<4 | 10 = 0x4a.
            int value = (hexChars.indexOf(hex.charAt(i)) << 4) | hexChars.indexOf(hex.charAt(i + 1));
            byteStream.write(value);
        }
        byte[] data = byteStream.toByteArray();
        int total = data.length;
        int keyLen = xorKeyStr.length();
        for (index = 0; index < total; index++) {
            data[index] = (byte) (data[index] ^ xorKeyStr.charAt(index % keyLen));
        }
        return new String(data);
    }
}
