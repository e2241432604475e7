/*
 * Wraps one short-video entry for the grid. Its click command passes that entry to the list view
 * model's openDetail.
 */
package app.base.common.ui.item;

import androidx.annotation.NonNull;

import com.ys.resemble.entity.ShortVideoListEntry;
import com.ys.resemble.ui.smallvideo.SmallVideoListViewModel;

import app.ui.viewmodel.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

// A small video of the grid; a tap opens it in the feed.
public class VideoItemViewModel extends ItemViewModel<SmallVideoListViewModel> {
    public ShortVideoListEntry entry;
    /**
     * The lambda reads entry when the tap happens, not when the field is built, so it sees the
     * value the constructor set.
     */
    public BindingCommand itemClick = new BindingCommand(() -> viewModel.openDetail(entry));

    public VideoItemViewModel(@NonNull SmallVideoListViewModel viewModel, ShortVideoListEntry entry) {
        super(viewModel);
        this.entry = entry;
    }
}
