/*
 * Three callbacks in page order: set up once, a page released, a page selected.
 */
package app.module.core.ui.pager.listener;

// Pages of a ViewPagerLayoutManager: the first one laid out, one left, one settled on.
public interface OnViewPagerListener {
    void onInitComplete();

    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom);
}
