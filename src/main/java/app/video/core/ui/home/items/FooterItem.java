/*
 * Behaves exactly as HeaderItem does: the constructor passes the view model and type on, and
 * HeaderItem keeps the type as title.
 */
package app.video.core.ui.home.items;

import androidx.annotation.NonNull;

import com.ys.resemble.ui.homecontent.midnight.HomeMidNightMultipleListViewModel;

// The row below the midnight modules.
public class FooterItem extends HeaderItem {
    public FooterItem(@NonNull HomeMidNightMultipleListViewModel viewModel, String type) {
        super(viewModel, type);
    }
}
