/*
 * Builds the image-module row from a HomeMultipleEntry. The constructor wraps each video of the
 * entry's first block in a HotVideoItem and records its id in videoIds. The change command hands
 * this row, the first block's topic id, the bound items list and videoIds to the page view model's
 * loadImageVideos, which works on that shared state.
 */
package app.video.core.ui.home.items;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import app.ui.viewmodel.HomeItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.HomeMultipleEntry;
import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.ui.homecontent.midnight.HomeMidNightMultipleListViewModel;

// A midnight module of pictures (type 7) with the videos of its first block; "change" asks for another batch.
public class ImageVideosItem extends HomeItemViewModel<HomeMidNightMultipleListViewModel> {
    public HomeMultipleEntry entry;
    // Ids of the shown videos: comma-joined when built; a change joins them with the decoded separator.
    public String videoIds = "";
    public ObservableList<HotVideoItem> items = new ObservableArrayList<>();
    public ItemBinding<HotVideoItem> itemBinding = ItemBinding.of(12, R.layout.item_home_midnight_multiple_video);
    public BindingCommand onChangeClick = new BindingCommand(() -> {
        // Without a first block there is no topic id to ask for, so the tap does nothing.
        if (entry.firstBlock() != null) {
            viewModel.loadImageVideos(this, entry.firstBlock().getTopic_id(), items, videoIds);
        }
    });

    public ImageVideosItem(@NonNull HomeMidNightMultipleListViewModel viewModel, HomeMultipleEntry entry, String type) {
        super(viewModel);
        this.entry = entry;
        this.title = type;
        for (RecommandVideosEntity video : SlideVideosItem.firstBlockVideos(entry)) {
            // The first id goes in alone and each later one after a comma, so ids 5, 9 and 12 give
            // "5,9,12"; with no videos videoIds stays empty.
            videoIds = videoIds.isEmpty() ? "" + video.getId() : videoIds + "," + video.getId();
            items.add(new HotVideoItem(viewModel, video));
        }
    }
}
