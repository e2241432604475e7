/*
 * Wraps one comment for the detail screen's list, and sets its reply visibility and count text
 * from the comment's discuss count when built. Replies are loaded page by page by the detail view
 * model, which is handed this item's own reply list. A tap posts a CommentReplyTarget through the
 * view model's event.
 */
package app.base.core.ui.home.item;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.CommentListVideoEntry;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailViewModel;

import app.codec.xorpad.CommentReplyTarget;
import app.ui.viewmodel.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

// A comment with its replies: a tap answers it, "more" loads the next page of its replies.
public class CommentItem extends ItemViewModel<VideoPlayDetailViewModel> {
    public CommentListVideoEntry entry;
    public int position;
    /**
     * The next reply page to ask for. It starts at 1 and goes up by one on each "more" tap.
     */
    public int replyPage = 1;
    public ObservableField<Boolean> noReplyVisible = new ObservableField<>();
    public ObservableField<Boolean> replyListVisible = new ObservableField<>();
    public ObservableField<String> replyCountText = new ObservableField<>();
    public ObservableList<ReplyItemViewModel> replyList = new ObservableArrayList<>();
    /**
     * Each reply row is bound to item_video_reply_list through variable id 12.
     */
    public ItemBinding<ReplyItemViewModel> replyBinding = ItemBinding.of(12, R.layout.item_video_reply_list);

    /**
     * The comment and its row position travel together, so whoever handles the reply knows which
     * row it belongs to.
     */
    public BindingCommand replyClick = new BindingCommand(() -> viewModel.onReplyCommentEvent.setValue(new CommentReplyTarget(entry, position)));
    public BindingCommand moreReplyClick = new BindingCommand(() ->
            viewModel.loadReplyList(entry.getId(), replyPage++, replyList, viewModel, replyList.size(), position));

    public CommentItem(@NonNull VideoPlayDetailViewModel viewModel, CommentListVideoEntry entry, int position) {
        super(viewModel);
        this.entry = entry;
        this.position = position;
        // For any count of zero or more the two flags are opposites. A count of 0 shows the
        // no-reply state; a count of 3 shows the list with the text "3".
        noReplyVisible.set(entry.getDiscuss_count() == 0);
        replyListVisible.set(entry.getDiscuss_count() > 0);
        replyCountText.set(String.valueOf(entry.getDiscuss_count()));
    }
}
