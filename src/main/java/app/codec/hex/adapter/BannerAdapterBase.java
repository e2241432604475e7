/*
 * Feeds the card banner: how many cards there are, a view holder built for each card position, and
 * the binding of each holder to its position.
 */
package app.codec.hex.adapter;

import android.view.ViewGroup;

import com.ys.resemble.widgets.cardbanner.adapter.BannerViewHolder;

// The card banner's adapter: how many cards, and the view holder of each card and its binding.
public interface BannerAdapterBase {

    BannerViewHolder onCreateViewHolder(ViewGroup parent, int position);

    void onBindViewHolder(BannerViewHolder holder, int position);

    int getCount();
}
