/*
 * Row view model for one feedback type. All rows share one ObservableList, and each row knows its
 * own index in it. Selecting a row walks that list and sets selected to true only at that index,
 * which gives single choice.
 */
package app.core.common.crypto.ui.feedback;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.ys.resemble.entity.FeedbackTypeEntry;
import com.ys.resemble.ui.mine.feedback.FeedBackViewModel;

import app.ui.viewmodel.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

// A feedback type; one of the list is selected at a time.
public class FeedbackTypeItemViewModel extends ItemViewModel<FeedBackViewModel> {
    public FeedbackTypeEntry entry;
    public ObservableField<Boolean> selected = new ObservableField<>(false);
    public BindingCommand selectCommand = new BindingCommand(this::select);
    private final ObservableList<FeedbackTypeItemViewModel> items;
    private final int index;

    public FeedbackTypeItemViewModel(@NonNull FeedBackViewModel viewModel, FeedbackTypeEntry entry, ObservableList<FeedbackTypeItemViewModel> items, int index) {
        super(viewModel);
        this.entry = entry;
        this.items = items;
        this.index = index;
        // Starts from the entry's own flag, so several rows may begin selected until the first
        // tap.
        selected.set(entry.isSelected());
    }

    private void select() {
        for (int i = 0; i < items.size(); i++) {
            // index must still match this row's position; after an insert or removal in items, a
            // tap would mark a different row.
            items.get(i).selected.set(i == index);
        }
    }
}
