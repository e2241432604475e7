/*
 * Row view model for one option of the channel screen's filters. A click passes its position and
 * name to the ChannelViewModel selector chosen by type.
 */
package app.core.common.ui.channel;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ys.resemble.ui.channelcontent.ChannelViewModel;

import app.ui.viewmodel.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

// One option of a filter row of the channel screen; type 1 genre, 2 region, 3 year, 4 sort.
public class FilterOptionViewModel extends ItemViewModel<ChannelViewModel> {
    public String name;
    public int position;
    public int type;
    public ObservableField<Boolean> selected = new ObservableField<>(false);
    /**
     * The lambda calls onItemClick at click time, so it uses whatever type, position and name hold
     * then.
     */
    public BindingCommand clickCommand = new BindingCommand<>(() -> onItemClick());

    public FilterOptionViewModel(@NonNull ChannelViewModel viewModel, String name, int position, int type) {
        super(viewModel);
        this.name = name;
        this.position = position;
        this.type = type;
    }

    private void onItemClick() {
        // Any type other than 1, 2 or 3 falls through to selectSort, so 0 or 5 acts like sort.
        if (type == 1) {
            viewModel.selectGenre(position, name);
        } else if (type == 2) {
            viewModel.selectRegion(position, name);
        } else if (type == 3) {
            viewModel.selectYear(position, name);
        } else {
            viewModel.selectSort(position, name);
        }
    }
}
