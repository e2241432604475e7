/*
 * onCreateViewHolder must run before onBindViewHolder, because binding reuses the list width
 * stored at creation.
 */
package app.main.ui.widget.gallery;

import android.view.View;
import android.view.ViewGroup;

// Sizes the cards of a horizontal card gallery: each card takes most of the list's width, so its
// neighbours peek in at the sides, and the first and last cards are pushed in to stand in the middle.
public class Injection {
    public float cardShare = 0.8f;
    private int listWidth;

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        // The width is read when a holder is created; if the list has not been laid out yet it is
        // 0, and so is every card.
        listWidth = parent.getWidth();
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.width = (int) (listWidth * cardShare);
        itemView.setLayoutParams(params);
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        // The item's layout params must be MarginLayoutParams, or this cast throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        // Example: a list of 1000 px and a card of 800 px give a side of 100. The first card gets
        // a left margin of 100 and the last a right margin of 100, inner cards get none, so the
        // end cards sit centred.
        int side = (listWidth - params.width) / 2;
        params.leftMargin = position == 0 ? side : 0;
        params.rightMargin = position == itemCount - 1 ? side : 0;
        itemView.setLayoutParams(params);
    }
}
