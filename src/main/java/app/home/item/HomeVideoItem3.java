/*
 * Backs one video cell in the block rows that HomeBlockItem builds. The constructor fills a score
 * text or an episode subtitle and an optional badge icon from the entity for data binding. onClick
 * writes the module id onto the entity and posts it on the list view model's videoEvent.
 */
package app.home.item;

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
import com.ys.resemble.ui.homecontent.HomeContentMultipleListViewModel;

public class HomeVideoItem3 extends ItemViewModel<HomeContentMultipleListViewModel> {
    public Drawable icon;
    public RecommandVideosEntity video;
    /**
     * Module id given at construction; it reaches the video only when the cell is clicked.
     */
    public int moduleId;
    public ObservableField<SpannableString> scoreText = new ObservableField();
    public ObservableField<String> subtitle = new ObservableField();
    public BindingCommand onClick = new BindingCommand(() -> {
        openVideo();
    });

    /**
     * Setting the module id on the entity before posting lets videoEvent observers read it from
     * the video alone.
     */
    private void openVideo() {
        video.setModule_id(moduleId);
        viewModel.videoEvent.setValue(video);
    }

    public HomeVideoItem3(@NonNull HomeContentMultipleListViewModel viewModel, RecommandVideosEntity video, int moduleId) {
        super(viewModel);
        this.video = video;
        this.moduleId = moduleId;
        // Type 1 gets a score only when the Douban score string is non-empty. Types 2 and 4 get
        // episode text, such as "40集全" for an ended 40-episode series or "更新至12集" at serial 12.
        if (video.getType_pid() == 1) {
            if (!StringUtils.isEmpty(video.getVod_douban_score())) {
                scoreText.set(AccountUtils.formatScore(video.getVod_douban_score()));
            }
        } else if (video.getType_pid() == 2 || video.getType_pid() == 4) {
            if (video.getVod_isend() == 1) {
                subtitle.set(video.getVod_total() + "集全");
            } else {
                subtitle.set("更新至" + video.getVod_serial() + "集");
            }
        } else {
            // Any other type shows the collection title; a null title becomes the text "null".
            subtitle.set(video.getCollection_new_title() + "");
        }

        // Icon types other than 1 and 2 leave icon null.
        if (video.getIcon_type() == 1) {
            icon = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_hot_play);
        } else if (video.getIcon_type() == 2) {
            icon = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_high_score);
        }

    }
}
