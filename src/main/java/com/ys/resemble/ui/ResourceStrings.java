/*
 * Holds nineteen instance string fields and six static ones, none with an initializer. It also has
 * a private decode helper that maps each char by its position modulo 4: XOR at positions 0 to 2
 * and bitwise NOT at position 3.
 */
package com.ys.resemble.ui;

final class ResourceStrings {
    String instanceText1;
    String instanceText2;
    String instanceText3;
    String instanceText4;
    String instanceText5;
    String instanceText6;
    String instanceText7;
    String instanceText8;
    String instanceText9;
    String instanceText10;
    String instanceText11;
    String instanceText12;
    String instanceText13;
    String instanceText14;
    String instanceText15;
    String instanceText16;
    String instanceText17;
    String instanceText18;
    String instanceText19;
    static String staticText1;
    static String staticText2;
    static String staticText3;
    static String staticText4;
    static String staticText5;
    static String staticText6;

    // Decodes a scrambled string: every fourth char is inverted, the others are xor-ed with a fixed key.
    private static String decode(String s) {
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    // The XOR result is an int, and the (char) cast keeps only its low 16 bits, so
                    // only 0xf036 of 0x5f036 affects the char.
                    builder.append((char) (cs[i] ^ 0x5f036));
                    break;
                case 1:
                    builder.append((char) (cs[i] ^ 0x5a36f3da));
                    break;
                case 2:
                    builder.append((char) (cs[i] ^ 0x3da3678d));
                    break;
                default:
                    // Bitwise NOT flips all 16 bits: 'A' (0x41) becomes 0xFFBE, and applying NOT
                    // again restores 'A'.
                    builder.append((char) ~cs[i]);
                    break;
            }
        }
        return builder.toString();
    }
}
