/*
 * Holds the second splash screen's ad container and skip view for other code to fill, and binds
 * only the loading spinner.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.login.splash.SplashSecondAdViewModel;

public class ActivitySecondAdSplashBinding extends BaseBinding<SplashSecondAdViewModel> {
    public final FrameLayout flContainer;
    public final View skipView;
    public final ProgressBar pbLoading;

    public ActivitySecondAdSplashBinding(DataBindingComponent component, View root) {
        super(component, root);
        flContainer = root.findViewById(R.id.flContainer);
        skipView = root.findViewById(R.id.skipView);
        pbLoading = root.findViewById(R.id.pbLoading);
    }

    @Override
    protected void bind(SplashSecondAdViewModel viewModel) {
        // The spinner shows only when loadingVisible is exactly true; a null or unset flag hides
        // it.
        visible(pbLoading, Boolean.TRUE.equals(get(viewModel.loadingVisible)));
    }
}
