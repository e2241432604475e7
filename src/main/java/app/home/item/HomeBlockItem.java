package app.home.item;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import app.ui.viewmodel.HomeItemViewModel;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.HomeMultipleEntry;
import com.ys.resemble.ui.homecontent.HomeContentMultipleListViewModel;
import com.ys.resemble.ui.homecontent.more.VideoMoreListActivity;

public class HomeBlockItem extends HomeItemViewModel<HomeContentMultipleListViewModel> {
    public HomeMultipleEntry entry;
    /**
     * Ids of the shown videos, comma-joined when built, for example "3,7,9"; after a change the
     * list's view model joins them with its decoded (blank) separator. It is passed on with items
     * when the videos are changed.
     */
    public String videoIds = "";
    public ObservableList<HomeVideoItem3> items = new ObservableArrayList<>();

    public ItemBinding<HomeVideoItem3> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        itemBinding.set(12, R.layout.item_home_content_multiple_list_item_new);
    });

    public BindingCommand onMoreClick = new BindingCommand(() -> {
        openMoreList();
    });

    public BindingCommand onChangeClick = new BindingCommand(() -> {
        changeVideos();
    });

    public HomeBlockItem(@NonNull HomeContentMultipleListViewModel viewModel, HomeMultipleEntry entry
            , String imgUrl) {
        super(viewModel);
        this.entry = entry;
        // The imgUrl argument is kept in the inherited title field.
        this.title = imgUrl;
        // Only the first block is used. A null or empty block list or video list leaves items
        // empty and videoIds "".
        if (entry.getBlock_list() != null && entry.getBlock_list().size() > 0
                && entry.getBlock_list().get(0).getVod_list() != null && entry.getBlock_list().get(0).getVod_list().size() > 0) {
            items.clear();
            videoIds = "";
            for (int j = 0; j < entry.getBlock_list().get(0).getVod_list().size(); j++) {
                // The last id gets no comma after it.
                if (j == entry.getBlock_list().get(0).getVod_list().size() - 1) {
                    videoIds = videoIds + entry.getBlock_list().get(0).getVod_list().get(j).getId();
                } else {
                    videoIds = videoIds + entry.getBlock_list().get(0).getVod_list().get(j).getId() + ",";
                }
                items.add(new HomeVideoItem3(viewModel, entry.getBlock_list().get(0).getVod_list().get(j), entry.getModule_id()));
            }
        }
    }

    /**
     * The more list is keyed by the first block's topic id, not by the module id; a module without
     * blocks opens nothing.
     */
    private void openMoreList() {
        if (entry.firstBlock() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("videoTitle", entry.getModule_name());
        bundle.putInt("videoModuleId", entry.firstBlock().getTopic_id());
        viewModel.startActivity(VideoMoreListActivity.class, bundle);
    }

    private void changeVideos() {
        // Passes this item and its live items list, so requestChangeVideos can replace the shown
        // videos in place.
        if (entry.firstBlock() == null) {
            return;
        }
        viewModel.requestChangeVideos(this, entry.firstBlock().getTopic_id(), items, videoIds, entry.getModule_id());
    }
}
