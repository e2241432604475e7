package app.ui.channel.item;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import app.util.LoginUtils;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.ui.channelcontent.SpecialDetailViewModel;

import e.a.a.a.d_2;
import app.codec.xorkey.b_2;
import app.ui.toast.m;

/**
 * Shows only the icon and the score. There is no type check, so every type shows a score when one
 * is present.
 */
public class SpecialDetailItemViewModel extends d_2<SpecialDetailViewModel> {
    public ObservableField<SpannableString> scoreText = new ObservableField<>();
    //点击事件
    public b_2 clickCommand = new b_2<>(() -> onItemClick());


    public Drawable icon;
    //视频对象
    public RecommandVideosEntity videoEntity;

    public SpecialDetailItemViewModel(@NonNull final SpecialDetailViewModel viewModel, final RecommandVideosEntity videoEntity) {
        super(viewModel);
        this.videoEntity = videoEntity;

        // Icon stays null for any icon type other than 1 or 2.
        if(videoEntity.getIcon_type() == 1) {
            icon = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_hot_play);
        } else if(videoEntity.getIcon_type() == 2) {
            icon = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_high_score);
        }

        // scoreText stays null when m.a is true for the score.
        if (!m.a(videoEntity.getVod_douban_score())) {
            scoreText.set(LoginUtils.formatScore(videoEntity.getVod_douban_score()));
        }
    }

    private void onItemClick() {
        a.openVideo(videoEntity);
    }
}
