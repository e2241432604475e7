/*
 * Adds no state or behaviour of its own: the constructor passes the page view model, the entry and
 * the type string straight to ModuleItemViewModel.
 */
package app.video.core.ui.home.item;

import androidx.annotation.NonNull;

import com.ys.resemble.entity.HomeMultipleEntry;
import com.ys.resemble.ui.homecontent.recommend.HomeRecommendMultipleListViewModel;

// A module of type 11, shown and changed as the titled module is.
public class ModuleType11ViewModel extends ModuleItemViewModel {
    public ModuleType11ViewModel(@NonNull HomeRecommendMultipleListViewModel viewModel, HomeMultipleEntry entry, String type) {
        super(viewModel, entry, type);
    }
}
