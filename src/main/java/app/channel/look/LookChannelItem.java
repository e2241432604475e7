/*
 * Shows one recommended video in the look channel list. The constructor reads the entity once and
 * fills the icon, score text or subtitle that the item layout binds. onClick hands the same entity
 * back to LookChannelViewModel.openVideoDetail. None of these fields are recomputed if the entity
 * changes later.
 */
package app.channel.look;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import app.account.AccountUtils;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import app.ui.toast.StringUtils;
import app.ui.viewmodel.ItemViewModel;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.ui.channelcontent.lookcategory.LookChannelViewModel;

public class LookChannelItem extends ItemViewModel<LookChannelViewModel> {
    public Drawable icon;
    public RecommandVideosEntity video;
    public ObservableField<SpannableString> scoreText = new ObservableField();
    public ObservableField<String> subtitle = new ObservableField();
    public BindingCommand onClick = new BindingCommand(() -> {
        openVideo();
    });

    public LookChannelItem(@NonNull LookChannelViewModel viewModel, RecommandVideosEntity video) {
        super(viewModel);
        this.video = video;
        // Icon type 1 gets the hot-play drawable and type 2 the high-score one; any other value
        // leaves icon null.
        if (video.getIcon_type() == 1) {
            icon = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_hot_play);
        } else if (video.getIcon_type() == 2) {
            icon = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_high_score);
        }
        // Type 1 shows only a score, and only when the Douban score string is non-empty; every
        // other type shows only a subtitle.
        if (video.getType_pid() == 1) {
            if (!StringUtils.isEmpty(video.getVod_douban_score())) {
                scoreText.set(AccountUtils.formatScore(video.getVod_douban_score()));
            }
        } else if (video.getType_pid() == 2 || video.getType_pid() == 4) {
            // An ended series shows its total, so 40 gives "40集全"; otherwise it shows the latest
            // episode, so serial 12 gives "更新至12集".
            if (video.getVod_isend() == 1) {
                subtitle.set(video.getVod_total() + "集全");
            } else {
                subtitle.set("更新至" + video.getVod_serial() + "集");
            }
        } else {
            // Concatenating with an empty string turns a null title into the text "null".
            subtitle.set(video.getCollection_new_title() + "");
        }
    }

    private void openVideo() {
        viewModel.openVideoDetail(video);
    }
}
