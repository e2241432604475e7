/*
 * Holds only the type string, which the list reads through getItemType to choose this row's
 * layout.
 */
package app.video.core.ui.home.item;

import androidx.annotation.NonNull;

import app.ui.viewmodel.HomeItemViewModel;

import com.ys.resemble.ui.homecontent.recommend.HomeRecommendMultipleListViewModel;

// The row after the recommend modules, above the guess-you-like videos.
public class ModuleFooterViewModel extends HomeItemViewModel<HomeRecommendMultipleListViewModel> {
    public ModuleFooterViewModel(@NonNull HomeRecommendMultipleListViewModel viewModel, String type) {
        super(viewModel);
        this.title = type;
    }
}
