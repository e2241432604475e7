/*
 * Wraps one RecommandVideosEntity for the paged list. The tap command passes this whole item, not
 * just its entity, to the list view model's itemClickCommand, so the handler reads the entity from
 * the item.
 */
package app.home.item;

import androidx.annotation.NonNull;

import app.ui.viewmodel.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.ui.homecontent.HomeContentListViewModel;

// A video of the classic paged list; a tap goes to the list's item click command.
public class VideoItemViewModel extends ItemViewModel<HomeContentListViewModel> {
    public RecommandVideosEntity entity;
    public BindingCommand onClick = new BindingCommand(() -> viewModel.itemClickCommand.execute(this));

    public VideoItemViewModel(@NonNull HomeContentListViewModel viewModel, RecommandVideosEntity entity) {
        super(viewModel);
        this.entity = entity;
    }
}
