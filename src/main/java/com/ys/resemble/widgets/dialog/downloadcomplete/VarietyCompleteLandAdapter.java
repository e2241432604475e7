/*
 * Lists download entities as tappable tiles labelled with each entity's last name. The checked
 * entity gets a selected background, green text and a play icon, and the others get a plain
 * background and white text. The current choice lives in the entities' check flags.
 * setCheckedPosition rewrites those flags and redraws, and a tap only passes its position to the
 * listener.
 */
package com.ys.resemble.widgets.dialog.downloadcomplete;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.table.VideoDownloadEntity;

import app.ui.toast.StringUtils;

import java.util.List;

public class VarietyCompleteLandAdapter extends RecyclerView.Adapter<VarietyCompleteLandAdapter.VarietyCompleteLandViewHolder> {
    public Context context;
    /**
     * Shared with the caller; setCheckedPosition swaps it out and changes the check flags on the
     * entities it holds.
     */
    public List<VideoDownloadEntity> items;
    public final LayoutInflater inflater;
    /**
     * Null until setClickListener runs; while null, taps are ignored.
     */
    public VarietyCompleteLandItemClickListener listener;

    public VarietyCompleteLandAdapter(Context context, List<VideoDownloadEntity> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public VarietyCompleteLandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_pop_land_variety, parent, false);
        return new VarietyCompleteLandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VarietyCompleteLandViewHolder holder, final int position) {
        // Each branch resets all three visual properties so that a recycled holder never keeps the
        // styling of the row it showed earlier.
        if (items.get(position).isCheck()) {
            holder.nameView.setBackground(context.getResources().getDrawable(R.drawable.bg_home_search_tv_set_num_selector));
            holder.nameView.setTextColor(context.getResources().getColor(R.color.color_42BD56));
            holder.playIcon.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.ic_video_is_play).into(holder.playIcon);
        } else {
            holder.nameView.setBackground(context.getResources().getDrawable(R.drawable.bg_tvcomic_land_num_normal));
            holder.nameView.setTextColor(context.getResources().getColor(com.kc.openset.R.color.white));
            holder.playIcon.setVisibility(View.GONE);
        }
        // An empty or missing last name leaves the label unchanged, so a reused tile can still
        // show the previous row's name.
        if (!StringUtils.isEmpty(items.get(position).getLastName())) {
            holder.nameView.setText(items.get(position).getLastName());
        }
        // The listener is rebuilt on every bind, and the position it reports is valid as long as
        // the list is only changed through setCheckedPosition, which rebinds all rows.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }




    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setClickListener(VarietyCompleteLandItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Example: with three items and position 0, item 0 is checked and items 1 and 2 are cleared; a
     * position of 3 or more, or below 0, leaves none checked.
     */
    public void setCheckedPosition(List<VideoDownloadEntity> items, int position) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            if (position == i) {
                items.get(i).setCheck(true);
            } else {
                items.get(i).setCheck(false);
            }
        }

        // Redraws every row because the old and the new checked rows both change.
        notifyDataSetChanged();
    }

    public class VarietyCompleteLandViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootLayout;
        public TextView nameView;
        public ImageView playIcon;

        public VarietyCompleteLandViewHolder(View itemView) {
            super(itemView);
            // Unlike the other tiles, this click root is a LinearLayout found by ll_click.
            rootLayout = itemView.findViewById(R.id.ll_click);
            nameView = itemView.findViewById(R.id.tv_name);
            playIcon = itemView.findViewById(R.id.iv_is_play);
        }
    }

    public interface VarietyCompleteLandItemClickListener {
        void onItemClick(int position);
    }
}
