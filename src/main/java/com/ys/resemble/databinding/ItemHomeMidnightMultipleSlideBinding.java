package com.ys.resemble.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.viewmodel.HomeItemViewModel;
import app.video.core.ui.home.items.ImageVideosItem;
import app.video.core.ui.home.items.SlideVideosItem;

import com.wholepoint.wpfilms.R;

// Every row of the midnight list comes here (its type keys are blank): a module with "change", or
// the empty header and footer rows.
public class ItemHomeMidnightMultipleSlideBinding extends BaseBinding<HomeItemViewModel> {
    public final LinearLayout llTitle;
    public final TextView tvTitle;
    public final TextView tvChange;
    public final RecyclerView rvList;

    public ItemHomeMidnightMultipleSlideBinding(DataBindingComponent component, View root) {
        super(component, root);
        llTitle = root.findViewById(R.id.ll_title);
        tvTitle = root.findViewById(R.id.tv_title);
        tvChange = root.findViewById(R.id.tv_change);
        rvList = root.findViewById(R.id.rv_list);
    }

    @Override
    protected void bind(HomeItemViewModel viewModel) {
        visible(llTitle, viewModel instanceof SlideVideosItem || viewModel instanceof ImageVideosItem);
        visible(rvList, viewModel instanceof SlideVideosItem || viewModel instanceof ImageVideosItem);
        if (viewModel instanceof SlideVideosItem) {
            SlideVideosItem module = (SlideVideosItem) viewModel;
            tvTitle.setText(module.entry.getModule_name());
            onClick(tvChange, module.onChangeClick);
            items(rvList, module.itemBinding, module.items);
        } else if (viewModel instanceof ImageVideosItem) {
            ImageVideosItem module = (ImageVideosItem) viewModel;
            tvTitle.setText(module.entry.getModule_name());
            onClick(tvChange, module.onChangeClick);
            items(rvList, module.itemBinding, module.items);
        }
    }
}
