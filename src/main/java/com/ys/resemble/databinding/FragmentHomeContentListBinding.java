/*
 * Binds the home content list page. The fragment supplies the list adapter, and each pass hands it
 * the view model's item binding and items. Each pass also toggles the loading image and the error
 * text, and tapping the error text refreshes.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.homecontent.HomeContentListAdapter;
import com.ys.resemble.ui.homecontent.HomeContentListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class FragmentHomeContentListBinding extends BaseBinding<HomeContentListViewModel> {
    public final ViewPager vpBanner;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final ImageView ivLoading;
    public final TextView tvError;
    // The list's adapter, a layout variable the fragment sets.
    public HomeContentListAdapter adapter;

    public FragmentHomeContentListBinding(DataBindingComponent component, View root) {
        super(component, root);
        vpBanner = root.findViewById(R.id.vp_banner);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        ivLoading = root.findViewById(R.id.iv_loading);
        tvError = root.findViewById(R.id.tv_error);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void bind(HomeContentListViewModel viewModel) {
        // The raw cast lets the fragment's own adapter serve this list; a null adapter leaves the
        // choice to the library. Assigning the field does not schedule a pass, so a new adapter
        // takes effect on the next bind. Items are not read through get, so list changes alone do
        // not rerun bind.
        BindingRecyclerViewAdapters.setAdapter(recyclerView, viewModel.itemBinding, viewModel.items,
                (BindingRecyclerViewAdapter) adapter, null, null, null);
        visible(ivLoading, get(viewModel.isLoading));
        visible(tvError, get(viewModel.isLoadFailed));
        onClick(tvError, viewModel.refreshCommand);
    }
}
