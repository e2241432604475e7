/*
 * Binds comment rows and gives each row's filter control a drop-down action popup. Choosing an
 * action closes the popup and posts a CommentActionEvent on the default RxBus, where subscribers
 * elsewhere receive it.
 */
package com.ys.resemble.ui.homecontent.videodetail;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.core.main.event.CommentActionEvent;
import app.base.core.ui.home.item.CommentItem;
import app.player.download.CommentPopup;

import com.wholepoint.wpfilms.R;

import me.goldze.mvvmhabit.bus.RxBus;
import app.main.core.util.display.DensityUtils;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class CommentListAdapter extends BindingRecyclerViewAdapter {
    public Context context;
    /**
     * Holds the most recently opened popup. Each click replaces it, and the action callback
     * dismisses whichever popup this field holds when the callback fires.
     */
    public CommentPopup filterPopup;

    public CommentListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, Object item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        CommentItem commentItem = (CommentItem) item;
        // The listener is replaced on every bind, so a recycled row's control acts on the item
        // bound to it last.
        binding.getRoot().findViewById(R.id.rl_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterPopup = new CommentPopup(context, commentItem);
                // The negative x offset shifts the popup 35 dp left of the tapped view's left
                // edge, converted to pixels for the current screen density.
                filterPopup.showAsDropDown(v, DensityUtils.dpToPx(context, -35.0F), 0);
                filterPopup.setListener(new CommentPopup.ActionListener() {
                    @Override
                    public void onItemAction(CommentItem commentItem, int postion) {
                        filterPopup.dismiss();
                        // The event carries the item and position handed back by the popup, not
                        // the row item captured at bind time.
                        RxBus.getDefault().post(new CommentActionEvent(commentItem, postion));
                    }
                });

            }
        });

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, final List payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }
}
