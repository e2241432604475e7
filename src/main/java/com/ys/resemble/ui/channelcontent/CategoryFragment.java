/*
 * Builds a two-tab screen. initData fills parallel title and fragment lists, hands them to a
 * PagerAdapter on a ViewPager linked to a TabLayout, then gives each tab a custom view: 17sp
 * "selected" styling for position 0 and 15sp "unselected" styling for the rest. A tab listener
 * keeps the pager page in step with the chosen tab and restyles text when the selection changes.
 * Half a second after setup, an ad popup is shown if the application's ad entry has any position-9
 * items. The status bar is reapplied whenever the fragment becomes visible again.
 */
package com.ys.resemble.ui.channelcontent;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.video.core.util.AdPopupHelper;
import app.codec.hexxor.ApiClient;
import app.text.crypto.BaseTabFragment;

import com.google.android.material.tabs.TabLayout;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.AppApplication;
import com.ys.resemble.databinding.FragmentCategoryBinding;
import com.ys.resemble.ui.channelcontent.lookcategory.LookChannelFragment;
import com.ys.resemble.viewadapter.PagerAdapter;

import lib.mvvm.core.utils.StatusBarUtils;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;

public class CategoryFragment extends BaseFragment<FragmentCategoryBinding, CategoryViewModel>
        implements BaseTabFragment {
    private PagerAdapter pagerAdapter;
    /**
     * fragmentList and titleList are parallel: index i of each belongs to the same tab, so entries
     * must be appended together and in the same order.
     */
    private ArrayList<BaseFragment> fragmentList = new ArrayList<>();
    private ArrayList<String> titleList = new ArrayList<>();

    /**
     * Inflates a fresh layout_tab view for one tab and takes its text from titleList, so position
     * must be below titleList.size(). Position 0 gets the selected look because the pager starts
     * on its first page. Every tab is bold either way.
     */
    private View getTabView(int position) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_tab, null);
        TextView tabItemTextView = view.findViewById(R.id.tab_item_textview);

        if (position == 0) {
            tabItemTextView.setText(titleList.get(position));
            tabItemTextView.setTextSize(17f);
            tabItemTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tabItemTextView.setTextColor(getResources().getColor(R.color.color_home_top_tab_selector));
        } else {
            tabItemTextView.setText(titleList.get(position));
            tabItemTextView.setTextSize(15f);
            tabItemTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tabItemTextView.setTextColor(getResources().getColor(R.color.color_home_top_tab_unselector));
        }
        return view;
    }


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_category;
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return 12;
    }

    @Override
    public void initData() {
        super.initData();

        // Titles are decoded at run time and interned. Each add to titleList is paired with an add
        // to fragmentList.
        titleList.add(decodeTitle("").intern());
        // The newInstance argument equals the tab index, 0 here and 1 for the next fragment.
        fragmentList.add(LookChannelFragment.newInstance(0));

        titleList.add(decodeTitle("").intern());
        fragmentList.add(SpecialFragment.newInstance(1));

        // MODE_FIXED spreads the tabs across the full width instead of letting them scroll.
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);

        pagerAdapter = new PagerAdapter(getChildFragmentManager(), this);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        pagerAdapter.setFragments(fragmentList);
        pagerAdapter.setTitles(titleList);
        binding.viewPager.setAdapter(pagerAdapter);

        // getTabAt returns null for an index with no tab, and that index is skipped. setCustomView
        // replaces the default tab text with the view from getTabView.
        for (int i = 0; i < titleList.size(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }

        // Keeps the tab styling in sync as the selection changes. Reselecting the current tab does
        // nothing.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the page of the chosen tab.
                binding.viewPager.setCurrentItem(tab.getPosition());
                View view = tab.getCustomView();
                // Restyling runs only when the tab's custom view is itself a TextView. Otherwise
                // its size and color stay as getTabView set them.
                if (view != null && view instanceof TextView) {
                    TextView textView = (TextView) view;
                    textView.setTextSize(17);
                    textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_home_top_tab_selector));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null && view instanceof TextView) {
                    TextView textView = (TextView) view;
                    textView.setTextSize(15);
                    textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_home_top_tab_unselector));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            // Cycles through four per-character rules chosen by index mod 4. Positions 0 to 2 are
            // XORed with a constant; because the result is cast to char, only the constant's low
            // 16 bits count. Position 3 takes the bitwise complement. The output always has the
            // same length as the input.
            private static String decodeTabText(String encoded) {
                StringBuilder decoded = new StringBuilder();
                char[] chars = encoded.toCharArray();
                for (int index = 0; index < chars.length; index++) {
                    switch (index % 4) {
                        case 0:
                            decoded.append((char) (chars[index] ^ 0x23064));
                            break;
                        case 1:
                            decoded.append((char) (chars[index] ^ 0x5692357e));
                            break;
                        case 2:
                            decoded.append((char) (chars[index] ^ 0x121f2f45));
                            break;
                        default:
                            decoded.append((char) (~chars[index]));
                            break;
                    }
                }

                return decoded.toString();
            }
        });

        // Waits 500 ms, then reads AppApplication.adInfoEntry, so that entry must be set before
        // this runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //开启广告
                if (AppApplication.adInfoEntry.getAd_position_9() != null && AppApplication.adInfoEntry.getAd_position_9().size() > 0) {
                    AdPopupHelper.show(getActivity(), AppApplication.adInfoEntry.getAd_position_9(), false);
                }
            }

            // Uses the same four-step cycle as decodeTabText, with its own three XOR constants.
            private static String decodeAdText(String encoded) {
                StringBuilder decoded = new StringBuilder();
                char[] chars = encoded.toCharArray();
                for (int index = 0; index < chars.length; index++) {
                    switch (index % 4) {
                        case 0:
                            decoded.append((char) (chars[index] ^ 0x36fd8));
                            break;
                        case 1:
                            decoded.append((char) (chars[index] ^ 0x582bc019));
                            break;
                        case 2:
                            decoded.append((char) (chars[index] ^ 0x50fbc969));
                            break;
                        default:
                            decoded.append((char) (~chars[index]));
                            break;
                    }
                }

                return decoded.toString();
            }
        }, 500);
    }

    @Override
    public CategoryViewModel initViewModel() {
        // Builds the view model directly from the application instance and the repository returned
        // by ApiClient.provideRepository.
        return new CategoryViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }

    @Override
    public BaseFragment getFragment() {
        // Returns itself, so a caller holding a BaseTabFragment gets this fragment.
        return this;
    }

    /**
     * Empty handler, so a menu click has no effect on this screen.
     */
    public void onMenuItemClick() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The status bar is reapplied only when the fragment becomes visible (hidden is false).
        // Becoming hidden does nothing beyond the base class.
        if (!hidden) {
            StatusBarUtils.applyStatusBar(getActivity());
        }
    }

    /**
     * Decodes both tab titles with the same four-rule cycle: XOR for index mod 4 of 0 to 2,
     * complement for 3.
     */
    private static String decodeTitle(String encoded) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            switch (index % 4) {
                case 0:
                    decoded.append((char) (chars[index] ^ 0x4d464));
                    break;
                case 1:
                    decoded.append((char) (chars[index] ^ 0x59d30082));
                    break;
                case 2:
                    decoded.append((char) (chars[index] ^ 0xa08c688a));
                    break;
                default:
                    decoded.append((char) (~chars[index]));
                    break;
            }
        }

        return decoded.toString();
    }
}
