/*
 * Binds one comment under a video together with its nested reply list. The author's nickname, the
 * text and the time come from the comment entry. The reply count, the visibility flags and the
 * reply items come from the CommentItem. Two tap targets are wired, one to reply and one for more
 * replies, and the base class's items helper fills the reply RecyclerView with the item's reply
 * binding and list.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.base.core.ui.home.item.CommentItem;
import com.wholepoint.wpfilms.R;

public class ItemVideoCommitListBinding extends BaseBinding<CommentItem> {
    public final TextView tvName;
    public final TextView tvContent;
    public final TextView tvTime;
    public final TextView tvReply;
    public final TextView tvReplyCount;
    public final TextView tvMoreReply;
    public final RecyclerView rvReply;

    public ItemVideoCommitListBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvName = root.findViewById(R.id.tv_name);
        tvContent = root.findViewById(R.id.tv_content);
        tvTime = root.findViewById(R.id.tv_time);
        tvReply = root.findViewById(R.id.tv_reply);
        tvReplyCount = root.findViewById(R.id.tv_reply_count);
        tvMoreReply = root.findViewById(R.id.tv_more_reply);
        rvReply = root.findViewById(R.id.rv_reply);
    }

    @Override
    protected void bind(CommentItem vm) {
        // A comment with no user info shows an empty name instead of failing when it reads the
        // nickname.
        tvName.setText(vm.entry.getUser_info() == null ? "" : vm.entry.getUser_info().getNickname());
        tvContent.setText(vm.entry.getContent());
        tvTime.setText(vm.entry.getCreate_at());
        tvReplyCount.setText(get(vm.replyCountText));
        // The count's flag is the negation of noReplyVisible, so when that flag is true the count
        // is passed false.
        visible(tvReplyCount, !get(vm.noReplyVisible));
        visible(rvReply, get(vm.replyListVisible));
        onClick(tvReply, vm.replyClick);
        onClick(tvMoreReply, vm.moreReplyClick);
        items(rvReply, vm.replyBinding, vm.replyList);
    }
}
