/*
 * Header row view model for the feedback records list; it holds nothing beyond the type string
 * stored in the inherited title field.
 */
package app.core.common.ui.mine.feedback;

import androidx.annotation.NonNull;

import com.ys.resemble.ui.mine.feedback.FeedbackRecordViewModel;

import app.ui.viewmodel.HomeItemViewModel;

// The header row of the feedback records; its type picks the row's layout.
public class FeedbackHeaderItemViewModel extends HomeItemViewModel<FeedbackRecordViewModel> {

    public FeedbackHeaderItemViewModel(@NonNull FeedbackRecordViewModel viewModel, String type) {
        super(viewModel);
        title = type;
    }
}
