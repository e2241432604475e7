/*
 * Turns a module's first block into a row of videos and keeps the comma-joined ids of the videos
 * shown. The "change" button hands this row, the block's topic id, the current items and ids, and
 * spanSize to the page to replace the batch. The "more" button opens VideoMoreListActivity with
 * the module name and topic id. Both buttons do nothing when the module has no first block.
 */
package app.video.core.ui.home.item;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import app.ui.viewmodel.HomeItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.HomeMultipleEntry;
import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.ui.homecontent.more.VideoMoreListActivity;
import com.ys.resemble.ui.homecontent.recommend.HomeRecommendMultipleListViewModel;

// A titled recommend module (type 7) with the videos of its first block: "more" opens the block's
// list, "change" asks for another batch.
public class ModuleItemViewModel extends HomeItemViewModel<HomeRecommendMultipleListViewModel> {
    public HomeMultipleEntry entry;
    // Ids of the shown videos: comma-joined when built; a change joins them with the decoded separator.
    public String videoIds = "";
    // Videos per row.
    public int spanSize = 3;
    public ObservableList<ChangeVideoItemViewModel> items = new ObservableArrayList<>();
    /**
     * Variable id 12 binds each video to the shared video layout, as in the block list.
     */
    public ItemBinding<ChangeVideoItemViewModel> itemBinding = ItemBinding.of(12, R.layout.item_home_recommend_multiple_video);
    public BindingCommand onMoreClick = new BindingCommand(() -> openMoreList());
    public BindingCommand onChangeClick = new BindingCommand(() -> {
        if (entry.firstBlock() != null) {
            // items and videoIds are passed as they are, so the page can replace the shown batch
            // and know which ids to leave out.
            viewModel.changeModuleVideos(this, entry.firstBlock().getTopic_id(), items, videoIds, spanSize);
        }
    });

    public ModuleItemViewModel(@NonNull HomeRecommendMultipleListViewModel viewModel, HomeMultipleEntry entry, String type) {
        super(viewModel);
        this.entry = entry;
        this.title = type;
        // Guards against a null or empty block list and a null video list; in those cases the row
        // starts with no videos and empty ids.
        if (entry.getBlock_list() != null && entry.getBlock_list().size() > 0 && entry.getBlock_list().get(0).getVod_list() != null) {
            for (RecommandVideosEntity video : entry.getBlock_list().get(0).getVod_list()) {
                // The first id goes in without a comma: ids 5, 8 and 13 give "5", then "5,8", then
                // "5,8,13".
                videoIds = videoIds.isEmpty() ? "" + video.getId() : videoIds + "," + video.getId();
                items.add(new ChangeVideoItemViewModel(viewModel, video, spanSize));
            }
        }
    }

    private void openMoreList() {
        // A module with no first block has no topic to list, so nothing opens.
        if (entry.firstBlock() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("videoTitle", entry.getModule_name());
        bundle.putInt("videoModuleId", entry.firstBlock().getTopic_id());
        viewModel.startActivity(VideoMoreListActivity.class, bundle);
    }
}
