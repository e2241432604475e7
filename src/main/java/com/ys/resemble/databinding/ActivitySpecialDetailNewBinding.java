/*
 * Binds the newer special-topic detail screen: a back label, a collect icon whose drawable and
 * command come from the view model, title, content, user count and the video list. It also binds
 * loading, error and empty views, each toggled by its own flag. The refresh layout is looked up
 * but its pull and load-more hooks are not wired by this binding.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.channelcontent.SpecialDetailNewViewModel;

public class ActivitySpecialDetailNewBinding extends BaseBinding<SpecialDetailNewViewModel> {
    public final TextView tvBack;
    public final ImageView ivCollect;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final TextView tvUserNum;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final ImageView ivLoading;
    public final TextView tvError;
    public final TextView tvEmpty;

    public ActivitySpecialDetailNewBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvBack = root.findViewById(R.id.tv_back);
        ivCollect = root.findViewById(R.id.iv_collect);
        tvTitle = root.findViewById(R.id.tv_title);
        tvContent = root.findViewById(R.id.tv_content);
        tvUserNum = root.findViewById(R.id.tv_user_num);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        ivLoading = root.findViewById(R.id.iv_loading);
        tvError = root.findViewById(R.id.tv_error);
        tvEmpty = root.findViewById(R.id.tv_empty);
    }

    @Override
    protected void bind(SpecialDetailNewViewModel viewModel) {
        onClick(tvBack, viewModel.finishCommand);
        // collectIcon carries a ready Drawable, so the view model chooses the picture for the
        // collect state and this line only shows it.
        ivCollect.setImageDrawable(get(viewModel.collectIcon));
        onClick(ivCollect, viewModel.collectCommand);
        tvTitle.setText(get(viewModel.title));
        tvContent.setText(get(viewModel.content));
        // userNumText is shown as given; any count formatting happens in the view model.
        tvUserNum.setText(get(viewModel.userNumText));
        items(recyclerView, viewModel.itemBinding, viewModel.videoItems);
        // The three flags are applied on their own, so the view model must keep them from
        // overlapping.
        visible(ivLoading, get(viewModel.loadingVisible));
        visible(tvError, get(viewModel.errorVisible));
        visible(tvEmpty, get(viewModel.emptyVisible));
        // Tapping the error label runs networkCommand, acting as the retry.
        onClick(tvError, viewModel.networkCommand);
    }
}
