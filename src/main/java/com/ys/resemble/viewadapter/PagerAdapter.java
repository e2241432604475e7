/*
 * Serves the pager's pages and their titles by position: the count and the pages come from the
 * fragment list, and each title is looked up by the same index. The titles list therefore needs an
 * entry for every page.
 */
package com.ys.resemble.viewadapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

// The pages of a tab's ViewPager and their titles. The pages hear setUserVisibleHint as they are shown.
public class PagerAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public PagerAdapter(FragmentManager fm, Fragment host) {
        super(fm);
    }

    public void setFragments(List<? extends Fragment> fragments) {
        // The list is kept as given, not copied, and the pager is told to refresh its pages.
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
