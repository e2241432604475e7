/*
 * Looks up a button and a recycler view on the test screen for other code to use; bind copies
 * nothing from TestViewModel, so no view-model state reaches these views through this binding.
 */
package com.ys.resemble.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.mine.TestViewModel;

public class ActivityTestBinding extends BaseBinding<TestViewModel> {
    public final View button;
    public final RecyclerView recyclerView;

    public ActivityTestBinding(DataBindingComponent component, View root) {
        super(component, root);
        button = root.findViewById(R.id.button);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    @Override
    protected void bind(TestViewModel viewModel) {
    }
}
