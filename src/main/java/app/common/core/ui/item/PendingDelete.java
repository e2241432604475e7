/*
 * Row view model for a finished download that groups its episode records in items. A tap opens
 * VideoPlayDetailActivity with the first record's id and a true flag keyed by DownloadActivity's
 * class name. Delete hands this row to the parent DownloadVideoViewModel.
 */
package app.common.core.ui.item;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ys.resemble.entity.table.VideoDownloadEntity;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailActivity;
import com.ys.resemble.ui.mine.DownloadActivity;
import com.ys.resemble.ui.mine.DownloadVideoViewModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.viewmodel.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

// A finished download: the video's downloaded episodes. A tap plays them on the detail screen from their
// files; its delete removes one through the downloads page's dialog.
public class PendingDelete extends ItemViewModel<DownloadVideoViewModel> {
    public List<VideoDownloadEntity> items = new ArrayList<>();

    public BindingCommand itemClick = new BindingCommand(this::play);
    public BindingCommand deleteCommand = new BindingCommand(() -> viewModel.delete(this));

    public PendingDelete(@NonNull DownloadVideoViewModel viewModel) {
        super(viewModel);
    }

    private void play() {
        Bundle bundle = new Bundle();
        // items.get(0) throws on an empty list, so the row must hold at least one record before it
        // can be tapped.
        bundle.putInt("", items.get(0).getId());
        bundle.putBoolean(DownloadActivity.class.getName(), true);
        viewModel.startActivity(VideoPlayDetailActivity.class, bundle);
    }
}
