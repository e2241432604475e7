/*
 * Puts the same gap on all four sides of every item, so adjacent items end up twice the gap apart.
 */
package com.ys.resemble.widgets.rv;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Even gaps around the cells of a four-column grid.
public class HorizontalItemFourDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public HorizontalItemFourDecoration(int space, Context context) {
        // The gap is taken as pixels, unlike in HorizontalItemDecoration, and the context argument
        // is not used.
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
