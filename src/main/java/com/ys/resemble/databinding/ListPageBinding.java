/*
 * Looks up only the four shared views. Subclasses supply bind and decide what the refresh layout,
 * the list, the loading image and the empty text show.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wholepoint.wpfilms.R;

// The bindings of the Home pages made of modules: a list that refreshes and loads more, a loading
// picture and an empty state.
public abstract class ListPageBinding<VM> extends BaseBinding<VM> {
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final ImageView ivLoading;
    public final TextView tvEmpty;

    /**
     * Protected, so only a subclass passing its inflated root can create one; a layout lacking any
     * of these ids leaves that field null.
     */
    protected ListPageBinding(DataBindingComponent component, View root) {
        super(component, root);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        ivLoading = root.findViewById(R.id.iv_loading);
        tvEmpty = root.findViewById(R.id.tv_empty);
    }
}
