/*
 * Carries no fields or commands of its own, only the HomeContentSearchListViewModel handed to
 * ItemViewModel.
 */
package app.main.common.ui.home.item;

import androidx.annotation.NonNull;

import app.ui.viewmodel.ItemViewModel;

import com.ys.resemble.ui.homecontent.videosearch.HomeContentSearchListViewModel;

// A row of the search screen's recommend strip.
public class RecommendItemViewModel extends ItemViewModel<HomeContentSearchListViewModel> {
    public RecommendItemViewModel(@NonNull HomeContentSearchListViewModel viewModel) {
        super(viewModel);
    }
}
