/*
 * Hosts a four-tab ranking screen. initData registers click handlers on four tab rows and fills a
 * ViewPager with RankContentListFragment pages for category ids 1 to 4 in that order, so pager
 * index i shows category i+1. onClick moves the pager to the index of the tapped tab and restyles
 * the four tab labels so that only the chosen one has the highlighted background and white text,
 * while the others are cleared to black text. The view model is created by initViewModel from the
 * application instance and the repository from ApiClient.
 */
package com.ys.resemble.ui.ranklist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.codec.hexxor.ApiClient;
import app.text.crypto.BaseTabFragment;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.databinding.FragmentRankBinding;
import com.ys.resemble.viewadapter.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;

public class RankFragment extends BaseFragment<FragmentRankBinding, RankViewModel> implements BaseTabFragment, View.OnClickListener {
    private PagerAdapter pagerAdapter;

    /**
     * Order sets the pager index; the indices used in onClick (tv 0, movie 1, variety 2, comic 3)
     * depend on it.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_rank;
    }

    @Override
    public int initVariableId() {
        // data-binding variable id of the view model
        return 12;
    }

    @Override
    public void initData() {
        // Runs after the binding exists, since it sets click listeners on views taken from
        // binding.
        super.initData();
        binding.rlTv.setOnClickListener(this);
        binding.rlMovie.setOnClickListener(this);
        binding.rlVariety.setOnClickListener(this);
        binding.rlComic.setOnClickListener(this);
        // Each page gets its own category id, which its list view model uses for both requests and
        // cache keys.
        fragments.add(RankContentListFragment.newInstance(1));
        fragments.add(RankContentListFragment.newInstance(2));
        fragments.add(RankContentListFragment.newInstance(3));
        fragments.add(RankContentListFragment.newInstance(4));

        // Uses the child fragment manager, so the pages live inside this fragment rather than in
        // the activity.
        pagerAdapter = new PagerAdapter(
                getChildFragmentManager(), this);
        pagerAdapter.setFragments(fragments);

        binding.viewPager.setAdapter(pagerAdapter);
        // Opens on the first page; no label styling is applied here.
        binding.viewPager.setCurrentItem(0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only forwards to the base class, so showing or hiding this fragment does not reload its
        // pages.
        super.onHiddenChanged(hidden);
    }

    public void onMenuItemClick() {
    }

    @Override
    public void onClick(View v) {
        // Each case switches the pager and then sets all four labels, one highlighted and three
        // cleared, so a new tab needs its own case plus a reset line in every other case.
        switch (v.getId()) {
            case R.id.rl_movie:
                binding.viewPager.setCurrentItem(1);
                binding.tvMovie.setBackground(getResources().getDrawable(R.drawable.bg_rank_title));
                binding.tvMovie.setTextColor(getResources().getColor(com.kc.openset.R.color.white));

                binding.tvTv.setBackground(null);
                binding.tvTv.setTextColor(getResources().getColor(com.kc.openset.R.color.black));

                binding.tvVariety.setBackground(null);
                binding.tvVariety.setTextColor(getResources().getColor(com.kc.openset.R.color.black));

                binding.tvComic.setBackground(null);
                binding.tvComic.setTextColor(getResources().getColor(com.kc.openset.R.color.black));
                break;
            case R.id.rl_tv:
                binding.viewPager.setCurrentItem(0);
                binding.tvTv.setBackground(getResources().getDrawable(R.drawable.bg_rank_title));
                binding.tvTv.setTextColor(getResources().getColor(com.kc.openset.R.color.white));

                binding.tvMovie.setBackground(null);
                binding.tvMovie.setTextColor(getResources().getColor(com.kc.openset.R.color.black));

                binding.tvVariety.setBackground(null);
                binding.tvVariety.setTextColor(getResources().getColor(com.kc.openset.R.color.black));

                binding.tvComic.setBackground(null);
                binding.tvComic.setTextColor(getResources().getColor(com.kc.openset.R.color.black));
                break;
            case R.id.rl_comic:
                binding.viewPager.setCurrentItem(3);
                binding.tvComic.setBackground(getResources().getDrawable(R.drawable.bg_rank_title));
                binding.tvComic.setTextColor(getResources().getColor(com.kc.openset.R.color.white));

                binding.tvMovie.setBackground(null);
                binding.tvMovie.setTextColor(getResources().getColor(com.kc.openset.R.color.black));

                binding.tvVariety.setBackground(null);
                binding.tvVariety.setTextColor(getResources().getColor(com.kc.openset.R.color.black));

                binding.tvTv.setBackground(null);
                binding.tvTv.setTextColor(getResources().getColor(com.kc.openset.R.color.black));
                break;
            case R.id.rl_variety:
                binding.viewPager.setCurrentItem(2);
                binding.tvVariety.setBackground(getResources().getDrawable(R.drawable.bg_rank_title));
                binding.tvVariety.setTextColor(getResources().getColor(com.kc.openset.R.color.white));

                binding.tvMovie.setBackground(null);
                binding.tvMovie.setTextColor(getResources().getColor(com.kc.openset.R.color.black));

                binding.tvTv.setBackground(null);
                binding.tvTv.setTextColor(getResources().getColor(com.kc.openset.R.color.black));

                binding.tvComic.setBackground(null);
                binding.tvComic.setTextColor(getResources().getColor(com.kc.openset.R.color.black));
                break;
            default:
                break;
        }
    }

    @Override
    public RankViewModel initViewModel() {
        // Built from the application singleton and the repository that ApiClient provides.
        return new RankViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }

    // decodes an obfuscated string constant
    private static String decode(String s) {
        // Follows the same per-position scheme as the list view model, with a different set of
        // masks.
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x38da4));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x58389149));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0xdabb7b20));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }
}
