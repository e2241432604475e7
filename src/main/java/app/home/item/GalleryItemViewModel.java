/*
 * Adds nothing of its own: the constructor hands the view model, entry and type to
 * HomeRecommendBlockItem, so every behaviour of the gallery module comes from that superclass.
 */
package app.home.item;

import androidx.annotation.NonNull;

import com.ys.resemble.entity.HomeMultipleEntry;
import com.ys.resemble.ui.homecontent.HomeContentMultipleListViewModel;

// The gallery module (type 6): the videos of its first block, as the untitled block shows them.
public class GalleryItemViewModel extends HomeRecommendBlockItem {
    public GalleryItemViewModel(@NonNull HomeContentMultipleListViewModel viewModel, HomeMultipleEntry entry, String type) {
        super(viewModel, entry, type);
    }
}
