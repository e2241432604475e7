/*
 * Wraps the midnight page view model in a HomeItemViewModel row, and the constructor stores the
 * type string it is given as the row's title.
 */
package app.video.core.ui.home.items;

import androidx.annotation.NonNull;

import app.ui.viewmodel.HomeItemViewModel;

import com.ys.resemble.ui.homecontent.midnight.HomeMidNightMultipleListViewModel;

// The row above the midnight modules; it carries nothing but its type.
public class HeaderItem extends HomeItemViewModel<HomeMidNightMultipleListViewModel> {
    public HeaderItem(@NonNull HomeMidNightMultipleListViewModel viewModel, String type) {
        super(viewModel);
        this.title = type;
    }
}
