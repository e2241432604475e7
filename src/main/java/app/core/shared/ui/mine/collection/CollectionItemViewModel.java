/*
 * Row view model for one collected video. editMode is the parent's deleteEnabled observable
 * itself, so switching the page's edit mode changes every row at once. Outside edit mode, a tap
 * forwards the entry id to the parent. Inside it, a tap flips checked and keeps the parent's
 * selectedItems in step.
 */
package app.core.shared.ui.mine.collection;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.ys.resemble.entity.VideoCollectionBeanEntry;
import com.ys.resemble.ui.mine.collection.CollectionViewModel;

import app.ui.viewmodel.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

// A collected video: a tap opens it, or while the page is in edit mode checks it for deletion.
public class CollectionItemViewModel extends ItemViewModel<CollectionViewModel> {
    public VideoCollectionBeanEntry entry;
    public ObservableBoolean checked = new ObservableBoolean(false);
    public ObservableBoolean editMode;

    public BindingCommand itemClick = new BindingCommand(this::onItemClick);

    public CollectionItemViewModel(@NonNull CollectionViewModel viewModel, VideoCollectionBeanEntry entry) {
        super(viewModel);
        this.entry = entry;
        editMode = viewModel.deleteEnabled;
    }

    private void onItemClick() {
        // checked and selectedItems always change together here, so list membership matches the
        // check box as long as only this method edits them.
        if (!editMode.get()) {
            viewModel.onItemClick(entry.getId());
        } else if (checked.get()) {
            checked.set(false);
            viewModel.selectedItems.remove(this);
        } else {
            checked.set(true);
            viewModel.selectedItems.add(this);
        }
    }
}
