package com.ys.resemble.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.viewmodel.HomeItemViewModel;
import app.video.core.ui.home.item.BlockListItemViewModel;
import app.video.core.ui.home.item.GussLikeItemViewModel;
import app.video.core.ui.home.item.ModuleItemViewModel;

import com.wholepoint.wpfilms.R;

// Every row of the recommend list comes here (its type keys are blank): a module with "change"
// and "more", a row of block videos, a guess-you-like video, or the empty footer.
public class ItemHomeRecommendMultipleSlideBinding extends VideoCardBinding<HomeItemViewModel> {
    public final LinearLayout llTitle;
    public final TextView tvTitle;
    public final TextView tvChange;
    public final TextView tvMore;
    public final RecyclerView rvList;

    public ItemHomeRecommendMultipleSlideBinding(DataBindingComponent component, View root) {
        super(component, root);
        llTitle = root.findViewById(R.id.ll_title);
        tvTitle = root.findViewById(R.id.tv_title);
        tvChange = root.findViewById(R.id.tv_change);
        tvMore = root.findViewById(R.id.tv_more);
        rvList = root.findViewById(R.id.rv_list);
    }

    @Override
    protected void bind(HomeItemViewModel viewModel) {
        visible(llTitle, viewModel instanceof ModuleItemViewModel);
        visible(tvName, viewModel instanceof GussLikeItemViewModel);
        visible(tvScore, viewModel instanceof GussLikeItemViewModel);
        visible(rvList, viewModel instanceof ModuleItemViewModel || viewModel instanceof BlockListItemViewModel);
        getRoot().setOnClickListener(null);
        if (viewModel instanceof ModuleItemViewModel) {
            ModuleItemViewModel module = (ModuleItemViewModel) viewModel;
            tvTitle.setText(module.entry.getModule_name());
            onClick(tvChange, module.onChangeClick);
            onClick(tvMore, module.onMoreClick);
            items(rvList, module.itemBinding, module.items);
        } else if (viewModel instanceof BlockListItemViewModel) {
            items(rvList, ((BlockListItemViewModel) viewModel).itemBinding, ((BlockListItemViewModel) viewModel).items);
        } else if (viewModel instanceof GussLikeItemViewModel) {
            show(((GussLikeItemViewModel) viewModel).entity, ((GussLikeItemViewModel) viewModel).onClick);
        }
    }
}
