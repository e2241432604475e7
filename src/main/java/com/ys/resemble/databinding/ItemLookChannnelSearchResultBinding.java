/*
 * Fills one look-channel search result row from LookChannelItem, setting the icon drawable, the
 * video name, the score text and the subtitle text.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.channel.look.LookChannelItem;
import com.wholepoint.wpfilms.R;

public class ItemLookChannnelSearchResultBinding extends BaseBinding<LookChannelItem> {
    public final ImageView ivIcon;
    public final TextView tvName;
    public final TextView tvScore;
    public final TextView tvSubtitle;

    public ItemLookChannnelSearchResultBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivIcon = root.findViewById(R.id.iv_icon);
        tvName = root.findViewById(R.id.tv_name);
        tvScore = root.findViewById(R.id.tv_score);
        tvSubtitle = root.findViewById(R.id.tv_subtitle);
    }

    @Override
    protected void bind(LookChannelItem viewModel) {
        ivIcon.setImageDrawable(viewModel.icon);
        tvName.setText(viewModel.video.getVod_name());
        // The score and subtitle are read from the item's holders, while the name comes straight
        // from the video entity.
        tvScore.setText(get(viewModel.scoreText));
        tvSubtitle.setText(get(viewModel.subtitle));
        // The listener is set on the root, so a tap anywhere in the row runs onClick.
        onClick(getRoot(), viewModel.onClick);
    }
}
