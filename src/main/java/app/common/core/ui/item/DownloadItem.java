/*
 * Row view model for one running download. The constructor takes the display name from the history
 * record whose streamid matches the entry's resource. It then starts a DownloadService whose polls
 * replace info with the fresh entry for the same resource and post update to the main looper.
 * update copies the percent into progress and stops polling at 100. The check box and the delete
 * button both report to the parent DownloadVideoViewModel, which owns selectedItems and the shared
 * editing flag.
 */
package app.common.core.ui.item;

import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ys.resemble.entity.DownloadInfoEntry;
import com.ys.resemble.entity.table.VideoDownloadEntity;
import com.ys.resemble.ui.mine.DownloadVideoViewModel;

import java.util.List;

import app.common.core.util.DownloadService;
import app.ui.viewmodel.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

// A download in progress: the name kept when it started, its progress as the local download
// service reports it, a check box in edit mode and a delete button.
public class DownloadItem extends ItemViewModel<DownloadVideoViewModel> {
    public DownloadInfoEntry info;
    public ObservableBoolean selected = new ObservableBoolean(false);
    public ObservableBoolean editing;
    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<Integer> progress = new ObservableField<>(0);
    public DownloadService service;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable updateRunnable = this::update;

    public BindingCommand deleteCommand = new BindingCommand(() -> viewModel.delete(this));
    public BindingCommand checkCommand = new BindingCommand(this::toggleSelected);

    public DownloadItem(DownloadVideoViewModel viewModel, DownloadInfoEntry info, List<VideoDownloadEntity> history, boolean selected) {
        super(viewModel);
        this.info = info;
        this.selected.set(selected);
        editing = viewModel.editing;
        // Every match overwrites name, so with duplicate stream ids the last record wins; with no
        // match, name stays empty.
        for (VideoDownloadEntity entity : history) {
            if (info.getResource().equals(entity.getStreamid())) {
                name.set(entity.getName());
            }
        }
        progress.set(info.getDownload_percent());
        // Polling begins as soon as the row is built; within this class, only update stops it,
        // once the percent reaches 100.
        service = new DownloadService(downloads -> {
            for (DownloadInfoEntry download : downloads) {
                if (download.getResource().equals(this.info.getResource())) {
                    this.info = download;
                    // Posting runs update after the current callback returns, and it reuses one
                    // Runnable instead of allocating one per poll.
                    handler.post(updateRunnable);
                }
            }
        });
    }

    private void update() {
        progress.set(info.getDownload_percent());
        if (info.getDownload_percent() >= 100) {
            service.cancel();
        }
    }

    private void toggleSelected() {
        selected.set(!selected.get());
        if (selected.get()) {
            viewModel.selectedItems.add(this);
        } else {
            viewModel.selectedItems.remove(this);
        }
    }
}
