/*
 * Builds one row of videos out of every block of a module, in block order, for the recommend list.
 * Each video becomes a ChangeVideoItemViewModel bound with variable id 12 to the shared video
 * layout.
 */
package app.video.core.ui.home.item;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import app.ui.viewmodel.HomeItemViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.BlockListEntry;
import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.ui.homecontent.recommend.HomeRecommendMultipleListViewModel;

import java.util.List;

// A module of blocks (type 1): the videos of all its blocks slide by in one row.
public class BlockListItemViewModel extends HomeItemViewModel<HomeRecommendMultipleListViewModel> {
    public ObservableList<ChangeVideoItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<ChangeVideoItemViewModel> itemBinding = ItemBinding.of(12, R.layout.item_home_recommend_multiple_video);

    public BlockListItemViewModel(@NonNull HomeRecommendMultipleListViewModel viewModel, List<BlockListEntry> blocks,
                                  int moduleId, boolean isCache, String type) {
        super(viewModel);
        // The type string is the layout key that the multi-type list reads.
        this.title = type;
        for (BlockListEntry block : blocks) {
            // A block with a null video list adds nothing; the other blocks keep their order.
            if (block.getVod_list() != null) {
                for (RecommandVideosEntity video : block.getVod_list()) {
                    // Each video is given a span size of 1.
                    items.add(new ChangeVideoItemViewModel(viewModel, video, 1));
                }
            }
        }
    }
}
