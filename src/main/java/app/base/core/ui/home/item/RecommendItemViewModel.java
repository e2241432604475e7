/*
 * Wraps one recommended video under the player. A tap opens a fresh detail screen for that video
 * through the detail view model.
 */
package app.base.core.ui.home.item;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailActivity;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailViewModel;

import app.ui.viewmodel.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

// A "guess you like" video under the player: a tap opens its own detail.
public class RecommendItemViewModel extends ItemViewModel<VideoPlayDetailViewModel> {
    public RecommandVideosEntity entity;

    public BindingCommand itemClick = new BindingCommand(() -> {
        Bundle bundle = new Bundle();
        // The video id is the only extra in the bundle. The detail activity must read it back
        // under this same key.
        bundle.putInt("", entity.getId());
        // The view model starts the activity, so the item needs no Context of its own.
        viewModel.startActivity(VideoPlayDetailActivity.class, bundle);
    });

    public RecommendItemViewModel(@NonNull VideoPlayDetailViewModel viewModel, RecommandVideosEntity entity) {
        super(viewModel);
        this.entity = entity;
    }
}
