/*
 * Only forwards the view model, entry and type to HomeRecommendBlockItem; any change in what this
 * module shows belongs in that superclass.
 */
package app.home.item;

import androidx.annotation.NonNull;

import com.ys.resemble.entity.HomeMultipleEntry;
import com.ys.resemble.ui.homecontent.HomeContentMultipleListViewModel;

// A module without a title bar (type 9): the videos of its first block.
public class NoTitleItemViewModel extends HomeRecommendBlockItem {
    public NoTitleItemViewModel(@NonNull HomeContentMultipleListViewModel viewModel, HomeMultipleEntry entry, String type) {
        super(viewModel, entry, type);
    }
}
