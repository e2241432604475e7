/*
 * Row view model holding one FeedbackRecordEntry, kept by reference for binding. The type string
 * goes into the inherited title field.
 */
package app.core.common.ui.mine.feedback;

import androidx.annotation.NonNull;

import com.ys.resemble.entity.FeedbackRecordEntry;
import com.ys.resemble.ui.mine.feedback.FeedbackRecordViewModel;

import app.ui.viewmodel.HomeItemViewModel;

// One feedback the user sent, with its reply; its type picks the row's layout.
public class FeedbackItemViewModel extends HomeItemViewModel<FeedbackRecordViewModel> {
    public FeedbackRecordEntry entry;

    public FeedbackItemViewModel(@NonNull FeedbackRecordViewModel viewModel, FeedbackRecordEntry entry, String type, int index) {
        super(viewModel);
        this.entry = entry;
        title = type;
    }
}
