/*
 * A list item on the special detail screen that binds one video entity. The constructor picks a
 * badge drawable from icon_type and formats the score when one exists. A click forwards the entity
 * to SpecialDetailViewModel.onVideoClick. Unlike the channel item, no type-dependent subtitle is
 * set.
 */
package app.ui.channel.item;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import app.account.AccountUtils;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.ui.channelcontent.SpecialDetailViewModel;

import app.ui.viewmodel.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import app.ui.toast.StringUtils;

public class SpecialDetailItemViewModel extends ItemViewModel<SpecialDetailViewModel> {
    public ObservableField<SpannableString> scoreText = new ObservableField<>();
    //点击事件
    public BindingCommand clickCommand = new BindingCommand<>(() -> onItemClick());


    /**
     * icon_type 1 gives the hot-play drawable and 2 the high-score drawable; other values leave
     * this null.
     */
    public Drawable icon;
    //视频对象
    public RecommandVideosEntity videoEntity;

    public SpecialDetailItemViewModel(@NonNull final SpecialDetailViewModel viewModel, final RecommandVideosEntity videoEntity) {
        super(viewModel);
        // The entity is stored so the click handler can pass the same object back to the parent
        // view model.
        this.videoEntity = videoEntity;

        if(videoEntity.getIcon_type() == 1) {
            icon = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_hot_play);
        } else if(videoEntity.getIcon_type() == 2) {
            icon = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_high_score);
        }

        // scoreText stays null when the score is empty.
        if (!StringUtils.isEmpty(videoEntity.getVod_douban_score())) {
            scoreText.set(AccountUtils.formatScore(videoEntity.getVod_douban_score()));
        }
    }

    /**
     * Invoked through clickCommand and hands the bound entity to the owning view model.
     */
    private void onItemClick() {
        viewModel.onVideoClick(videoEntity);
    }
}
