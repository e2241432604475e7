/*
 * Builds the slide-module row from a HomeMultipleEntry. The constructor wraps each video of the
 * entry's first block in a RecommandVideoItem and records its id in videoIds. Tapping change
 * passes this row, the first block's topic id, the bound items list and videoIds to the page view
 * model's loadSlideVideos. ImageVideosItem reuses firstBlockVideos to read the same list.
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

import java.util.ArrayList;
import java.util.List;

// A midnight module (type 6) with the videos of its first block; "change" asks for another batch.
public class SlideVideosItem extends HomeItemViewModel<HomeMidNightMultipleListViewModel> {
    public HomeMultipleEntry entry;
    // Ids of the shown videos: comma-joined when built; a change joins them with the decoded separator.
    public String videoIds = "";
    public ObservableList<RecommandVideoItem> items = new ObservableArrayList<>();
    public ItemBinding<RecommandVideoItem> itemBinding = ItemBinding.of(12, R.layout.item_home_midnight_multiple_video);
    public BindingCommand onChangeClick = new BindingCommand(() -> {
        // With no first block there is no topic id, so the tap is ignored.
        if (entry.firstBlock() != null) {
            viewModel.loadSlideVideos(this, entry.firstBlock().getTopic_id(), items, videoIds);
        }
    });

    public SlideVideosItem(@NonNull HomeMidNightMultipleListViewModel viewModel, HomeMultipleEntry entry, String type) {
        super(viewModel);
        this.entry = entry;
        this.title = type;
        for (RecommandVideosEntity video : firstBlockVideos(entry)) {
            // Ids are joined with commas and none in front, so videos 3 and 7 give "3,7".
            videoIds = videoIds.isEmpty() ? "" + video.getId() : videoIds + "," + video.getId();
            items.add(new RecommandVideoItem(viewModel, video));
        }
    }

    /**
     * Never returns null: a missing first block or a null video list both become a new empty list,
     * so callers can loop without checks. Otherwise it returns whatever the first block's
     * getVod_list gives.
     */
    static List<RecommandVideosEntity> firstBlockVideos(HomeMultipleEntry entry) {
        if (entry.firstBlock() == null || entry.firstBlock().getVod_list() == null) {
            return new ArrayList<>();
        }
        return entry.firstBlock().getVod_list();
    }
}
