/*
 * Adds nothing to SlideVideosItem: the constructor passes its arguments on, so items, videoIds and
 * the change command all come from the parent.
 */
package app.video.core.ui.home.items;

import androidx.annotation.NonNull;

import com.ys.resemble.entity.HomeMultipleEntry;
import com.ys.resemble.ui.homecontent.midnight.HomeMidNightMultipleListViewModel;

// A midnight module of new videos (type 9), shown and changed as the slide module is.
public class NewVideosItem extends SlideVideosItem {
    public NewVideosItem(@NonNull HomeMidNightMultipleListViewModel viewModel, HomeMultipleEntry entry, String type) {
        super(viewModel, entry, type);
    }
}
