/*
 * Builds a home-page row view model from a module entry. It keeps the given image URL as the row
 * title and turns the videos of the module's first block into HomeVideoItem4 cells tagged with the
 * module id. Data binding reads the list together with its ItemBinding to render each video in one
 * layout.
 */
package app.home.item;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import app.ui.viewmodel.HomeItemViewModel;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.HomeMultipleEntry;
import com.ys.resemble.ui.homecontent.HomeContentMultipleListViewModel;

public class HomeRecommendBlockItem extends HomeItemViewModel<HomeContentMultipleListViewModel> {

    public ObservableList<HomeVideoItem4> items = new ObservableArrayList<>();

    public ItemBinding<HomeVideoItem4> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        // Every cell uses the same layout, bound under variable id 12 as ItemBinding.set expects.
        itemBinding.set(12, R.layout.item_home_recommend_multiple_list_item_no_title);
    });

    public HomeRecommendBlockItem(@NonNull HomeContentMultipleListViewModel viewModel, HomeMultipleEntry entry
            , String imgUrl) {
        super(viewModel);
        this.title = imgUrl;
        // A null or empty block list or video list leaves items empty.
        if (entry.firstBlock() != null
                && entry.getBlock_list().get(0).getVod_list() != null && entry.getBlock_list().get(0).getVod_list().size() > 0) {
            items.clear();
            // Only the first block's videos are shown, in their list order; later blocks are
            // ignored, and the entry itself is not kept.
            for (int j = 0; j < entry.getBlock_list().get(0).getVod_list().size(); j++) {
                items.add(new HomeVideoItem4(viewModel, entry.getBlock_list().get(0).getVod_list().get(j), entry.getModule_id()));
            }

        }
    }
}
