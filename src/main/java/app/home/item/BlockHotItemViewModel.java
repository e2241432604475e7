package app.home.item;

import androidx.annotation.NonNull;

import com.ys.resemble.entity.BlockListEntry;
import com.ys.resemble.ui.homecontent.HomeContentMultipleListViewModel;

import java.util.List;

// A module of hot blocks (type 10), shown as the block slide is, under the tab's module id.
public class BlockHotItemViewModel extends BlockSlideItemViewModel {
    public BlockHotItemViewModel(@NonNull HomeContentMultipleListViewModel viewModel, List<BlockListEntry> blocks,
                                 String type, int moduleId) {
        super(viewModel, blocks, moduleId, false, type);
    }
}
