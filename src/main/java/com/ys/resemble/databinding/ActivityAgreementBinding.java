/*
 * Binds the agreement screen's layout to its AreementViewModle. The constructor looks up the
 * nested toolbar layout and a progress bar once, and bind hands the view model to the toolbar.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.mine.AreementViewModle;

public class ActivityAgreementBinding extends BaseBinding<AreementViewModle> {
    public final LayoutToolbarBinding toolbar;
    public final ProgressBar progressBar;

    public ActivityAgreementBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = new LayoutToolbarBinding(component, root.findViewById(R.id.toolbar));
        progressBar = root.findViewById(R.id.progress_bar);
    }

    @Override
    protected void bind(AreementViewModle viewModel) {
        toolbar.setViewModel(viewModel);
        // Applies the toolbar's bindings at once instead of waiting for the next frame.
        toolbar.executePendingBindings();
    }
}
