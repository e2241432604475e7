/*
 * Binds one episode button of the play page. A single selected flag drives both the title colour
 * and the play marker, so the current episode stands out.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;

import app.base.core.ui.home.item.TvSetItemViewModel;
import com.wholepoint.wpfilms.R;

public class ItemVideoPlayTvSetNumBinding extends BaseBinding<TvSetItemViewModel> {
    public final ImageView ivIsPlay;
    public final TextView tvTitle;

    public ItemVideoPlayTvSetNumBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivIsPlay = root.findViewById(R.id.iv_is_play);
        tvTitle = root.findViewById(R.id.tv_title);
    }

    @Override
    protected void bind(TvSetItemViewModel vm) {
        // Read once, so the colour and the marker below always agree within the same bind.
        boolean selected = get(vm.selected);
        tvTitle.setText(vm.entity.getTitle());
        // For example, when selected is true the title gets the detail_selected colour and
        // ivIsPlay is shown; when it is false the title gets the platform black and the marker is
        // passed false.
        tvTitle.setTextColor(ContextCompat.getColor(tvTitle.getContext(), selected ? R.color.detail_selected : android.R.color.black));
        visible(ivIsPlay, selected);
        onClick(getRoot(), vm.itemClick);
    }
}
