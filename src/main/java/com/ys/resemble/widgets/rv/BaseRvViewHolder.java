/*
 * A plain RecyclerView.ViewHolder with no fields; it is the upper bound for the holders of
 * BaseRvAdapter.
 */
package com.ys.resemble.widgets.rv;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRvViewHolder extends RecyclerView.ViewHolder {

    public BaseRvViewHolder(View itemView) {
        super(itemView);
    }
}
