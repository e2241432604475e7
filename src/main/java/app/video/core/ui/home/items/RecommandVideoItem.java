/*
 * Holds one video entity for a midnight row, and its tap command posts that entity to the page
 * view model's openVideoEvent.
 */
package app.video.core.ui.home.items;

import androidx.annotation.NonNull;

import app.ui.viewmodel.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.ui.homecontent.midnight.HomeMidNightMultipleListViewModel;

// A video of a midnight module; a tap asks the page to open it.
public class RecommandVideoItem extends ItemViewModel<HomeMidNightMultipleListViewModel> {
    public RecommandVideosEntity entity;
    /**
     * The lambda reads entity when the tap happens, not when the command is built, so any later
     * value of the field is the one posted.
     */
    public BindingCommand onClick = new BindingCommand(() -> viewModel.openVideoEvent.setValue(entity));

    public RecommandVideoItem(@NonNull HomeMidNightMultipleListViewModel viewModel, RecommandVideosEntity entity) {
        super(viewModel);
        this.entity = entity;
    }
}
