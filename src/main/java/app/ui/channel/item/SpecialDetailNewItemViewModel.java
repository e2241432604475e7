/*
 * A detailed list item for the newer special detail screen. The constructor fills director, actor,
 * area, year and tag texts, each with a fallback when the value is empty. It chooses a badge icon
 * and shows either a score or an episode status by type_pid. A click passes the entity to
 * SpecialDetailNewViewModel.onVideoClick. All the fields are set once in the constructor, and
 * nothing shown updates them later.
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
import com.ys.resemble.ui.channelcontent.SpecialDetailNewViewModel;

import app.ui.viewmodel.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import app.ui.toast.StringUtils;

public class SpecialDetailNewItemViewModel extends ItemViewModel<SpecialDetailNewViewModel> {
    public ObservableField<SpannableString> scoreText = new ObservableField<>();
    /**
     * These text fields start as empty strings, and the constructor always replaces them with a
     * real value or the fallback.
     */
    public ObservableField<String> directorText = new ObservableField<>("");
    public ObservableField<String> actorText = new ObservableField<>("");
    public ObservableField<String> areaText = new ObservableField<>("");
    public ObservableField<String> yearText = new ObservableField<>("");
    public ObservableField<String> tagText = new ObservableField<>("");
    /**
     * statusText starts as null and stays null for type 1 videos, which show scoreText instead.
     */
    public ObservableField<String> statusText = new ObservableField<>();
    //点击事件
    public BindingCommand clickCommand = new BindingCommand<>(() -> onItemClick());


    public Drawable icon;
    //视频对象
    public RecommandVideosEntity videoEntity;

    public SpecialDetailNewItemViewModel(@NonNull final SpecialDetailNewViewModel viewModel, final RecommandVideosEntity videoEntity) {
        super(viewModel);
        this.videoEntity = videoEntity;

        // Icon types other than 1 and 2 leave icon null.
        if (videoEntity.getIcon_type() == 1) {
            icon = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_hot_play);
        } else if (videoEntity.getIcon_type() == 2) {
            icon = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_high_score);
        }

        // When a value is empty, director, actor, area, year and tag all fall back to
        // "未知". Director and actor keep their label, while area and year show the bare value.
        if (StringUtils.isEmpty(videoEntity.getVod_director())) {
            directorText.set("导演：" + "未知");
        } else {
            directorText.set("导演：" + videoEntity.getVod_director());

        }

        if (StringUtils.isEmpty(videoEntity.getVod_actor())) {
            actorText.set("主演：" + "未知");
        } else {
            actorText.set("主演：" + videoEntity.getVod_actor());
        }

        if (StringUtils.isEmpty(videoEntity.getVod_area())) {
            areaText.set("" + "未知");
        } else {
            areaText.set(videoEntity.getVod_area());
        }

        if (StringUtils.isEmpty(videoEntity.getVod_year())) {
            yearText.set("" + "未知");
        } else {
            yearText.set(videoEntity.getVod_year());
        }


        // Type 1 shows the score only when it is non-empty. Types 2 and 4 get an episode status.
        // Any other type shows the collection title, where a null title yields the text "null".
        if (videoEntity.getType_pid() == 1) {
            if (!StringUtils.isEmpty(videoEntity.getVod_douban_score())) {
                scoreText.set(AccountUtils.formatScore(videoEntity.getVod_douban_score()));
            }
        } else if (videoEntity.getType_pid() == 2 || videoEntity.getType_pid() == 4) {
            //电视剧
            if (videoEntity.getVod_isend() == 1) {
                // For a finished series with total 24 this gives "24集全"; an ongoing one at serial
                // 8 gives "更新至8集".
                statusText.set(videoEntity.getVod_total() + "集全");
            } else {
                statusText.set("更新至" + videoEntity.getVod_serial() + "集");
            }
        } else {
            //其它
            statusText.set("" + videoEntity.getCollection_new_title());
        }

        // An empty or missing tag falls back to the same "未知" text as the other fields.
        if (!StringUtils.isEmpty(videoEntity.getVod_tag())) {
            tagText.set(videoEntity.getVod_tag());
        } else {
            tagText.set("未知");
        }

    }

    /**
     * Runs through clickCommand and passes the stored entity to the parent view model.
     */
    private void onItemClick() {
        viewModel.onVideoClick(videoEntity);
    }
}
