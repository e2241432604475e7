package com.ys.resemble.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.home.item.BlockHotItemViewModel;
import app.home.item.BlockSlideItemViewModel;
import app.home.item.HomeBlockItem;
import app.home.item.HomeRecommendBlockItem;
import app.ui.viewmodel.HomeItemViewModel;

import com.wholepoint.wpfilms.R;

// Every module of the module list comes here (its type keys are blank): a titled block with
// "change" and "more", a row of videos, or a row of topic cards.
public class ItemHomeContentMultipleSlideBinding extends BaseBinding<HomeItemViewModel> {
    public final LinearLayout llTitle;
    public final TextView tvTitle;
    public final TextView tvChange;
    public final TextView tvMore;
    public final RecyclerView rvList;

    public ItemHomeContentMultipleSlideBinding(DataBindingComponent component, View root) {
        super(component, root);
        llTitle = root.findViewById(R.id.ll_title);
        tvTitle = root.findViewById(R.id.tv_title);
        tvChange = root.findViewById(R.id.tv_change);
        tvMore = root.findViewById(R.id.tv_more);
        rvList = root.findViewById(R.id.rv_list);
    }

    @Override
    protected void bind(HomeItemViewModel viewModel) {
        visible(llTitle, viewModel instanceof HomeBlockItem);
        if (viewModel instanceof HomeBlockItem) {
            HomeBlockItem block = (HomeBlockItem) viewModel;
            tvTitle.setText(block.entry.getModule_name());
            onClick(tvChange, block.onTopicClick);
            onClick(tvMore, block.onMoreClick);
            items(rvList, block.itemBinding, block.items);
        } else if (viewModel instanceof HomeRecommendBlockItem) {
            items(rvList, ((HomeRecommendBlockItem) viewModel).itemBinding, ((HomeRecommendBlockItem) viewModel).items);
        } else if (viewModel instanceof BlockSlideItemViewModel) {
            items(rvList, ((BlockSlideItemViewModel) viewModel).itemBinding, ((BlockSlideItemViewModel) viewModel).items);
        } else if (viewModel instanceof BlockHotItemViewModel) {
            items(rvList, ((BlockHotItemViewModel) viewModel).itemBinding, ((BlockHotItemViewModel) viewModel).items);
        }
    }
}
