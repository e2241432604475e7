/*
 * Binds the main screen's resume-history banner (its text, open command and close command) and a
 * small dot view to MainViewModel. The tab layout and anchor image are only exposed for the
 * activity to drive.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.MainViewModel;
import com.ys.resemble.widgets.tab.TabLayout;

// activity_main: the tab bar, the popups' anchor, and the history banner of MainViewModel.
public class ActivityMainBinding extends BaseBinding<MainViewModel> {
    public final TabLayout tabLayout;
    public final ImageView ivAnchor;
    public final View layoutHistory;
    public final TextView tvHistory;
    public final View tvHistoryClose;
    public final View vFeedbackDot;

    public ActivityMainBinding(DataBindingComponent component, View root) {
        super(component, root);
        tabLayout = root.findViewById(R.id.tabLayout);
        ivAnchor = root.findViewById(R.id.ivAnchor);
        layoutHistory = root.findViewById(R.id.layoutHistory);
        tvHistory = root.findViewById(R.id.tvHistory);
        tvHistoryClose = root.findViewById(R.id.tvHistoryClose);
        vFeedbackDot = root.findViewById(R.id.vFeedbackDot);
    }

    @Override
    protected void bind(MainViewModel viewModel) {
        // Boolean.TRUE.equals treats a null flag the same as false, so the banner shows only when
        // historyAvailable is exactly true.
        visible(layoutHistory, Boolean.TRUE.equals(get(viewModel.historyAvailable)));
        tvHistory.setText(get(viewModel.resumeText));
        // A tap anywhere on the banner opens history, while tvHistoryClose inside it runs its own
        // command.
        onClick(layoutHistory, viewModel.historyCommand);
        onClick(tvHistoryClose, viewModel.closeHistoryCommand);
        // The dot follows continueVisible under the same null-as-false rule.
        visible(vFeedbackDot, Boolean.TRUE.equals(get(viewModel.continueVisible)));
    }
}
