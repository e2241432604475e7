/*
 * Binds the short form of a special-detail result: an icon, the video's name and a score line. The
 * icon and the name come straight from the view model. The score is read with get from its
 * scoreText holder, and the row's taps go to the view model's click command.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ui.channel.item.SpecialDetailItemViewModel;
import com.wholepoint.wpfilms.R;

public class ItemSpecialDetailResultBinding extends BaseBinding<SpecialDetailItemViewModel> {
    public final ImageView ivIcon;
    public final TextView tvName;
    public final TextView tvScore;

    public ItemSpecialDetailResultBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivIcon = root.findViewById(R.id.iv_icon);
        tvName = root.findViewById(R.id.tv_name);
        tvScore = root.findViewById(R.id.tv_score);
    }

    @Override
    protected void bind(SpecialDetailItemViewModel viewModel) {
        ivIcon.setImageDrawable(viewModel.icon);
        tvName.setText(viewModel.videoEntity.getVod_name());
        tvScore.setText(get(viewModel.scoreText));
        onClick(getRoot(), viewModel.clickCommand);
    }
}
