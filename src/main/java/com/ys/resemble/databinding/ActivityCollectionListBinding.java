/*
 * Binds the collection-list screen to a CollectionListViewModel. The constructor looks up the
 * toolbar, five edit labels, the tab strip and the pager once, and bind copies view-model state
 * onto them. The toolbar is wrapped in its own LayoutToolbarBinding, which gets the same view
 * model and is flushed at once. Each of the five labels gets its title, visibility and click
 * command through the shared edit helper. The tab strip and pager are only exposed for the owning
 * screen to set up.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.mine.collection.CollectionListViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ActivityCollectionListBinding extends BaseBinding<CollectionListViewModel> {
    public final LayoutToolbarBinding toolbar;
    public final TextView editFirst;
    public final TextView editSecond;
    public final TextView editThird;
    public final TextView editFourth;
    public final TextView editFifth;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public ActivityCollectionListBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = new LayoutToolbarBinding(component, root.findViewById(R.id.toolbar));
        editFirst = root.findViewById(R.id.edit_first);
        editSecond = root.findViewById(R.id.edit_second);
        editThird = root.findViewById(R.id.edit_third);
        editFourth = root.findViewById(R.id.edit_fourth);
        editFifth = root.findViewById(R.id.edit_fifth);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }

    @Override
    protected void bind(CollectionListViewModel viewModel) {
        toolbar.setViewModel(viewModel);
        // Forces the nested toolbar binding to apply its pending values now instead of in a later
        // pass, so toolbar and page reflect the same view-model state once bind returns.
        toolbar.executePendingBindings();
        // The five calls pair each label with its own title, active flag and command by position.
        // Adding a tab means a new view field, a new lookup in the constructor and a new call
        // here.
        edit(editFirst, viewModel.titleFirst, viewModel.firstTabActive, viewModel.firstClickCommand);
        edit(editSecond, viewModel.titleSecond, viewModel.secondTabActive, viewModel.secondClickCommand);
        edit(editThird, viewModel.titleThird, viewModel.thirdTabActive, viewModel.thirdClickCommand);
        edit(editFourth, viewModel.titleFourth, viewModel.fourthTabActive, viewModel.fourthClickCommand);
        edit(editFifth, viewModel.titleFifth, viewModel.fifthTabActive, viewModel.fifthClickCommand);
    }

    // the edit toggle of one tab, shown while that tab is
    private void edit(TextView view, ObservableField<String> text, ObservableField<Boolean> active, BindingCommand command) {
        view.setText(get(text));
        // The label's visibility follows the tab's active flag, so each edit label shows or hides
        // with its own tab.
        visible(view, get(active));
        onClick(view, command);
    }
}
