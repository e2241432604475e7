/*
 * Holds one InvitedList entry of ExtensionRecordEntry as a public field for the row's layout to
 * read, and adds no command of its own.
 */
package app.main.core.ui.extension.record;

import androidx.annotation.NonNull;

import com.ys.resemble.entity.ExtensionRecordEntry;
import com.ys.resemble.ui.mine.share.ExtensionRecordViewModel;

import app.ui.viewmodel.ItemViewModel;

// One invited user of the invite records.
public class ExtensionRecordItemViewModel extends ItemViewModel<ExtensionRecordViewModel> {
    public ExtensionRecordEntry.InvitedList entry;

    public ExtensionRecordItemViewModel(@NonNull ExtensionRecordViewModel viewModel, ExtensionRecordEntry.InvitedList entry) {
        super(viewModel);
        this.entry = entry;
    }
}
