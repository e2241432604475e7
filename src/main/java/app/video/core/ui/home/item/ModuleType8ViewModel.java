/*
 * Adds nothing to ModuleItemViewModel: the page view model, entry and type string go straight to
 * the parent constructor, which handles them.
 */
package app.video.core.ui.home.item;

import androidx.annotation.NonNull;

import com.ys.resemble.entity.HomeMultipleEntry;
import com.ys.resemble.ui.homecontent.recommend.HomeRecommendMultipleListViewModel;

// A module of type 8, shown and changed as the titled module is.
public class ModuleType8ViewModel extends ModuleItemViewModel {
    public ModuleType8ViewModel(@NonNull HomeRecommendMultipleListViewModel viewModel, HomeMultipleEntry entry, String type) {
        super(viewModel, entry, type);
    }
}
