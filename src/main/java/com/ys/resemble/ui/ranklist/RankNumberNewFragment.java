/*
 * Asks the view model for the rank lists when its data is set up, and builds the pager when the
 * special list event delivers them. A RankFragment titled rank_categories always comes first, then
 * one RankContentListFragment per list, each titled with that list's name. getFragment returns the
 * fragment itself so a tab host can use it as a BaseTabFragment.
 */
package com.ys.resemble.ui.ranklist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.codec.hexxor.ApiClient;
import app.text.crypto.BaseTabFragment;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.databinding.FragmentRankNumberNewBinding;
import com.ys.resemble.entity.SpecialList;
import com.ys.resemble.viewadapter.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * The Rank tab: the ranks by category, then one page per rank list the server names.
 */
public class RankNumberNewFragment extends BaseFragment<FragmentRankNumberNewBinding, RankNumberNewViewModel>
        implements BaseTabFragment {

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_rank_number_new;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public RankNumberNewViewModel initViewModel() {
        return new RankNumberNewViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.loadRankList();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.specialListEvent.observe(this, this::showRankLists);
    }

    private void showRankLists(List<SpecialList> rankLists) {
        // Pages and titles are filled in step, so index i of one always matches index i of the
        // other; for example, two lists give three pages: categories, then both lists in server
        // order.
        List<BaseFragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        fragments.add(new RankFragment());
        titles.add(getString(R.string.rank_categories));
        for (SpecialList rankList : rankLists) {
            fragments.add(RankContentListFragment.newInstance(rankList.getId()));
            titles.add(rankList.getName());
        }
        // A new adapter on each event replaces the old pages rather than adding to them; the child
        // fragment manager keeps the pages nested under this fragment.
        PagerAdapter pagerAdapter = new PagerAdapter(getChildFragmentManager(), this);
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setTitles(titles);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
