/*
 * Supplies the card-banner widget with one page per video entry. onCreateViewHolder inflates the
 * item layout into a BannerItemHolder, onBindViewHolder fills that holder's cover and title from
 * the entry at the given position, and getCount reports the list size. The constructor stores the
 * caller's list reference, so counts and bindings reflect whatever that list holds when they run.
 */
package app.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.widgets.cardbanner.adapter.BannerViewHolder;

import app.ui.toast.StringUtils;

import app.codec.hex.adapter.BannerAdapterBase;
import app.video.core.widget.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter implements BannerAdapterBase {

    /**
     * The starting ArrayList is replaced by the constructor argument; a null list there makes
     * getCount and binding throw.
     */
    public List<RecommandVideosEntity> videos = new ArrayList<>();
    public Context context;

    public BannerAdapter(Context context, List<RecommandVideosEntity> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // attachToRoot is false so the banner widget adds the page itself; parent only supplies
        // layout parameters.
        View itemView = LayoutInflater.from(context).inflate(R.layout.home_banner_item, parent, false);
        return new BannerItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, final int position) {
        // The cast holds only for holders made by onCreateViewHolder above; any other holder type
        // throws ClassCastException.
        BannerItemHolder bannerItemHolder = (BannerItemHolder) holder;
        // An empty cover URL skips the loader and shows the default drawable; otherwise the same
        // drawable serves as placeholder and error image while loading.
        if (StringUtils.isEmpty(videos.get(position).getCoverUrl())) {
            bannerItemHolder.cover.setImageResource(R.drawable.ic_video_default_horizontal);
        } else {
            ImageLoader.load(context, videos.get(position).getCoverUrl(), R.drawable.ic_video_default_horizontal, R.drawable.ic_video_default_horizontal, bannerItemHolder.cover, false);
        }
        bannerItemHolder.title.setText(videos.get(position).getName());
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    public class BannerItemHolder extends BannerViewHolder {
        public ImageView cover;
        public TextView title;

        public BannerItemHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.item_img);
            // The title id is read from a different resource class than the cover id.
            title = itemView.findViewById(com.fenneLin.R.id.tv_title);
        }
    }
}
