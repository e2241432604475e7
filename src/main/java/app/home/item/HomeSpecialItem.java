/*
 * Backs one special-topic cell in the home module list. The constructor keeps the block and its
 * position and picks one of four background drawables by position. onClick opens
 * SpecialDetailNewActivity for the block's topic.
 */
package app.home.item;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import app.ui.viewmodel.ItemViewModel;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.BlockListEntry;
import com.ys.resemble.ui.channelcontent.SpecialDetailNewActivity;
import com.ys.resemble.ui.homecontent.HomeContentMultipleListViewModel;

public class HomeSpecialItem extends ItemViewModel<HomeContentMultipleListViewModel> {
    public BlockListEntry block;
    public Drawable background;
    /**
     * Row position within the list, used here to choose the background.
     */
    public int position;
    public BindingCommand onClick = new BindingCommand(() -> {
        openSpecial();
    });

    private void openSpecial() {
        Bundle bundle = new Bundle();
        // The detail screen receives the topic id under the key "id".
        bundle.putInt("id", block.getTopic_id());
        viewModel.startActivity(SpecialDetailNewActivity.class, bundle);
    }

    public HomeSpecialItem(@NonNull HomeContentMultipleListViewModel viewModel, BlockListEntry block,
                           int blockType, int position) {
        super(viewModel);
        this.block = block;
        this.position = position;
        // Backgrounds cycle every four rows, so position 5 gives 5 % 4 = 1 and the second
        // drawable. A negative position yields a negative remainder, so no branch matches and
        // background stays null.
        if (position % 4 == 0) {
            background = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.bg_home_special_list_item1);
        } else if (position % 4 == 1) {
            background = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.bg_home_special_list_item2);
        } else if (position % 4 == 2) {
            background = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.bg_home_special_list_item3);
        } else if (position % 4 == 3) {
            background = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.bg_home_special_list_item4);
        }
    }
}
