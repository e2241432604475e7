/*
 * Builds the Home tab. A PagerAdapter is tied to a ViewPager and tab strip, and the view model is
 * asked for the locally stored titles, hot searches and user info. Each homeTitles value is turned
 * into one page and one tab name per title, with the page type picked by pageOf. The first hot
 * word becomes the search hint. The Home tab's refresh path runs in two steps: a TabReselectEvent
 * on RxBus runs the view model's refreshCommand, and when the view model fires refreshEvent the
 * fragment posts a RefreshEvent on RxBus. Only the visible HomeListPageFragment acts on that
 * event. openVideo is shared by the child pages to open a video's detail.
 */
package com.ys.resemble.ui.homecontent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.codec.hexxor.ApiClient;
import app.codec.xorpad.TabReselectEvent;
import app.core.common.event.RefreshEvent;
import app.text.crypto.BaseTabFragment;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.databinding.FragmentHomePageBinding;
import com.ys.resemble.entity.HomeTitleEntry;
import com.ys.resemble.entity.HotNewSearchEntry;
import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.ui.homecontent.midnight.HomeMidNightMultipleListFragment;
import com.ys.resemble.ui.homecontent.recommend.HomeRecommendMultipleListFragment;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailActivity;
import com.ys.resemble.viewadapter.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;

/**
 * The Home tab: the search bar with a hot word, downloads and history, and one page per title the
 * server lists. Tapping the Home tab again refreshes the page on screen.
 */
public class HomePageFragment extends BaseFragment<FragmentHomePageBinding, HomePageViewModel> implements BaseTabFragment {
    /**
     * Created once in initData and reused; each new title list replaces its titles and fragments
     * rather than the adapter.
     */
    private PagerAdapter pagerAdapter;

    // Opens a video's detail; the id goes under the key the app's other callers use.
    public static void openVideo(Context context, RecommandVideosEntity video) {
        // Only the video's id is passed; the detail screen gets nothing else from here.
        Bundle bundle = new Bundle();
        bundle.putInt("", video.getId());
        context.startActivity(new Intent(context, VideoPlayDetailActivity.class).putExtras(bundle));
    }

    // The page of a title, by the kind of list the server gives it.
    static Fragment pageOf(HomeTitleEntry title) {
        // Example: a title with type 2 and id 7 matches no case, so it gets a
        // HomeContentMultipleListFragment whose arguments hold id 7. Types 1, 3 and 4 pick the
        // other three pages.
        switch (title.getType()) {
            case 1:
                return HomeRecommendMultipleListFragment.newInstance(title.getId());
            case 3:
                return HomeContentListFragment.newInstance(title.getId());
            case 4:
                return HomeMidNightMultipleListFragment.newInstance(title.getId());
            default:
                return HomeContentMultipleListFragment.newInstance(title.getId());
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home_page;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public HomePageViewModel initViewModel() {
        return new HomePageViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }

    @Override
    public void initData() {
        super.initData();
        // The child fragment manager keeps the pages owned by this fragment rather than by the
        // activity.
        pagerAdapter = new PagerAdapter(getChildFragmentManager(), this);
        binding.viewPager.setAdapter(pagerAdapter);
        // The tab strip takes its names from the pager adapter, so the names set in showPages
        // appear as tabs.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Titles, hot words and user info are requested one after another; pages appear only when
        // homeTitles later emits.
        viewModel.loadLocalTitles();
        viewModel.loadHotSearches();
        viewModel.loadUserInfo();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.homeTitles.observe(this, this::showPages);
        viewModel.hotSearches.observe(this, this::showHotWord);
        // Rebroadcasts the view model's refresh as a RefreshEvent on the bus, so the visible child
        // page reloads.
        viewModel.refreshEvent.observe(this, v -> RxBus.getDefault().post(new RefreshEvent()));
        // A reselect of the Home tab is turned into the view model's refreshCommand.
        addSubscribe(RxBus.getDefault().toObservable(TabReselectEvent.class)
                .subscribe(event -> viewModel.refreshCommand.execute()));
    }

    /**
     * Builds pages and names in the same loop, so tab i always names page i. An empty title list
     * leaves the pager with no pages.
     */
    private void showPages(List<HomeTitleEntry> titles) {
        List<Fragment> pages = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (HomeTitleEntry title : titles) {
            pages.add(pageOf(title));
            names.add(title.getName());
        }
        // The names are given before the fragments, so they are in place when the adapter is
        // handed its new pages.
        pagerAdapter.setTitles(names);
        pagerAdapter.setFragments(pages);
    }

    private void showHotWord(List<HotNewSearchEntry> words) {
        // Only the first word is used; a null or empty list leaves the current hint unchanged.
        if (words != null && words.size() > 0) {
            binding.tvSearch.setHint(words.get(0).getName());
        }
    }

    /**
     * Hands this fragment itself to the BaseTabFragment contract.
     */
    @Override
    public BaseFragment getFragment() {
        return this;
    }
}
