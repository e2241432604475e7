/*
 * Shows a channel special as a name and a content text, both taken from the view model's special,
 * with the whole row passing taps to its click command.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.common.core.ui.channel.SpecialItemViewModel;
import com.wholepoint.wpfilms.R;

public class ItemSpecialContentBinding extends BaseBinding<SpecialItemViewModel> {
    public final TextView tvName;
    public final TextView tvContent;

    public ItemSpecialContentBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvName = root.findViewById(R.id.tv_name);
        tvContent = root.findViewById(R.id.tv_content);
    }

    @Override
    protected void bind(SpecialItemViewModel viewModel) {
        // Both texts come from the same special object, so a null name or null content leaves only
        // that label empty.
        tvName.setText(viewModel.special.getName());
        tvContent.setText(viewModel.special.getContent());
        onClick(getRoot(), viewModel.clickCommand);
    }
}
