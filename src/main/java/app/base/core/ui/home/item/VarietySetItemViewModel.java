/*
 * A variety-show episode row that reuses the series item but sends taps to selectVarietyItem, and
 * also keeps a type string.
 */
package app.base.core.ui.home.item;

import androidx.annotation.NonNull;

import com.ys.resemble.entity.VideoBean;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

// One episode row of a variety show.
public class VarietySetItemViewModel extends TvSetItemViewModel {
    public String type;

    public VarietySetItemViewModel(@NonNull VideoPlayDetailViewModel viewModel, VideoBean entity, int selectIndex, String type) {
        super(viewModel, entity, selectIndex);
        this.type = type;
        // The parent's field initialiser has already built a command calling selectTvItem. This
        // runs after super, so the command built here is the one the layout binds.
        itemClick = new BindingCommand(() -> viewModel.selectVarietyItem(entity.getPosition()));
    }
}
