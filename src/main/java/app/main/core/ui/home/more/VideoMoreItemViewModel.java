/*
 * Wraps one video of the more list. A tap hands its entity to the list view model's onVideoClick,
 * which decides how it opens; the field is read at tap time, so replacing it changes what opens.
 */
package app.main.core.ui.home.more;

import androidx.annotation.NonNull;

import app.ui.viewmodel.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.ui.homecontent.more.VideoMoreListViewModel;

// A video of the "more" list; a tap opens it.
public class VideoMoreItemViewModel extends ItemViewModel<VideoMoreListViewModel> {
    public RecommandVideosEntity entity;
    public BindingCommand onClick = new BindingCommand(() -> viewModel.onVideoClick(entity));

    public VideoMoreItemViewModel(@NonNull VideoMoreListViewModel viewModel, RecommandVideosEntity entity) {
        super(viewModel);
        this.entity = entity;
    }
}
