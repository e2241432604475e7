/*
 * The constructor turns each BlockListEntry into a HomeSpecialItem carrying the module id, and
 * stores them in an observable list. The ItemBinding ties every item to the special-card layout,
 * so the bound adapter draws one card per block.
 */
package app.home.item;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import app.ui.viewmodel.HomeItemViewModel;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.BlockListEntry;
import com.ys.resemble.ui.homecontent.HomeContentMultipleListViewModel;

import java.util.List;

// A module of hot blocks (type 10): one card per block, which opens the block's topic.
public class BlockHotItemViewModel extends HomeItemViewModel<HomeContentMultipleListViewModel> {
    public ObservableList<HomeSpecialItem> items = new ObservableArrayList<>();

    public ItemBinding<HomeSpecialItem> itemBinding = ItemBinding.of(12, R.layout.item_home_content_multiple_special);

    public BlockHotItemViewModel(@NonNull HomeContentMultipleListViewModel viewModel, List<BlockListEntry> blocks,
                                 String type, int moduleId) {
        super(viewModel);
        this.title = type;
        for (int i = 0; i < blocks.size(); i++) {
            // The index i travels with each card and keeps the block order, so block 0 becomes
            // card 0, block 1 card 1, and so on.
            items.add(new HomeSpecialItem(viewModel, blocks.get(i), moduleId, i));
        }
    }
}
