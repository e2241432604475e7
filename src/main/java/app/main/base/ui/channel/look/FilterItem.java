/*
 * One channel of the channel row: it holds the channel entry and its index, and a tap sends both
 * to selectChannel.
 */
package app.main.base.ui.channel.look;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ys.resemble.entity.ChannnelFilterEntry;
import com.ys.resemble.ui.channelcontent.lookcategory.LookChannelViewModel;

import app.ui.viewmodel.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

// A channel of the look-channel page's channel row; the channel being shown starts selected.
public class FilterItem extends ItemViewModel<LookChannelViewModel> {
    public ChannnelFilterEntry entry;
    public int position;
    public ObservableField<Boolean> selected = new ObservableField<>(false);
    public BindingCommand clickCommand = new BindingCommand<>(() -> viewModel.selectChannel(position, entry));

    public FilterItem(@NonNull LookChannelViewModel viewModel, ChannnelFilterEntry entry, int position, int selectedChannelId) {
        super(viewModel);
        this.entry = entry;
        this.position = position;
        // Set once at construction by comparing ids; for example, with selectedChannelId 3 only
        // the entry whose id is 3 starts selected and every other entry starts false. Later
        // changes of channel don't update this flag here.
        selected.set(entry.getId() == selectedChannelId);
    }
}
