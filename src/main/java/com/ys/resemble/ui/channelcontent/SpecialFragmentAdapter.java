/*
 * RecyclerView adapter for the specials list that binds each row exactly as its data-binding base
 * class does and keeps no state of its own. A private helper rebuilds a string char by char with a
 * transform keyed on position.
 */
package com.ys.resemble.ui.channelcontent;

import androidx.databinding.ViewDataBinding;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class SpecialFragmentAdapter extends BindingRecyclerViewAdapter {

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, Object item) {
        // Calling the base first keeps its variable binding for every row; any extra per-row work
        // would go after this call.
        super.onBindBinding(binding, variableId, layoutRes, position, item);

    }

    // 按位置异或还原字符串
    private static String decode(String s) {
        // Index modulo 4 picks the step: XOR with one of three constants, or a bit inversion at
        // every fourth char. The char cast keeps the low 16 bits.
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x3f5e8));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x5857e399));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0x44cf6a0b));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }
}
