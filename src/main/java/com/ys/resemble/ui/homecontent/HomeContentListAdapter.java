/*
 * Adapts the binding-collection RecyclerView adapter for HomeContentListViewModel items. It
 * changes only how view types are reported once emptyView is set. Creating and binding holders
 * still go through the base adapter.
 */
package com.ys.resemble.ui.homecontent;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class HomeContentListAdapter extends BindingRecyclerViewAdapter<HomeContentListViewModel> {

    /**
     * This field is public and is assigned from outside the class. While it is null, view types
     * come straight from the base adapter.
     */
    public View emptyView;

    @Override
    public int getItemViewType(int position) {
        if (emptyView == null) {
            return super.getItemViewType(position);
        }
        // With emptyView set, position 0 gets type 0 and every other position gets type 1. For
        // example, positions 0, 1 and 2 give 0, 1 and 1.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewDataBinding binding) {
        return super.onCreateViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position, @androidx.annotation.NonNull List<Object> payloads) {
        // The base adapter binds first, so the view-type check runs on an already bound holder.
        super.onBindViewHolder(holder, position, payloads);
        if(getItemViewType(position) == 0) {

        }
    }

    /**
     * Builds the result one char at a time, chosen by index modulo 4. Indexes 0, 1 and 2 are XORed
     * with their own constant, and index 3 is bitwise complemented. Each result is cast back to
     * char, so only the low 16 bits are kept.
     */
    private static String decodeString(String encoded) {
        StringBuilder sb = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:   // 第 0、4、8... 个字符
                    sb.append((char) (chars[i] ^ 0x46829));
                    break;
                case 1:   // 第 1、5、9... 个字符
                    sb.append((char) (chars[i] ^ 0x5881c04f));
                    break;
                case 2:   // 第 2、6、10... 个字符
                    sb.append((char) (chars[i] ^ 0xbac7e6d6));
                    break;
                default:          // 第 3、7、11... 个字符
                    // ~ 运算符对字符取反
                    sb.append((char) ~chars[i]);
                    break;
            }
        }

        // 返回解密后的字符串
        return sb.toString();
    }
}
