/*
 * Wraps one reply under a comment. It keeps its index in the reply list and the index of the
 * comment it sits under.
 */
package app.base.core.ui.home.item;

import androidx.annotation.NonNull;

import com.ys.resemble.entity.DiscussListEntry;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailViewModel;

import app.ui.viewmodel.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

// A reply under a comment; a tap selects it for the delete button.
public class ReplyItemViewModel extends ItemViewModel<VideoPlayDetailViewModel> {
    public DiscussListEntry entry;
    public int position;
    public int parentPosition;

    /**
     * The item stores itself in the view model's single selectReplyItem field. That replaces any
     * earlier pick, so only one reply is selected at a time across all comments.
     */
    public BindingCommand itemClick = new BindingCommand(() -> viewModel.selectReplyItem.set(this));

    public ReplyItemViewModel(@NonNull VideoPlayDetailViewModel viewModel, DiscussListEntry entry, int position, int parentPosition) {
        super(viewModel);
        this.entry = entry;
        this.position = position;
        this.parentPosition = parentPosition;
    }
}
