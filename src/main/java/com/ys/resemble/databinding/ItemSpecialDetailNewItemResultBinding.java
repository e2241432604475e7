/*
 * Binds the detailed form of a special-detail result row. The constructor looks up nine views
 * once, and bind fills them from a SpecialDetailNewItemViewModel. The icon drawable and the
 * video's name are read directly from the view model. Score, director, actor, area, year, tag and
 * status are read through get from the view model's prepared text holders, so their wording is
 * decided in the view model and not here.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ui.channel.item.SpecialDetailNewItemViewModel;
import com.wholepoint.wpfilms.R;

public class ItemSpecialDetailNewItemResultBinding extends BaseBinding<SpecialDetailNewItemViewModel> {
    public final ImageView ivIcon;
    public final TextView tvName;
    public final TextView tvTitle;
    public final TextView tvDirector;
    public final TextView tvActor;
    public final TextView tvArea;
    public final TextView tvYear;
    public final TextView tvTag;
    public final TextView tvStatus;

    public ItemSpecialDetailNewItemResultBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivIcon = root.findViewById(R.id.iv_icon);
        tvName = root.findViewById(R.id.tv_name);
        tvTitle = root.findViewById(R.id.tv_title);
        tvDirector = root.findViewById(R.id.tv_director);
        tvActor = root.findViewById(R.id.tv_actor);
        tvArea = root.findViewById(R.id.tv_area);
        tvYear = root.findViewById(R.id.tv_year);
        tvTag = root.findViewById(R.id.tv_tag);
        tvStatus = root.findViewById(R.id.tv_status);
    }

    @Override
    protected void bind(SpecialDetailNewItemViewModel viewModel) {
        ivIcon.setImageDrawable(viewModel.icon);
        tvName.setText(viewModel.videoEntity.getVod_name());
        // In this row, tvTitle is the label that carries the score line.
        tvTitle.setText(get(viewModel.scoreText));
        tvDirector.setText(get(viewModel.directorText));
        tvActor.setText(get(viewModel.actorText));
        tvArea.setText(get(viewModel.areaText));
        tvYear.setText(get(viewModel.yearText));
        tvTag.setText(get(viewModel.tagText));
        tvStatus.setText(get(viewModel.statusText));
        // Taps anywhere on the row go to the view model's click command.
        onClick(getRoot(), viewModel.clickCommand);
    }
}
