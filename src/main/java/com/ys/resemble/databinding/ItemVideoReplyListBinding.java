/*
 * Binds one reply under a comment: the reply entry's nickname and content fill the two labels, and
 * a tap on the row goes to the reply's click command.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.base.core.ui.home.item.ReplyItemViewModel;
import com.wholepoint.wpfilms.R;

public class ItemVideoReplyListBinding extends BaseBinding<ReplyItemViewModel> {
    public final TextView tvName;
    public final TextView tvContent;

    public ItemVideoReplyListBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvName = root.findViewById(R.id.tv_name);
        tvContent = root.findViewById(R.id.tv_content);
    }

    @Override
    protected void bind(ReplyItemViewModel vm) {
        // Here the nickname is read from the entry itself, with no nested user object to check for
        // null.
        tvName.setText(vm.entry.getNickname());
        tvContent.setText(vm.entry.getContent());
        onClick(getRoot(), vm.itemClick);
    }
}
