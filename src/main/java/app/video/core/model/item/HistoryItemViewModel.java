/*
 * A history row that holds its entry, the watched percentage, and its own selected flag. A tap
 * opens the video or, in edit mode, toggles the row in the page's selectedItems.
 */
package app.video.core.model.item;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.ys.resemble.entity.table.VideoLookHistoryEntry;
import com.ys.resemble.ui.mine.HistoryViewModel;

import app.ui.viewmodel.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

// A watched video in the history: its name and how far it was watched. A tap opens it, or in edit
// mode checks it for deletion.
public class HistoryItemViewModel extends ItemViewModel<HistoryViewModel> {
    public VideoLookHistoryEntry entry;
    public ObservableBoolean selected = new ObservableBoolean(false);
    public ObservableBoolean editMode;
    public String watched;

    public BindingCommand itemClick = new BindingCommand(this::onItemClick);

    public HistoryItemViewModel(@NonNull HistoryViewModel viewModel, VideoLookHistoryEntry entry) {
        super(viewModel);
        this.entry = entry;
        // The page's own ObservableBoolean, so one switch of edit mode reaches every row.
        editMode = viewModel.editMode;
        // Multiplies before dividing so integer division keeps the percent: a position of 1200 out
        // of 4800 gives "25%". A duration of zero or less gives empty text and avoids dividing by
        // zero.
        watched = entry.getDuration() > 0 ? entry.getContentPosition() * 100 / entry.getDuration() + "%" : "";
    }

    private void onItemClick() {
        if (!editMode.get()) {
            viewModel.postOpenDetail(entry.getId());
        } else if (selected.get()) {
            selected.set(false);
            viewModel.selectedItems.remove(this);
        } else {
            selected.set(true);
            viewModel.selectedItems.add(this);
        }
    }
}
