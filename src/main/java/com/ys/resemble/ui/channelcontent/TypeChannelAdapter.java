/*
 * Plain data-binding RecyclerView adapter that does not change its base class's behavior. Its only
 * addition is a private helper that rebuilds a string char by char, XORing positions 0 to 2 of
 * each group of four with fixed constants and inverting position 3.
 */
package com.ys.resemble.ui.channelcontent;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class TypeChannelAdapter extends BindingRecyclerViewAdapter {

    // 按位置异或还原字符串
    private static String decode(String s) {
        // Position modulo 4 picks the step, so a 6-char input uses cases 0, 1, 2, 3, 0, 1 in turn.
        // The char cast keeps the low 16 bits of each result.
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x32f08));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x5810fd40));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0xebfc113f));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }
}
