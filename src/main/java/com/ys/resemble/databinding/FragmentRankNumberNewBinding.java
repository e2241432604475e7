/*
 * Connects the rank page layout to RankNumberNewViewModel. The constructor looks up the tab strip,
 * pager, loading image and error text by id once. bind then passes the model's loading and failure
 * flags to the last two views and sends taps on the error text to the retry command.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.ranklist.RankNumberNewViewModel;

public class FragmentRankNumberNewBinding extends BaseBinding<RankNumberNewViewModel> {
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final ImageView ivLoading;
    public final TextView tvError;

    public FragmentRankNumberNewBinding(DataBindingComponent component, View root) {
        super(component, root);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
        ivLoading = root.findViewById(R.id.iv_loading);
        tvError = root.findViewById(R.id.tv_error);
    }

    @Override
    protected void bind(RankNumberNewViewModel viewModel) {
        // Loading and failure are separate flags, so each view follows its own flag and both can
        // show at once if the model sets both.
        visible(ivLoading, get(viewModel.loading));
        visible(tvError, get(viewModel.loadFailed));
        onClick(tvError, viewModel.retryCommand);
    }
}
