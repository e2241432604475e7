/*
 * Builds a collection screen with five pages in a ViewPager linked to a scrollable TabLayout: four
 * pages come from CollectionActivity.newInstance and the fifth is a CollectionSpecialFragment.
 * When a page is selected, the activity sets the view model's five active-tab flags so that only
 * the matching one is true. It also observes the view model's five toggle events and forwards each
 * one over RxBus as a CollectionEditEvent. Pages listen on RxBus for that event, which carries the
 * pager's current index and the toggle's observable state. Tabs, titles and fragments are appended
 * in step, so one index names the same page in all three.
 */
package com.ys.resemble.ui.mine.collection;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.codec.hexxor.ApiClient;
import app.common.base.event.CollectionEditEvent;

import com.google.android.material.tabs.TabLayout;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.BaseActivity;
import com.ys.resemble.databinding.ActivityCollectionListBinding;
import com.ys.resemble.viewadapter.PagerAdapter;

import me.goldze.mvvmhabit.bus.RxBus;
import app.ui.toast.ActivityUtils;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;

public class CollectionListActivity extends BaseActivity<ActivityCollectionListBinding, CollectionListViewModel> {
    /**
     * Filled in the same order as the tabs, so fragments.get(n) and titles.get(n) both describe
     * pager position n; the adapter receives both lists.
     */
    public ArrayList<BaseFragment> fragments = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    public PagerAdapter pagerAdapter;

    /**
     * Rebuilds the text one char at a time. Positions 0, 1 and 2 mod 4 are each XORed with their
     * own constant, and position 3 mod 4 is bit-inverted; the (char) cast keeps only the low 16
     * bits of the int result. For example, the char at index 6 uses the third constant because 6 %
     * 4 = 2.
     */
    private static String decodeText(String encoded) {
        StringBuilder builder = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            switch (i % 4) {
                case 0:
                    builder.append((char) (c ^ 0x5b23f));
                    break;
                case 1:
                    builder.append((char) (c ^ 0x5a2628e4));
                    break;
                case 2:
                    builder.append((char) (c ^ 0x7083de7));
                    break;
                default:
                    builder.append((char) ~c);
                    break;
            }
        }
        return builder.toString();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_collection_list;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public void initData() {
        super.initData();
        // Each of the five blocks adds one tab, its title and its page together. Their order fixes
        // positions 0 to 4 as used by onPageSelected and CollectionEditEvent, so the
        // CollectionSpecialFragment in the last block is position 4.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(decodeText("").intern()));
        titles.add(decodeText("").intern());
        // The type passed to newInstance does not equal the pager position. Position 0 gets type
        // 2, position 1 gets type 1, and positions 2 to 4 get types 3, 4 and 5.
        fragments.add(CollectionActivity.newInstance(2));

        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(decodeText("").intern()));
        titles.add(decodeText("").intern());
        fragments.add(CollectionActivity.newInstance(1));

        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(decodeText("").intern()));
        titles.add(decodeText("").intern());
        fragments.add(CollectionActivity.newInstance(3));

        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(decodeText("").intern()));
        titles.add(decodeText("").intern());
        fragments.add(CollectionActivity.newInstance(4));

        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(decodeText("").intern()));
        titles.add(decodeText("").intern());
        fragments.add(CollectionSpecialFragment.newInstance(5));

        // MODE_SCROLLABLE lets the five tabs keep their own widths and scroll sideways instead of
        // sharing the bar width.
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The fragment and title lists are given to the adapter before setAdapter, so the pager
        // has all five pages when it first asks for them.
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), null);
        // Links the two views so that tapping a tab changes the page and swiping a page selects
        // the tab.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setTitles(titles);
        binding.viewPager.setAdapter(pagerAdapter);

        // Only onPageSelected does work; the scroll callbacks are left empty.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For positions 0 to 4 exactly one flag ends up true. Any other position leaves
                // all five as they were. Before the first selection, the view model's defaults
                // (first true, the rest false) stand for page 0.
                if (position == 0) {
                    viewModel.firstTabActive.set(true);
                    viewModel.secondTabActive.set(false);
                    viewModel.thirdTabActive.set(false);
                    viewModel.fourthTabActive.set(false);
                    viewModel.fifthTabActive.set(false);
                } else if (position == 1) {
                    viewModel.firstTabActive.set(false);
                    viewModel.secondTabActive.set(true);
                    viewModel.thirdTabActive.set(false);
                    viewModel.fourthTabActive.set(false);
                    viewModel.fifthTabActive.set(false);
                } else if (position == 2) {
                    viewModel.firstTabActive.set(false);
                    viewModel.secondTabActive.set(false);
                    viewModel.thirdTabActive.set(true);
                    viewModel.fourthTabActive.set(false);
                    viewModel.fifthTabActive.set(false);
                } else if (position == 3) {
                    viewModel.firstTabActive.set(false);
                    viewModel.secondTabActive.set(false);
                    viewModel.thirdTabActive.set(false);
                    viewModel.fourthTabActive.set(true);
                    viewModel.fifthTabActive.set(false);
                } else if (position == 4) {
                    viewModel.firstTabActive.set(false);
                    viewModel.secondTabActive.set(false);
                    viewModel.thirdTabActive.set(false);
                    viewModel.fourthTabActive.set(false);
                    viewModel.fifthTabActive.set(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Each event posts the pager's current index, not the index of the tab that owns the
        // toggle, together with the toggle's ObservableBoolean itself, so receivers read its live
        // value. For example, pressing the fifth toggle while page 4 is shown posts position 4
        // with fifthToggle.
        viewModel.firstToggleEvent.observe(this, v -> {
            RxBus.getDefault().post(new CollectionEditEvent(binding.viewPager.getCurrentItem(), viewModel.firstToggle));
        });
        viewModel.secondToggleEvent.observe(this, v -> {
            RxBus.getDefault().post(new CollectionEditEvent(binding.viewPager.getCurrentItem(), viewModel.secondToggle));
        });
        viewModel.thirdToggleEvent.observe(this, v -> {
            RxBus.getDefault().post(new CollectionEditEvent(binding.viewPager.getCurrentItem(), viewModel.thirdToggle));
        });
        viewModel.fourthToggleEvent.observe(this, v -> {
            RxBus.getDefault().post(new CollectionEditEvent(binding.viewPager.getCurrentItem(), viewModel.fourthToggle));
        });
        viewModel.fifthToggleEvent.observe(this, v -> {
            RxBus.getDefault().post(new CollectionEditEvent(binding.viewPager.getCurrentItem(), viewModel.fifthToggle));
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar styling is applied after super.onCreate has run.
        ActivityUtils.setTranslucentStatus(this);
        ActivityUtils.setStatusBarStyle(this);
    }

    @Override
    public CollectionListViewModel initViewModel() {
        // Builds the view model from the application singleton and the repository supplied by
        // ApiClient.
        return new CollectionListViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }


}
