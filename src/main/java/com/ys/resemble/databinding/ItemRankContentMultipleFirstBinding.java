/*
 * Fills a rank list row from a RankItemViewModel. The constructor looks up the rank, name and
 * score labels once. bind copies the view model's rank text, its video's name and its video's
 * score into those labels, then hands the row's click command to the base class's onClick.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.common.core.ui.rank.RankItemViewModel;
import com.wholepoint.wpfilms.R;

public class ItemRankContentMultipleFirstBinding extends BaseBinding<RankItemViewModel> {
    public final TextView tvRank;
    public final TextView tvName;
    public final TextView tvScore;

    public ItemRankContentMultipleFirstBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvRank = root.findViewById(R.id.tv_rank);
        tvName = root.findViewById(R.id.tv_name);
        tvScore = root.findViewById(R.id.tv_score);
    }

    @Override
    protected void bind(RankItemViewModel viewModel) {
        tvRank.setText(viewModel.rankText);
        tvName.setText(viewModel.video.getVod_name());
        // The score string goes in exactly as the video holds it; a null score leaves the label
        // empty.
        tvScore.setText(viewModel.video.getVod_douban_score());
        onClick(getRoot(), viewModel.clickCommand);
    }
}
