/*
 * Adds to the record row binding a header text that is shown only for the header item.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.wholepoint.wpfilms.R;

import app.core.common.ui.mine.feedback.FeedbackHeaderItemViewModel;
import app.ui.viewmodel.HomeItemViewModel;

// The first row's layout: the header, and the record when a record row gets this layout too (both
// row types are blank, so the list picks this layout for every row).
public class ItemFeedbackRecordFirstBinding extends ItemFeedbackRecordBinding {
    public final TextView tvHeader;

    public ItemFeedbackRecordFirstBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvHeader = root.findViewById(R.id.tv_header);
    }

    @Override
    protected void bind(HomeItemViewModel viewModel) {
        // super.bind runs first, so the record block is shown or hidden by the same rule as on
        // plain rows. A header item therefore shows tvHeader and hides the record block.
        super.bind(viewModel);
        visible(tvHeader, viewModel instanceof FeedbackHeaderItemViewModel);
    }
}
