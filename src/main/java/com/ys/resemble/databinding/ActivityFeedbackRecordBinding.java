/*
 * Binds the feedback-history list: a nested toolbar with back wired to closeCommand, a recycler
 * view, and empty and error labels. Three separate flags choose what shows, so the view model has
 * to keep them consistent with each other.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.mine.feedback.FeedbackRecordViewModel;

public class ActivityFeedbackRecordBinding extends BaseBinding<FeedbackRecordViewModel> {
    public final LayoutToolbarBinding toolbar;
    public final TextView tvEmpty;
    public final TextView tvError;
    public final RecyclerView recyclerView;

    public ActivityFeedbackRecordBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = new LayoutToolbarBinding(component, root.findViewById(R.id.toolbar));
        tvEmpty = root.findViewById(R.id.tv_empty);
        tvError = root.findViewById(R.id.tv_error);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    @Override
    protected void bind(FeedbackRecordViewModel viewModel) {
        toolbar.setViewModel(viewModel);
        toolbar.executePendingBindings();
        onClick(toolbar.back, viewModel.closeCommand);
        visible(tvEmpty, get(viewModel.isEmpty));
        visible(tvError, get(viewModel.loadFailed));
        // The error label runs refreshCommand, acting as the retry control.
        onClick(tvError, viewModel.refreshCommand);
        // On this screen the recycler view itself hides when hasData is false, not just the
        // overlay labels.
        visible(recyclerView, get(viewModel.hasData));
        items(recyclerView, viewModel.itemBinding, viewModel.items);
    }
}
