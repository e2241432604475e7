/*
 * Adds a module's title bar and item list on top of the video card views, so one row binding can
 * also show the card fields. Subclasses call titleBar from their bind to set the title and to wire
 * the change and more commands.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.wholepoint.wpfilms.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

// The bindings of the Home lists' rows: a module's title bar ("change" and, where the layout has it,
// "more") over a row of its items.
public abstract class ModuleRowBinding<VM> extends VideoCardBinding<VM> {
    public final LinearLayout llTitle;
    public final TextView tvTitle;
    public final TextView tvChange;
    public final TextView tvMore;
    public final RecyclerView rvList;

    protected ModuleRowBinding(DataBindingComponent component, View root) {
        super(component, root);
        llTitle = root.findViewById(R.id.ll_title);
        tvTitle = root.findViewById(R.id.tv_title);
        tvChange = root.findViewById(R.id.tv_change);
        tvMore = root.findViewById(R.id.tv_more);
        rvList = root.findViewById(R.id.rv_list);
    }

    protected void titleBar(String title, BindingCommand change, BindingCommand more) {
        tvTitle.setText(title);
        onClick(tvChange, change);
        // tv_more is optional in these layouts: findViewById leaves the field null when the view
        // is absent, and this check skips it instead of failing.
        if (tvMore != null) {
            onClick(tvMore, more);
        }
    }
}
