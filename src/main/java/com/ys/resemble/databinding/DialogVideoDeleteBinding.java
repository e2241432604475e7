/*
 * Wires the delete confirmation dialog's cancel and confirm buttons to the download view model's
 * commands. It reads no observables, so after the first pass only a new view model reruns it.
 */
package com.ys.resemble.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.mine.DownloadVideoViewModel;

public class DialogVideoDeleteBinding extends BaseBinding<DownloadVideoViewModel> {
    public final View cancel;
    public final View confirm;

    public DialogVideoDeleteBinding(DataBindingComponent component, View root) {
        super(component, root);
        cancel = root.findViewById(R.id.cancel);
        confirm = root.findViewById(R.id.confirm);
    }

    @Override
    protected void bind(DownloadVideoViewModel viewModel) {
        onClick(cancel, viewModel.cancelCommand);
        onClick(confirm, viewModel.confirmCommand);
    }
}
