/*
 * Row view model for one SpecialList entry; clickCommand passes that entry to the parent
 * SpecialViewModel's onItemClick.
 */
package app.common.core.ui.channel;

import androidx.annotation.NonNull;

import com.ys.resemble.entity.SpecialList;
import com.ys.resemble.ui.channelcontent.SpecialViewModel;

import app.ui.viewmodel.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

// A topic of the specials list; a click opens it.
public class SpecialItemViewModel extends ItemViewModel<SpecialViewModel> {
    public SpecialList special;
    /**
     * The lambda reads special when clicked, not when built, so reassigning the field changes what
     * a later click opens.
     */
    public BindingCommand clickCommand = new BindingCommand<>(() -> viewModel.onItemClick(special));

    public SpecialItemViewModel(@NonNull SpecialViewModel viewModel, SpecialList special) {
        super(viewModel);
        this.special = special;
    }
}
