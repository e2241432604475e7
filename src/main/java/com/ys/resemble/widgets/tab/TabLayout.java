/*
 * A horizontal bar of equal-width tabs built from TabItem records. Clicking a new tab calls the
 * OnTabClickListener, marks that tab selected and clears the old one. setTabs must run before
 * onClick or setCurrentTab, which call the listener without a null check and use tabCount.
 * Clicking the already selected tab of type 0 posts TabReselectEvent on RxBus when
 * AccountUtils.canRefreshOnReselect allows it.
 */
package com.ys.resemble.widgets.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.codec.xorpad.TabReselectEvent;
import app.text.crypto.BaseTabFragment;
import app.account.AccountUtils;
import me.goldze.mvvmhabit.bus.RxBus;

import com.wholepoint.wpfilms.R;

import java.util.ArrayList;

public class TabLayout extends LinearLayout implements View.OnClickListener {

    /**
     * This holds the child currently shown as selected, or null before the first click. onClick
     * compares it by identity to tell a new choice from a reselect.
     */
    public View selectedTab;
    public OnTabClickListener tabClickListener;
    /**
     * This is the tab count from the latest setTabs call and is the exclusive upper bound for
     * setCurrentTab.
     */
    public int tabCount;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalOrientation();
    }

    /**
     * The listener is stored before the empty check, so it stays set even when the
     * IllegalArgumentException is thrown. Existing children are not removed, so another call
     * appends further tabs while tabCount holds only the new list's size.
     */
    public void setTabs(ArrayList<TabItem> tabs, OnTabClickListener clickListener) {
        this.tabClickListener = clickListener;
        if(tabs == null || tabs.size() <= 0){
            throw new IllegalArgumentException("tabs can't be empty");
        }
        tabCount = tabs.size();
        // All tabs share this one LayoutParams: width 0 with weight 1 splits the bar equally, so
        // four tabs each take a quarter.
        LayoutParams layoutParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layoutParams.weight = 1;
        for (int i = 0; i < tabs.size(); i++) {
            TabView tabView = new TabView(getContext());
            // The TabItem is kept as the view's tag so that onClick can cast it back.
            tabView.setTag(tabs.get(i));
            tabView.setUpData(tabs.get(i));
            tabView.setOnClickListener(this);
            addView(tabView , layoutParams);
        }
    }

    public final void setHorizontalOrientation() {
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            // For a new tab the listener is told first, then selection moves, so the listener
            // still sees the previous tab as selectedTab.
            if (selectedTab != v) {
                tabClickListener.onTabClick((TabItem)v.getTag());
                v.setSelected(true);
                if (selectedTab != null) {
                    selectedTab.setSelected(false);
                }
                selectedTab = v;
            } else if (AccountUtils.canRefreshOnReselect() && ((TabItem) v.getTag()).type == 0) {
                RxBus.getDefault().post(new TabReselectEvent());
            }
        }
    }

    public void setCurrentTab(int position) {
        // Out-of-range positions are ignored. A valid position acts like a user click: on the
        // already selected tab only Home (type 0) posts TabReselectEvent, where reselecting may refresh.
        if(position < tabCount && position >= 0){
            onClick(getChildAt(position));
        }
    }

    /**
     * Each tab inflates widget_tab_view into itself, stacks icon over label at the bottom centre,
     * and shows one TabItem's icon and title resources.
     */
    public class TabView extends LinearLayout {
        public ImageView icon;
        public TextView label;
        public TabView(Context context) {
            super(context);
            initViews();
        }

        public final void initViews() {
            LayoutInflater.from(getContext()).inflate(R.layout.widget_tab_view, this, true);
            setOrientation(LinearLayout.VERTICAL);
            setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            icon = findViewById(R.id.mTabImg);
            label = findViewById(R.id.mTabLabel);
        }

        public void setUpData(TabItem tabItem) {
            icon.setBackgroundResource(tabItem.iconRes);
            label.setText(tabItem.titleRes);
        }
    }

    public static class TabItem {
        public int iconRes;
        public int titleRes;
        public Class<? extends BaseTabFragment> fragmentClass;
        public int type;//为0的时候需要处理首页点击刷新

        /**
         * Only iconRes, titleRes, fragmentClass and type are kept.
         */
        public TabItem(int iconRes, int titleRes, int iconFocusedRes, int titleFocusedRes, Class<? extends BaseTabFragment> fragmentClass, int type) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
            this.fragmentClass = fragmentClass;
            this.type = type;
        }
    }

    public interface OnTabClickListener {
        void onTabClick(TabItem tabItem);
    }

    /**
     * Like the two-argument constructor, this forces horizontal orientation after super.
     */
    public TabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalOrientation();
    }

}
