/*
 * Adds nothing to MovieItemViewModel: it has the same fields and the same tap command, which posts
 * its entity to entityEvent; only the class differs.
 */
package app.main.common.ui.home.item;

import androidx.annotation.NonNull;

import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.ui.homecontent.videosearch.HomeContentSearchListViewModel;

// A search result (a series, type_pid 2).
public class TvItemViewModel extends MovieItemViewModel {
    public TvItemViewModel(@NonNull HomeContentSearchListViewModel viewModel, RecommandVideosEntity entity, String type, String keyword) {
        super(viewModel, entity, type, keyword);
    }
}
