/*
 * A recommend video row that holds its entity. A tap sets the page's openVideoEvent to it, and the
 * page then opens the video.
 */
package app.video.core.ui.home.item;

import androidx.annotation.NonNull;

import app.ui.viewmodel.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.ui.homecontent.recommend.HomeRecommendMultipleListViewModel;

// A video of a recommend module; a tap asks the page to open it.
public class ChangeVideoItemViewModel extends ItemViewModel<HomeRecommendMultipleListViewModel> {
    public RecommandVideosEntity entity;
    /**
     * The entity is read when the tap happens, so a later change to entity changes what opens.
     */
    public BindingCommand onClick = new BindingCommand(() -> viewModel.openVideoEvent.setValue(entity));

    public ChangeVideoItemViewModel(@NonNull HomeRecommendMultipleListViewModel viewModel, RecommandVideosEntity entity, int spanSize) {
        super(viewModel);
        this.entity = entity;
    }
}
