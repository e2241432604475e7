/*
 * newInstance stores the category id in the arguments, and initData passes it to the view model
 * before loading the cached list. A pull-down asks the view model for the list again. The view
 * model's finishRefresh event is forwarded to the refresh layout, and its selected video event
 * opens the detail screen with the video's id.
 */
package com.ys.resemble.ui.ranklist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.codec.hexxor.ApiClient;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.databinding.FragmentRankContentListBinding;
import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailActivity;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * The rank list of one category: cached first, refreshed from the server; a video opens its detail.
 */
public class RankContentListFragment extends BaseFragment<FragmentRankContentListBinding, RankContentListViewModel> {

    public static RankContentListFragment newInstance(int categoryId) {
        RankContentListFragment fragment = new RankContentListFragment();
        Bundle args = new Bundle();
        args.putInt("categoryId", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_rank_content_list;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public RankContentListViewModel initViewModel() {
        return new RankContentListViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }

    @Override
    public void initData() {
        super.initData();
        // The id given to newInstance reaches the view model before any load is started here.
        viewModel.setCategoryId(getArguments().getInt("categoryId"));
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.requestRankList(true, false));
        // On creation only the cache is loaded; this fragment asks for the server list only when
        // the user pulls to refresh.
        viewModel.loadCache();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.finishRefresh.observe(this, v -> binding.refreshLayout.a());
        viewModel.selectedVideoEvent.observe(this, this::openVideo);
    }

    private void openVideo(RecommandVideosEntity video) {
        Bundle bundle = new Bundle();
        // Only the video's id is passed; the detail screen gets nothing else from this list.
        bundle.putInt("", video.getId());
        viewModel.startActivity(VideoPlayDetailActivity.class, bundle);
    }
}
