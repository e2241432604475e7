/*
 * Binds the download page, which switches between an in-progress list and a finished list based on
 * the finished flag. It also shows the edit bar and the storage figures.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.mine.DownloadVideoViewModel;

public class FragmentDownloadVideoBinding extends BaseBinding<DownloadVideoViewModel> {
    public final TextView emptyView;
    public final RecyclerView recyclerView;
    public final RecyclerView completeList;
    public final View editBar;
    public final TextView selectAll;
    public final TextView delete;
    public final TextView cacheSize;
    public final TextView availableSpace;

    public FragmentDownloadVideoBinding(DataBindingComponent component, View root) {
        super(component, root);
        emptyView = root.findViewById(R.id.empty_view);
        recyclerView = root.findViewById(R.id.recycler_view);
        completeList = root.findViewById(R.id.complete_list);
        editBar = root.findViewById(R.id.edit_bar);
        selectAll = root.findViewById(R.id.select_all);
        delete = root.findViewById(R.id.delete);
        cacheSize = root.findViewById(R.id.cache_size);
        availableSpace = root.findViewById(R.id.available_space);
    }

    @Override
    protected void bind(DownloadVideoViewModel viewModel) {
        boolean finished = get(viewModel.finished);
        // Reading the completed list through get watches it. Adding or removing a finished item
        // therefore reruns bind and updates the empty view.
        boolean noneFinished = get(viewModel.completeItems).isEmpty();
        // On the finished side, the empty view depends only on the completed list. showEmptyView
        // is read only when not finished, and a change to finished itself still rebinds. Example:
        // finished true with zero completed items shows the empty view and hides completeList.
        visible(emptyView, finished ? noneFinished : get(viewModel.showEmptyView));
        visible(recyclerView, get(viewModel.showList) && !finished);
        items(recyclerView, viewModel.itemBinding, viewModel.items);
        visible(completeList, finished && !noneFinished);
        items(completeList, viewModel.completeBinding, viewModel.completeItems);
        // Editing is offered only on the in-progress side.
        visible(editBar, get(viewModel.editing) && !finished);
        selectAll.setText(get(viewModel.selectText));
        onClick(selectAll, viewModel.selectAllCommand);
        onClick(delete, viewModel.deleteCommand);
        cacheSize.setText(get(viewModel.cacheSizeText));
        availableSpace.setText(get(viewModel.availableSpaceText));
    }
}
