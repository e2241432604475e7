/*
 * One list item in the channel screen that binds a video entity to a layout. The constructor sets
 * the badge icon, and then either a formatted score or a subtitle chosen by the video's type_pid.
 * The click command hands the same entity back to the owning ChannelViewModel.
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
import com.ys.resemble.ui.channelcontent.ChannelViewModel;

import app.ui.viewmodel.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import app.ui.toast.StringUtils;

public class ChannelItemViewModel extends ItemViewModel<ChannelViewModel> {
    public ObservableField<SpannableString> scoreText = new ObservableField<>();
    public ObservableField<String> subtitleText = new ObservableField<>();
    //点击事件
    public BindingCommand clickCommand = new BindingCommand<>(() -> onItemClick());
    /**
     * Stays null unless icon_type is 1 (hot-play drawable) or 2 (high-score drawable).
     */
    public Drawable icon;
    //视频对象
    public RecommandVideosEntity videoEntity;

    public ChannelItemViewModel(@NonNull final ChannelViewModel viewModel, final RecommandVideosEntity videoEntity) {
        super(viewModel);
        this.videoEntity = videoEntity;

        if (videoEntity.getIcon_type() == 1) {
            icon = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_hot_play);
        } else if (videoEntity.getIcon_type() == 2) {
            icon = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_high_score);
        }

        // For type 1 the score is shown only when it is non-empty. Types 2 and 4 get an episode
        // subtitle. Any other type shows the collection title, and a null title becomes the text
        // "null" through string concatenation.
        if (videoEntity.getType_pid() == 1) {
            if (!StringUtils.isEmpty(videoEntity.getVod_douban_score())) {
                scoreText.set(AccountUtils.formatScore(videoEntity.getVod_douban_score()));
            }
        } else if (videoEntity.getType_pid() == 2 || videoEntity.getType_pid() == 4) {
            //电视剧
            if (videoEntity.getVod_isend() == 1) {
                // A finished series with total 30 shows "30集全"; otherwise serial 12 shows
                // "更新至12集".
                subtitleText.set(videoEntity.getVod_total() + "集全");
            } else {
                subtitleText.set("更新至" + videoEntity.getVod_serial() + "集");
            }
        } else {
            //其它
            subtitleText.set("" + videoEntity.getCollection_new_title());
        }
    }

    /**
     * Passes the stored entity to the parent view model's openVideoDetail when the bound
     * clickCommand fires.
     */
    private void onItemClick() {
        viewModel.openVideoDetail(videoEntity);
    }
}
