/*
 * Static helpers that turn encoded data into text. They XOR a short-array slice with one key, run
 * a four-position XOR and complement over characters, and turn hex pairs into bytes XORed with a
 * generated key. hashKey XORs a constant with an external static call's int, and count and
 * listState return it unchanged.
 */
package com.ys.resemble.ui.homecontent.more;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class MoreListStringDecoderB {

    public static int seed = 0x51;
    /**
     * XOR解码
     */
    public static String xorShortsToString(short[] shorts, int offset, int len, int key) {
        char[] chars = new char[len];
        // Each char is shorts[offset + i] ^ key, truncated to 16 bits. The range offset to offset
        // + len - 1 must lie inside the array.
        for (int i = 0; i < len; i++) chars[i] = (char) (shorts[offset + i] ^ key);
        return new String(chars);
    }


    public static int hashKey() {
        return 0x1aaeca ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(decodeText("").intern());
    }

    private static String decodeText(String xorText) {
        StringBuilder sb = new StringBuilder();
        int index = 0;
        for (char c : xorText.toCharArray()) {
            // Positions cycle every four chars, with 0 to 2 XORed and 3 complemented. Only the low
            // 16 bits of each constant survive the char cast, so position 0 uses 0x5825, and
            // 0x0041 there becomes 0x5864.
            switch (index++ % 4) {
                case 0:
                    sb.append((char) (c ^ 0x55825));
                    break;
                case 1:
                    sb.append((char) (c ^ 0x5a089965));
                    break;
                case 2:
                    sb.append((char) (c ^ 0x9eb94544));
                    break;
                default:
                    sb.append((char) (~c));
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * 将十六进制字符串还原为字节,再与随机生成的键异或
     * @return 处理后的String
     */
    public static String decodeHexXor(String String){
        String hexCode = "";
        String keyCode = "";
        // 生成十六进制码表和随机键
        for(int i=0;i<15;i++){
            hexCode=hexCode+Integer.toHexString(i);
            keyCode=keyCode+(i^(int)(Math.random()*10));
        }

        ByteArrayOutputStream bHex = new ByteArrayOutputStream(String.length()/2) ; // size是源字符串的一半

        while(String.length()>0){
            char four = String.charAt(-2);
            char two = String.charAt(-1);
            int fourNum = hexCode.indexOf(four);
            int twoNum = hexCode.indexOf(two);
            bHex.write((fourNum<<4)|twoNum);
        }
        byte[] dataBT = bHex.toByteArray();
        int keyLen = dataBT.length;
        int valLen = keyCode.length();
        for(int i=0;i<keyLen;i++)
        {
            char keyChar = keyCode.charAt(i % valLen);
            // Every byte is XORed with a key char chosen by i modulo the key length, so the key
            // repeats when the data is longer than the key.
            dataBT[i] = (byte)(dataBT[i] ^ keyChar);
        }
        return  new String(dataBT);
    }

    public static int count() {
        return hashKey();
    }

    public static int listState() {
        return hashKey();
    }
}
