/*
 * Shows download entities as tappable number tiles and highlights the checked one with a selected
 * background, green text and a play icon. Selection is stored in each entity's check flag.
 * setCheckedPosition sets exactly one flag and redraws, while binding only reads the flags. A tap
 * only reports its position to the listener, so the highlight moves only when the caller then
 * calls setCheckedPosition.
 */
package com.ys.resemble.widgets.dialog.downloadcomplete;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.table.VideoDownloadEntity;

import app.ui.toast.StringUtils;

import java.util.List;

public class TvAndComicLandDownnloadAdapter extends RecyclerView.Adapter<TvAndComicLandDownnloadAdapter.TvAndComicLandViewHolder> {
    public Context context;
    /**
     * Held by reference; setCheckedPosition replaces it and writes the check flags onto the
     * entities themselves, so the caller's objects change too.
     */
    public List<VideoDownloadEntity> items;
    public final LayoutInflater inflater;
    /**
     * Stays null until setClickListener is called; taps before then do nothing.
     */
    public TvAndComicLandItemClickListener listener;

    public TvAndComicLandDownnloadAdapter(Context context, List<VideoDownloadEntity> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public TvAndComicLandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_pop_land_tv_set_num, parent, false);
        return new TvAndComicLandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TvAndComicLandViewHolder holder, final int position) {
        // Both branches set background, text colour and icon visibility because holders are
        // reused; leaving one out could carry another row's highlight onto this one.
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
        // The collection value becomes text by concatenation; if the check fails, the tile keeps
        // the text from whatever row it showed before.
        if (!StringUtils.isEmpty(items.get(position).getCollection() + "")) {
            holder.nameView.setText(items.get(position).getCollection() + "");
        }
        // The captured position is the one at bind time; it stays in step with the data because
        // setCheckedPosition rebinds every row.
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

    public void setClickListener(TvAndComicLandItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Example: with five items and position 2, only index 2 is checked and the other four are
     * cleared; a position outside 0 to size minus 1 clears every flag.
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

        // A full refresh covers both the previously and newly checked rows, as well as the
        // replaced list.
        notifyDataSetChanged();
    }

    public class TvAndComicLandViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;
        public TextView nameView;
        public ImageView playIcon;

        public TvAndComicLandViewHolder(View itemView) {
            super(itemView);
            // The click root's id comes from com.kc.openset.R rather than the app's own R.
            rootLayout = itemView.findViewById(com.kc.openset.R.id.rl_click);
            nameView = itemView.findViewById(R.id.tv_name);
            playIcon = itemView.findViewById(R.id.iv_is_play);
        }
    }

    public interface TvAndComicLandItemClickListener {
        void onItemClick(int position);
    }
}
