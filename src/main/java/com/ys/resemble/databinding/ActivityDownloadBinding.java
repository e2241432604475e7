/*
 * Binds the download screen: a nested toolbar plus two tab-like labels, left and right, whose
 * text, selected state and click command come from DownloadViewModel.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.mine.DownloadViewModel;

public class ActivityDownloadBinding extends BaseBinding<DownloadViewModel> {
    public final LayoutToolbarBinding toolbar;
    public final TextView leftEdit;
    public final TextView rightTab;

    public ActivityDownloadBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = new LayoutToolbarBinding(component, root.findViewById(R.id.toolbar));
        leftEdit = root.findViewById(R.id.left_edit);
        rightTab = root.findViewById(R.id.right_tab);
    }

    @Override
    protected void bind(DownloadViewModel viewModel) {
        toolbar.setViewModel(viewModel);
        toolbar.executePendingBindings();
        leftEdit.setText(get(viewModel.titleText));
        // Only the left label has an enabled flag; this binding never disables the right one.
        leftEdit.setEnabled(get(viewModel.leftEnabled));
        // leftChecked and rightChecked set the selected state, which state-list drawables and
        // colours can use to mark the current tab.
        leftEdit.setSelected(get(viewModel.leftChecked));
        onClick(leftEdit, viewModel.leftCommand);
        rightTab.setText(get(viewModel.subtitleText));
        rightTab.setSelected(get(viewModel.rightChecked));
        onClick(rightTab, viewModel.rightCommand);
    }
}
