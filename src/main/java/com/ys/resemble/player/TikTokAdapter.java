/*
 * Adapts a list of ShortVideoListEntry into RecyclerView items inflated from item_tik_tok. Binding
 * only loads the cover with Glide and sets the title. VideoHolder looks up the player container
 * and control view once, and this adapter never fills them. Code outside it reaches a holder
 * through the tag set on the item view.
 */
package com.ys.resemble.player;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.ShortVideoListEntry;

import java.util.List;

// The pages of the small-video feed: a cover, the title, and a place for the player.
public class TikTokAdapter extends RecyclerView.Adapter<TikTokAdapter.VideoHolder> {
    /**
     * Held by reference, not copied: getItemCount follows the caller's list, and changes show once
     * the caller notifies the adapter.
     */
    private final List<ShortVideoListEntry> videos;

    public TikTokAdapter(List<ShortVideoListEntry> videos) {
        this.videos = videos;
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tik_tok, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        ShortVideoListEntry video = videos.get(position);
        // Glide is given the ImageView itself, so the load is tied to that view and a reused
        // holder's earlier load is replaced by this one.
        Glide.with(holder.thumb).load(video.getCover()).into(holder.thumb);
        holder.title.setText(video.getTitle());
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Caches the four child views once per inflated item, so binding does no lookups.
     */
    public static class VideoHolder extends RecyclerView.ViewHolder {
        public View controlView;
        public ViewGroup playerContainer;
        public ImageView thumb;
        public TextView title;

        public VideoHolder(View itemView) {
            super(itemView);
            controlView = itemView.findViewById(R.id.tiktok_view);
            playerContainer = itemView.findViewById(R.id.container);
            thumb = itemView.findViewById(R.id.iv_thumb);
            title = itemView.findViewById(R.id.tv_title);
            // Stores the holder as the item view's tag, so code that has only the view can get
            // back the holder and its playerContainer.
            itemView.setTag(this);
        }
    }
}
