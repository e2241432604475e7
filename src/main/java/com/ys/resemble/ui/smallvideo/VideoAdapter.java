/*
 * Supplies RecyclerView rows for VideoItem data: onCreateViewHolder inflates item_video into a
 * VideoViewHolder, and onBindViewHolder writes nothing into it, so each row shows the layout as
 * inflated and neither position nor item is used.
 */
package com.ys.resemble.ui.smallvideo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.base.common.ui.item.VideoItem;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.widgets.rv.BaseRvAdapter;
import com.ys.resemble.widgets.rv.BaseRvViewHolder;

public class VideoAdapter extends BaseRvAdapter<VideoItem, VideoAdapter.VideoViewHolder> {
    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the parent's layout params apply while
        // leaving it to RecyclerView to attach the view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        return new VideoViewHolder(view);
    }

    // Restores an encoded string constant.
    private static String decodeAdapterString(String s) {
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    {
                        builder.append((char) (cs[i] ^ 0x345de));
                        break;
                    }
                case 1:
                    {
                        builder.append((char) (cs[i] ^ 0x581d3c5a));
                        break;
                    }
                case 2:
                    {
                        builder.append((char) (cs[i] ^ 0x1d837503));
                        break;
                    }
                default:
                    {
                        builder.append((char) ~cs[i]);
                        break;
                    }
            }
        }
        return builder.toString();
    }

    /**
     * Empty body: no item data reaches the holder's views, so a recycled holder keeps whatever its
     * views already show.
     */
    @Override
    public void onBindViewHolder(VideoViewHolder holder, VideoItem item, int position) {
    }

    /**
     * An inner, non-static class, so every holder keeps a reference to the adapter instance that
     * created it.
     */
    public class VideoViewHolder extends BaseRvViewHolder {
        public VideoViewHolder(View itemView) {
            super(itemView);
        }

        // Restores an encoded string constant.
        private static String decodeHolderString(String s) {
            StringBuilder builder = new StringBuilder();
            char[] cs = s.toCharArray();
            for (int i = 0; i < cs.length; i++) {
                switch (i % 4) {
                    case 0:
                        {
                            builder.append((char) (cs[i] ^ 0x253b0));
                            break;
                        }
                    case 1:
                        {
                            builder.append((char) (cs[i] ^ 0x569fd903));
                            break;
                        }
                    case 2:
                        {
                            builder.append((char) (cs[i] ^ 0x454444bc));
                            break;
                        }
                    default:
                        {
                            builder.append((char) ~cs[i]);
                            break;
                        }
                }
            }
            return builder.toString();
        }
    }
}
