/*
 * Inherits everything from RecommandVideoItem, so a tap also posts its entity to the page's
 * openVideoEvent; only the class differs.
 */
package app.video.core.ui.home.items;

import androidx.annotation.NonNull;

import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.ui.homecontent.midnight.HomeMidNightMultipleListViewModel;

// A video of the midnight image module.
public class HotVideoItem extends RecommandVideoItem {
    public HotVideoItem(@NonNull HomeMidNightMultipleListViewModel viewModel, RecommandVideosEntity entity) {
        super(viewModel, entity);
    }
}
