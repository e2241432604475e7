/*
 * Binds a ToolbarViewModel to the title bar. The back label and the right text each pass taps to
 * their own command. The title and the right text are read with get from the view model's holders,
 * and the rightVisible flag alone decides the right text's visibility.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.toolbar.ToolbarViewModel;

// The title bar a page's layout holds under the id toolbar: back, the title, and the text button on the right.
public class LayoutToolbarBinding extends BaseBinding<ToolbarViewModel<?>> {
    public final TextView back;
    public final TextView title;
    public final TextView rightText;

    public LayoutToolbarBinding(DataBindingComponent component, View root) {
        super(component, root);
        back = root.findViewById(R.id.back);
        title = root.findViewById(R.id.title);
        rightText = root.findViewById(R.id.right_text);
    }

    /**
     * The wildcard type lets page view models with any type argument share this one binding.
     */
    @Override
    protected void bind(ToolbarViewModel<?> viewModel) {
        onClick(back, viewModel.backOnClick);
        title.setText(get(viewModel.title));
        rightText.setText(get(viewModel.rightText));
        visible(rightText, get(viewModel.rightVisible));
        onClick(rightText, viewModel.rightTextOnClick);
    }
}
