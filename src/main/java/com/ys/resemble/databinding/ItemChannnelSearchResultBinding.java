/*
 * Fills one channel search result row from ChannelItemViewModel, setting the icon drawable, the
 * video name, the score and subtitle texts, and a tap handler for the whole row.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ui.channel.item.ChannelItemViewModel;
import com.wholepoint.wpfilms.R;

public class ItemChannnelSearchResultBinding extends BaseBinding<ChannelItemViewModel> {
    public final ImageView ivIcon;
    public final TextView tvName;
    public final TextView tvTitle;
    public final TextView tvSubtitle;

    public ItemChannnelSearchResultBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivIcon = root.findViewById(R.id.iv_icon);
        tvName = root.findViewById(R.id.tv_name);
        tvTitle = root.findViewById(R.id.tv_title);
        tvSubtitle = root.findViewById(R.id.tv_subtitle);
    }

    @Override
    protected void bind(ChannelItemViewModel viewModel) {
        ivIcon.setImageDrawable(viewModel.icon);
        tvName.setText(viewModel.videoEntity.getVod_name());
        // Despite its name, tvTitle shows the score text.
        tvTitle.setText(get(viewModel.scoreText));
        tvSubtitle.setText(get(viewModel.subtitleText));
        // The listener is set on the root, so a tap anywhere in the row runs clickCommand.
        onClick(getRoot(), viewModel.clickCommand);
    }
}
