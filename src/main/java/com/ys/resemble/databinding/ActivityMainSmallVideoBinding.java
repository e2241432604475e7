/*
 * Looks up the short-video main screen's tab layout for the activity to drive; bind copies nothing
 * from MainSmallVideoViewModel, so no view-model state reaches the view through this binding.
 */
package com.ys.resemble.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.smallvideo.MainSmallVideoViewModel;
import com.ys.resemble.widgets.tab.TabLayout;

public class ActivityMainSmallVideoBinding extends BaseBinding<MainSmallVideoViewModel> {
    public final TabLayout mTabLayout;

    public ActivityMainSmallVideoBinding(DataBindingComponent component, View root) {
        super(component, root);
        mTabLayout = root.findViewById(R.id.mTabLayout);
    }

    @Override
    protected void bind(MainSmallVideoViewModel viewModel) {
    }
}
