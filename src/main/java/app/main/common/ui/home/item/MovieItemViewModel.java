/*
 * Keeps the found entity, the keyword it was found for and the type string as its title. A tap
 * sets the search view model's entityEvent to this entity, and whoever observes that event opens
 * the video.
 */
package app.main.common.ui.home.item;

import androidx.annotation.NonNull;

import app.ui.viewmodel.HomeItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.ui.homecontent.videosearch.HomeContentSearchListViewModel;

// A search result (a movie, type_pid 1) found for keyword; a tap asks the search screen to open it.
public class MovieItemViewModel extends HomeItemViewModel<HomeContentSearchListViewModel> {
    public RecommandVideosEntity entity;
    public String keyword;
    public BindingCommand onClick = new BindingCommand(() -> viewModel.entityEvent.setValue(entity));

    public MovieItemViewModel(@NonNull HomeContentSearchListViewModel viewModel, RecommandVideosEntity entity, String type, String keyword) {
        super(viewModel);
        this.entity = entity;
        this.title = type;
        this.keyword = keyword;
    }
}
