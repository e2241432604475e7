/*
 * Row view model for one video of a paged rank list. A click posts the video to the parent's
 * selectedVideoEvent, and the given type goes into the inherited title field.
 */
package app.common.core.ui.rank;

import androidx.annotation.NonNull;

import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.ui.ranklist.RankContentListViewModel;

import app.ui.viewmodel.HomeItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

// A video of a rank list: its place in the list, and the item type the list gives it. A click hands
// the video to the list's screen, which opens it.
public class RankItemViewModel extends HomeItemViewModel<RankContentListViewModel> {
    public RecommandVideosEntity video;
    public String rankText;
    public BindingCommand clickCommand = new BindingCommand<>(() -> viewModel.selectedVideoEvent.setValue(video));

    public RankItemViewModel(@NonNull RankContentListViewModel viewModel, RecommandVideosEntity video, String type,
                             int page, int index, int size) {
        super(viewModel);
        this.video = video;
        this.title = type;
        // The rank is one-based across pages: with page 2, size 20 and index 4 it is (2-1)*20+4+1
        // = 25.
        this.rankText = String.valueOf((page - 1) * size + index + 1);
    }
}
