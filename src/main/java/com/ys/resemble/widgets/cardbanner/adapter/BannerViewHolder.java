/*
 * Wraps a single View in a final public field that the constructor sets once; the class does no
 * binding of its own.
 */
package com.ys.resemble.widgets.cardbanner.adapter;

import android.view.View;

// Holds the view of one banner card.
public class BannerViewHolder {
    public final View itemView;

    public BannerViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
