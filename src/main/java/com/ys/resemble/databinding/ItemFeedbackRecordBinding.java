/*
 * Binds a feedback list row that is typed as the general HomeItemViewModel. Only
 * FeedbackItemViewModel rows carry a record. For those rows the record block is shown and filled
 * with content, reply and time. Every other row hides the block.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.wholepoint.wpfilms.R;

import app.core.common.ui.mine.feedback.FeedbackItemViewModel;
import app.ui.viewmodel.HomeItemViewModel;

public class ItemFeedbackRecordBinding extends BaseBinding<HomeItemViewModel> {
    public final View record;
    public final TextView tvContent;
    public final TextView tvReply;
    public final TextView tvTime;

    public ItemFeedbackRecordBinding(DataBindingComponent component, View root) {
        super(component, root);
        record = root.findViewById(R.id.record);
        tvContent = root.findViewById(R.id.tv_content);
        tvReply = root.findViewById(R.id.tv_reply);
        tvTime = root.findViewById(R.id.tv_time);
    }

    @Override
    protected void bind(HomeItemViewModel viewModel) {
        boolean isRecord = viewModel instanceof FeedbackItemViewModel;
        visible(record, isRecord);
        // Texts are written only for record rows. For other rows the old texts stay in the hidden
        // block until the next record bind overwrites them.
        if (isRecord) {
            FeedbackItemViewModel item = (FeedbackItemViewModel) viewModel;
            tvContent.setText(item.entry.getContent());
            tvReply.setText(item.entry.getReply());
            tvTime.setText(item.entry.getCreate_time());
        }
    }
}
