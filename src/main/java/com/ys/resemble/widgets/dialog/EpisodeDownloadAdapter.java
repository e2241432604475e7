/*
 * Extends the episode list for download sheets. Taps go to a separate listener that also receives
 * the row's title view, and an unchecked row shows the download icon once its bean is downloading
 * or complete. setDownloading and cancelDownload swap in the list, flip one bean's download flag
 * and redraw every row.
 */
package com.ys.resemble.widgets.dialog;

import android.content.Context;
import android.widget.TextView;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.VideoBean;

import java.util.List;

/** Episode rows of a download sheet: a row being downloaded (or done) shows the download icon. */
public class EpisodeDownloadAdapter extends EpisodeAdapter {
    public OnItemClickListener downloadListener;

    public interface OnItemClickListener {
        void onItemClick(int position, TextView nameView);
    }

    public EpisodeDownloadAdapter(Context context, List<VideoBean> items) {
        super(context, items);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.downloadListener = listener;
    }

    /**
     * Replaces the base click path, so only downloadListener receives taps and the base listener
     * field is not read; a null downloadListener makes the tap a no-op.
     */
    @Override
    protected void onRowClick(int position, TextView nameView) {
        if (downloadListener != null) {
            downloadListener.onItemClick(position, nameView);
        }
    }

    @Override
    protected int icon(VideoBean item) {
        return item.isDownload() || item.isCompleteDownload() ? R.drawable.ic_video_download_icon : 0;
    }

    /**
     * Throws IndexOutOfBoundsException when position is outside items. A checked row keeps the
     * play icon, so the download flag shows only on unchecked rows.
     */
    public void setDownloading(List<VideoBean> items, int position) {
        this.items = items;
        items.get(position).setDownload(true);
        notifyDataSetChanged();
    }

    public void cancelDownload(List<VideoBean> items, int position) {
        this.items = items;
        items.get(position).setDownload(false);
        notifyDataSetChanged();
    }
}
