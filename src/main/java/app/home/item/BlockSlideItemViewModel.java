/*
 * Flattens a module's blocks into one row: the constructor walks the blocks in order and wraps
 * each video in a HomeVideoItem3 tagged with the module id. The row therefore holds all videos of
 * block 0, then all of block 1, and so on; the type string becomes the row's title.
 */
package app.home.item;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import app.ui.viewmodel.HomeItemViewModel;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.BlockListEntry;
import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.ui.homecontent.HomeContentMultipleListViewModel;

import java.util.List;

// A module of blocks (type 1): the videos of all its blocks slide by in one row.
public class BlockSlideItemViewModel extends HomeItemViewModel<HomeContentMultipleListViewModel> {
    public ObservableList<HomeVideoItem3> items = new ObservableArrayList<>();

    public ItemBinding<HomeVideoItem3> itemBinding = ItemBinding.of(12, R.layout.item_home_content_multiple_list_item_new);

    public BlockSlideItemViewModel(@NonNull HomeContentMultipleListViewModel viewModel, List<BlockListEntry> blocks,
                                   int moduleId, boolean fromCache, String type) {
        super(viewModel);
        this.title = type;
        for (BlockListEntry block : blocks) {
            // A block whose vod_list is null adds nothing instead of throwing; an empty list adds
            // nothing too, and a module whose blocks have no videos ends with an empty row.
            if (block.getVod_list() != null) {
                for (RecommandVideosEntity video : block.getVod_list()) {
                    items.add(new HomeVideoItem3(viewModel, video, moduleId));
                }
            }
        }
    }
}
