/*
 * Fills a recommended video card from RecommendItemViewModel's entity with the name, the douban
 * score and the cover image. A tap on the whole card runs itemClick.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.base.core.ui.home.item.RecommendItemViewModel;
import com.bumptech.glide.Glide;
import com.wholepoint.wpfilms.R;

public class ItemGussVideoBinding extends BaseBinding<RecommendItemViewModel> {
    public final ImageView ivCover;
    public final TextView tvName;
    public final TextView tvScore;

    public ItemGussVideoBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivCover = root.findViewById(R.id.iv_cover);
        tvName = root.findViewById(R.id.tv_name);
        tvScore = root.findViewById(R.id.tv_score);
    }

    @Override
    protected void bind(RecommendItemViewModel vm) {
        tvName.setText(vm.entity.getVod_name());
        tvScore.setText(vm.entity.getVod_douban_score());
        // Glide loads the cover asynchronously into ivCover. Because the request targets the view,
        // a new load on a recycled card replaces the earlier one.
        Glide.with(ivCover).load(vm.entity.getVod_pic()).into(ivCover);
        onClick(getRoot(), vm.itemClick);
    }
}
