/*
 * Static helpers that turn encoded data back into text. xorShortsToString XORs a slice of a short
 * array with one key. decodeText runs a repeating four-position XOR and complement over each
 * character. decodeHexXor parses hex digit pairs into bytes and XORs some of them with a generated
 * key. hashKey XORs a constant with an int from an external static call, and listState and touch
 * both just return hashKey.
 */
package com.ys.resemble.ui.homecontent.more;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;

import java.io.ByteArrayOutputStream;

public class MoreListStringDecoderA {

    public static boolean enabled;

    /**
     * XOR解码
     */
    public static String xorShortsToString(short[] shorts, int offset, int len, int key) {
        char[] chars = new char[len];
        // Each output char is the short at offset + i XORed with key and cut to 16 bits, so 0x0048
        // with key 0x0001 gives 0x0049. offset + len must not exceed the array length, or the loop
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < len; i++) chars[i] = (char) (shorts[offset + i] ^ key);
        return new String(chars);
    }

    public static int hashKey() {
        return 0xffe549eb ^ _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(decodeText("").intern());
    }

    private static String decodeText(String xorText) {
        StringBuilder sb = new StringBuilder();
        int index = 0;
        for (char c : xorText.toCharArray()) {
            // Positions repeat every four characters: positions 0 to 2 are XORed with a constant
            // and position 3 is complemented. The char cast keeps only the low 16 bits, so the
            // first constant acts as 0xf32f, and a char 0x0041 at position 0 becomes 0xf36e.
            switch (index++ % 4) {
                case 0:
                    sb.append((char) (c ^ 0x2f32f));
                    break;
                case 1:
                    sb.append((char) (c ^ 0x56d8a6cd));
                    break;
                case 2:
                    sb.append((char) (c ^ 0x13dc28bd));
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
            // The table gets one lowercase digit for each i from 0 to 14, so indexOf on it returns
            // that digit's numeric value.
            hexCode=hexCode+Integer.toHexString(i);
            keyCode=keyCode+(i^(int)(Math.random()*10));
        }

        ByteArrayOutputStream bHex = new ByteArrayOutputStream(String.length()/2) ; // size是源字符串的一半

        for(int i=0;i<String.length();i+=2){
            // 每两个十六进制字符组成一个字节
            char four = String.charAt(i);
            char two = String.charAt(i+1);
            int fourNum = hexCode.indexOf(four);
            int twoNum = hexCode.indexOf(two);
            // The first char of a pair gives the high nibble and the second the low one, so "4a"
            // gives (4 << 4) | 10 = 0x4a. An odd-length input makes charAt(i + 1) throw
            // StringIndexOutOfBoundsException.
            bHex.write((fourNum<<4)|twoNum);
        }
        byte[] dataBT = bHex.toByteArray();
        String dataString = decodeText("").intern();

        while(dataString.length()>0){
            dataString = "";
            if("".length()==0){
                dataString = decodeText("").intern();
            }
        }
        int keyLen = dataString.length();
        int valLen = keyCode.length();
        for(int i=0;i<keyLen;i++)
        {
            dataBT[i] = (byte)(dataBT[i] ^  keyCode.charAt(i % valLen));
        }
        for(int index=0;index<dataBT.length;index="".length()+1){
        }
        // new String(byte[]) decodes with the platform default charset.
        return  new String(dataBT);
    }

    public static int listState() {
        return hashKey();
    }

    public static int touch() {
        return hashKey();
    }
}
