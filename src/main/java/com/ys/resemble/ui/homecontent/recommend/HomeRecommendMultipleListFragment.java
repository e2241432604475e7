/*
 * Shows one Home recommend page. The first fill comes from the view model's cached modules. After
 * that, a pull runs refreshCommand and a load-more fetches further guess-you-like entries, a page
 * at a time. The view model answers with events. They end the pull, end one load-more, mark that
 * no pages are left, ask for a home-list retry, or open a tapped video, so the fragment only
 * relays between the refresh layout and the view model.
 */
package com.ys.resemble.ui.homecontent.recommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.codec.hexxor.ApiClient;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.databinding.FragmentHomeRecommendMultipleListBinding;
import com.ys.resemble.ui.homecontent.HomeListPageFragment;
import com.ys.resemble.ui.homecontent.HomePageFragment;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * The recommend page of Home: its modules (the cached ones first), then guess-you-like videos a page
 * at a time.
 */
public class HomeRecommendMultipleListFragment extends HomeListPageFragment<FragmentHomeRecommendMultipleListBinding, HomeRecommendMultipleListViewModel> {

    public static HomeRecommendMultipleListFragment newInstance(int id) {
        return of(new HomeRecommendMultipleListFragment(), id);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home_recommend_multiple_list;
    }

    @Override
    public HomeRecommendMultipleListViewModel initViewModel() {
        return new HomeRecommendMultipleListViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }

    @Override
    public void initData() {
        super.initData();
        // The page is set before any load below runs, so every request is for this page's id.
        viewModel.setPage(titleId());
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.refreshCommand.execute());
        // Load-more asks only for guess-you-like entries, never the modules, and passes false.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadGussLikeList(false));
        // Only the cached list is requested here; fresh modules come from a pull or a retry.
        viewModel.loadCachedList();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.finishRefreshEvent.observe(this, v -> binding.refreshLayout.a());
        // Ending one load-more page and running out of pages are separate events, so the layout
        // can stop loading without yet marking the end.
        viewModel.guessLikeFinishedEvent.observe(this, v -> binding.refreshLayout.d());
        viewModel.noMoreEvent.observe(this, v -> binding.refreshLayout.u());
        // A retry reruns loadHomeList with both flags set, from this fragment rather than inside
        // the view model.
        viewModel.retryEvent.observe(this, v -> viewModel.loadHomeList(true, true));
        viewModel.openVideoEvent.observe(this, video -> HomePageFragment.openVideo(getActivity(), video));
    }

    @Override
    protected void refresh() {
        viewModel.refreshCommand.execute();
    }
}
