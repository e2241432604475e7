/*
 * Binds VarietySetItemViewModel rows and, each time a row is bound, loads the ic_video_is_play
 * drawable with Glide into its iv_is_play image. Payload binding is handled by the base adapter
 * unchanged.
 */
package com.ys.resemble.ui.homecontent.videodetail;

import android.content.Context;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.base.core.ui.home.item.VarietySetItemViewModel;

import com.bumptech.glide.Glide;
import com.wholepoint.wpfilms.R;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class VarietyAdapter extends BindingRecyclerViewAdapter {

    public Context context;

    public VarietyAdapter(Context context) {
        this.context = context;

    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, Object item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        // Items must be VarietySetItemViewModel instances, otherwise this cast throws
        // ClassCastException.
        VarietySetItemViewModel itemViewModel = (VarietySetItemViewModel) item;
        ImageView imageView = binding.getRoot().findViewById(R.id.iv_is_play);
        // The load repeats on every bind, so recycled rows always get the drawable again
        // regardless of the item they now show.
        Glide.with(context).load(R.drawable.ic_video_is_play).into(imageView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, final List payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }
}
