/*
 * A single recommend-list row for one video. Its type picks the layout, and a tap sets the page's
 * openVideoEvent to the entity.
 */
package app.video.core.ui.home.item;

import androidx.annotation.NonNull;

import app.ui.viewmodel.HomeItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.ui.homecontent.recommend.HomeRecommendMultipleListViewModel;

// A guess-you-like video, one row of the recommend list; a tap asks the page to open it.
public class GussLikeItemViewModel extends HomeItemViewModel<HomeRecommendMultipleListViewModel> {
    public RecommandVideosEntity entity;
    public BindingCommand onClick = new BindingCommand(() -> viewModel.openVideoEvent.setValue(entity));

    public GussLikeItemViewModel(@NonNull HomeRecommendMultipleListViewModel viewModel, RecommandVideosEntity entity, String type) {
        super(viewModel);
        this.entity = entity;
        // The list reads this string through getItemType to choose the row layout.
        this.title = type;
    }
}
