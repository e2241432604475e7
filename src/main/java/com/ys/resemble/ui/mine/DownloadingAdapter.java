/*
 * Subclasses the binding RecyclerView adapter without changing its behaviour, adding only a
 * private static character transform that no other member of the class calls.
 */
package com.ys.resemble.ui.mine;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class DownloadingAdapter extends BindingRecyclerViewAdapter {

    // 字符串解码
    private static String xorChars(String text) {
        StringBuilder builder = new StringBuilder();
        char[] charArray = text.toCharArray();
        for (int i = 0; i < charArray.length; ++i) {
            int slot = (i%4);
            switch(slot){
                case 0:
                    builder.append((char)(charArray[i]^0x3066D));
                    break;
                case 1:
                    builder.append((char)(charArray[i]^0x56DAE940));
                    break;
                case 2:
                    builder.append((char)(charArray[i]^0x15D691A9));
                    break;
                default:
                    builder.append((char)(~charArray[i]));
                    break;
            }
        }
        return builder.toString();
    }
}
