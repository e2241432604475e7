/*
 * Looks up the category screen's tabs, pager and search text, and binds only the search click to
 * CategoryViewModel. The tab layout and pager are public and not bound here. Since no observable
 * is read, only setting a new view model triggers another pass.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.channelcontent.CategoryViewModel;

public class FragmentCategoryBinding extends BaseBinding<CategoryViewModel> {
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final TextView tvSearch;

    public FragmentCategoryBinding(DataBindingComponent component, View root) {
        super(component, root);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
        tvSearch = root.findViewById(R.id.tv_search);
    }

    @Override
    protected void bind(CategoryViewModel viewModel) {
        onClick(tvSearch, viewModel.searchClickCommand);
    }
}
