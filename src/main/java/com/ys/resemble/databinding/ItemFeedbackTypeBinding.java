/*
 * Binds one selectable feedback-type label to FeedbackTypeItemViewModel.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.wholepoint.wpfilms.R;

import app.core.common.crypto.ui.feedback.FeedbackTypeItemViewModel;

public class ItemFeedbackTypeBinding extends BaseBinding<FeedbackTypeItemViewModel> {
    public final TextView tvType;

    public ItemFeedbackTypeBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvType = root.findViewById(R.id.tv_type);
    }

    @Override
    protected void bind(FeedbackTypeItemViewModel viewModel) {
        tvType.setText(viewModel.entry.getName());
        // The selected flag sets the view's selected state, which selector drawables in the layout
        // can react to. A tap runs selectCommand.
        tvType.setSelected(get(viewModel.selected));
        onClick(tvType, viewModel.selectCommand);
    }
}
