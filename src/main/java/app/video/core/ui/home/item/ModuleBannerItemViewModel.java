/*
 * Forwards everything to ModuleItemViewModel, so it builds the same videos, ids and more/change
 * commands under its own type.
 */
package app.video.core.ui.home.item;

import androidx.annotation.NonNull;

import com.ys.resemble.entity.HomeMultipleEntry;
import com.ys.resemble.ui.homecontent.recommend.HomeRecommendMultipleListViewModel;

// The banner module (type 6), shown and changed as the titled module is.
public class ModuleBannerItemViewModel extends ModuleItemViewModel {
    public ModuleBannerItemViewModel(@NonNull HomeRecommendMultipleListViewModel viewModel, HomeMultipleEntry entry, String type) {
        super(viewModel, entry, type);
    }
}
