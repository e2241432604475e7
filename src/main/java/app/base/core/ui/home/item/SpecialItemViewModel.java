/*
 * Wraps one topic entry on the detail screen. A tap passes the whole entry to the detail view
 * model's onSpecialClick.
 */
package app.base.core.ui.home.item;

import androidx.annotation.NonNull;

import com.ys.resemble.entity.SpecialListEnntry;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailViewModel;

import app.ui.viewmodel.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

// A topic that holds the video.
public class SpecialItemViewModel extends ItemViewModel<VideoPlayDetailViewModel> {
    public SpecialListEnntry entity;

    public BindingCommand itemClick = new BindingCommand(() -> viewModel.onSpecialClick(entity));

    public SpecialItemViewModel(@NonNull VideoPlayDetailViewModel viewModel, SpecialListEnntry entity) {
        super(viewModel);
        this.entity = entity;
    }
}
