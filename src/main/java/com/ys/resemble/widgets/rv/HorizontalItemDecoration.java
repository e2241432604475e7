/*
 * Converts the dp gap to pixels once, in the constructor, and adds it to the right and bottom of
 * every item, with none on the left or top.
 */
package com.ys.resemble.widgets.rv;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.main.core.util.display.DensityUtils;

// A gap of the given dp after each item, across and down.
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public HorizontalItemDecoration(int spaceDp, Context context) {
        space = DensityUtils.dpToPx(context, spaceDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // For example, 8 dp at density 2 gives 16 px on the right and bottom; the last item gets
        // the gap too.
        outRect.set(0, 0, space, space);
    }
}
