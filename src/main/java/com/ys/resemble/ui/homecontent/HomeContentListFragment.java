/*
 * Builds on HomeListPageFragment. It sets the list adapter, gives the title id to the view model
 * as the slide page, then loads the slides and the first page of videos. Each new videoList value
 * rebuilds the banner. Refresh, load-more and end events go to the refresh layout, and taps on the
 * list or the banner open the video through HomePageFragment.openVideo.
 */
package com.ys.resemble.ui.homecontent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.codec.hexxor.ApiClient;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.databinding.FragmentHomeContentListBinding;
import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.widgets.viewpager.GalleryAdapter;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * A Home page with the paged videos of one title, under a banner of its slides.
 */
public class HomeContentListFragment extends HomeListPageFragment<FragmentHomeContentListBinding, HomeContentListViewModel> {

    public static HomeContentListFragment newInstance(int id) {
        // of stores the id in the arguments, which titleId reads back in initData.
        return of(new HomeContentListFragment(), id);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home_content_list;
    }

    @Override
    public HomeContentListViewModel initViewModel() {
        return new HomeContentListViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }

    @Override
    public void initData() {
        super.initData();
        binding.adapter = new HomeContentListAdapter();
        // Must run before loadSlides below, so the view model knows which title's slides to fetch.
        viewModel.setSlidePage(titleId());
        // A pull runs the same refreshCommand as refresh(), so a pull and the Home tab's refresh
        // behave alike.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.refreshCommand.execute());
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadVideos(false));
        viewModel.loadSlides();
        // true asks for the first page; load-more pulls pass false.
        viewModel.loadVideos(true);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Every videoList value rebuilds the banner, not the list.
        viewModel.videoList.observe(this, this::showBanner);
        viewModel.refreshEvent.observe(this, v -> binding.refreshLayout.a());
        viewModel.finishLoadEvent.observe(this, v -> binding.refreshLayout.d());
        viewModel.loadEndEvent.observe(this, v -> binding.refreshLayout.u());
        viewModel.itemClickEvent.observe(this, video -> HomePageFragment.openVideo(getActivity(), video));
    }

    @Override
    protected void refresh() {
        viewModel.refreshCommand.execute();
    }

    /**
     * Builds a new GalleryAdapter for each value, so the banner always shows the latest list. The
     * click handler captures this same list, so a position indexes the videos the banner is
     * showing.
     */
    private void showBanner(List<RecommandVideosEntity> videos) {
        GalleryAdapter adapter = new GalleryAdapter(getActivity(), videos);
        adapter.setOnItemClickListener(position -> HomePageFragment.openVideo(getActivity(), videos.get(position)));
        binding.vpBanner.setAdapter(adapter);
        // The banner is made visible only once a list has arrived.
        binding.vpBanner.setVisibility(View.VISIBLE);
    }
}
