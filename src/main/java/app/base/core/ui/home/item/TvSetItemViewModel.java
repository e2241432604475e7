/*
 * Wraps one episode of a series. A tap asks the detail view model to switch to that episode.
 */
package app.base.core.ui.home.item;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ys.resemble.entity.VideoBean;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailViewModel;

import app.ui.viewmodel.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

// One episode button of a series or an anime.
public class TvSetItemViewModel extends ItemViewModel<VideoPlayDetailViewModel> {
    public VideoBean entity;
    /**
     * Starts false. It is observable, so a later set updates any view bound to it.
     */
    public ObservableField<Boolean> selected = new ObservableField<>(false);

    /**
     * The episode number comes from the entry's own position, not from the adapter row. The field
     * is left non-final so that a subclass can replace the command.
     */
    public BindingCommand itemClick = new BindingCommand(() -> viewModel.selectTvItem(entity.getPosition()));

    public TvSetItemViewModel(@NonNull VideoPlayDetailViewModel viewModel, VideoBean entity, int selectIndex) {
        super(viewModel);
        this.entity = entity;
    }
}
