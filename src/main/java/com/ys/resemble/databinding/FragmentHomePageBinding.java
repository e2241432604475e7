/*
 * Binds the home page header and its state views. The search, download and history texts run their
 * commands, and the loading image and error text follow their flags. Tapping the error text
 * reloads.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.homecontent.HomePageViewModel;

public class FragmentHomePageBinding extends BaseBinding<HomePageViewModel> {
    public final TextView tvSearch;
    public final TextView tvDownload;
    public final TextView tvHistory;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final ImageView ivLoading;
    public final TextView tvError;

    public FragmentHomePageBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvSearch = root.findViewById(R.id.tv_search);
        tvDownload = root.findViewById(R.id.tv_download);
        tvHistory = root.findViewById(R.id.tv_history);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
        ivLoading = root.findViewById(R.id.iv_loading);
        tvError = root.findViewById(R.id.tv_error);
    }

    @Override
    protected void bind(HomePageViewModel viewModel) {
        onClick(tvSearch, viewModel.searchCommand);
        onClick(tvDownload, viewModel.downloadCommand);
        onClick(tvHistory, viewModel.historyCommand);
        onClick(tvError, viewModel.reloadCommand);
        visible(ivLoading, get(viewModel.loading));
        visible(tvError, get(viewModel.error));
        // The pager stays visible in every state except empty. During loading or error it is still
        // shown unless empty is also set. Its tabs are not bound here.
        visible(viewPager, !get(viewModel.empty));
    }
}
