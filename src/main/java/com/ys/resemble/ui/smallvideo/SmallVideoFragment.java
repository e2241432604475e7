/*
 * Shows short videos as a vertically paged list in which one shared ExoVideoView is moved into
 * whichever page is selected and plays it on loop. initData sets up the refresh layout, player and
 * controller, then the adapter and paging layout manager. It then either fills the list from the
 * launching intent or asks SmallVideoViewModel for the first page. Results come back through the
 * view model's LiveData events: videoListEvent appends entries to mVideoList, which is the list
 * the adapter renders and the one handed back on every request, while the other events drive the
 * refresh layout. Letting a scroll come to rest on the last item requests the next page, and
 * lifecycle callbacks pause, resume or release the player.
 */
package com.ys.resemble.ui.smallvideo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.video.core.widget.image.ImageLoader;
import app.text.crypto.BaseTabFragment;
import app.codec.hexxor.ApiClient;
import app.module.core.helper.RxUtils;
import app.module.core.media.render.RenderFactory;
import app.module.core.media.util.PlayerUtils;
import app.module.core.ui.pager.listener.OnViewPagerListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.databinding.FragmentSmallVideoBinding;
import com.ys.resemble.entity.ShortVideoListEntry;
import com.ys.resemble.codec.ExoVideoView;
import com.ys.resemble.player.TikTokAdapter;
import com.ys.resemble.player.controller.TikTokController;
import com.ys.resemble.ui.smallvideo.viewpagerlayoutmanager.ViewPagerLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * 小视频的fragment主页面
 */

public class SmallVideoFragment extends BaseFragment<FragmentSmallVideoBinding, SmallVideoViewModel> implements BaseTabFragment {

    /**
     * Single player instance, created once in initData and re-parented into each page by
     * startPlay; it stays null until initData runs, which is why the lifecycle callbacks check for
     * null.
     */
    private ExoVideoView mVideoView;
    private TikTokController mController;
    private RxUtils mHelper;
    /**
     * Position that currently holds the player. It starts at 0 and is set only after start() in
     * startPlay, so onPageSelected ignores a reselected page and onPageRelease stops playback only
     * when the released page is the one playing.
     */
    private int mCurPos;
    //视频列表集合
    private List<ShortVideoListEntry> mVideoList = new ArrayList<>();
    private TikTokAdapter adapter;
    /**
     * Position to play once the layout manager reports its first layout; it stays 0 unless
     * openFromList reads a start index from the intent.
     */
    private int mIndex = 0;


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_small_video;
    }


    @Override
    public int initVariableId() {
        return 12;
    }


    /**
     * 请求小视频数据完成数据回调
     */
    private void finishRefresh(Void v) {
        // Runs on each refreshEvent from the view model; the view model decides when loading has
        // ended, and these three handlers only pass that on to the refresh layout.
        binding.refreshLayout.a();
    }

    private void finishLoadMore(Void v) {
        binding.refreshLayout.d();
    }

    private void finishLoadMoreWithNoMoreData(Void v) {
        binding.refreshLayout.u();
    }


    /**
     * 得到视频数据集合
     */
    private void appendVideos(List list) {
        // Each element is cast to ShortVideoListEntry, so the list must hold only those. New
        // entries go after the existing ones, and the whole adapter is then told to rebind.
        for (int i = 0; i < list.size(); i++) {
            mVideoList.add((ShortVideoListEntry) list.get(i));
        }
        //通知更新数据
        adapter.notifyDataSetChanged();
    }


    /**
     * 下拉更新等刷新加载
     */
    private void initRefresh() {
        binding.refreshLayout.F(true);
        ClassicsHeader mit = new ClassicsHeader(getActivity());
        binding.refreshLayout.G(true);
        mit.u(12);
        binding.refreshLayout.E(false);
        ClassicsFooter mClassicsFooter = new ClassicsFooter(getActivity());
        mClassicsFooter.u(12);
        binding.refreshLayout.setRefreshFooter(mClassicsFooter);
        binding.refreshLayout.setRefreshHeader(mit);
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新操作
                viewModel.requestVideoList(true, mVideoList);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });

    }

    /**
     * 重新请求数据
     */
    private void reloadVideos(Void v) {
        // Fired by reloadEvent; it makes the same call as a pull-down refresh, with the refresh
        // flag true and the current list.
        viewModel.requestVideoList(true, mVideoList);
    }

    /**
     * 开始播放视频
     */
    private void startPlay(int position) {
        // The holder is read from the tag of the first attached child rather than looked up by
        // position, so this expects the selected page to be child 0 when the paging callbacks
        // fire.
        TikTokAdapter.VideoHolder itemHolder = (TikTokAdapter.VideoHolder) binding.recyclerView.getChildAt(0).getTag();
        //重置播放器
        mVideoView.q();
        // The detach that follows is needed because the player was last inside the previous page,
        // and an Android View that still has a parent cannot be added to another container.
        mVideoView.setCacheEnabled(false);
        //先分离播放器
        PlayerUtils.detach(mVideoView);

        //赋值播放器播放的切片资源地址
        String playUrl = mVideoList.get(position).getPlay_url();
        mVideoView.setUrl(playUrl);
        // The controller takes this page's control view, so its overlay belongs to the page the
        // player is moving into.
        mController.addControlComponent(itemHolder.controlView, true);
        //把播放器添加布局中
        itemHolder.playerContainer.addView(mVideoView, 0);
        //开启播放
        mVideoView.start();
        mCurPos = position;

    }

    @Override
    public void initData() {
        super.initData();
        ImageLoader.load(getActivity(), R.drawable.ic_is_loading, binding.loadingImage, true);
        initRefresh();
        mVideoView = new ExoVideoView(getActivity());
        mVideoView.setRenderViewFactory(RenderFactory.create());
        //设置循环播放
        mVideoView.setLooping(true);
        //设置控制器
        mController = new TikTokController(getActivity());
        mVideoView.setVideoController(mController);
        mHelper = RxUtils.getInstance(getActivity());

        //初始化播放列表
        initPlayList();
        // initPlayList has to run before this check, because openFromList calls appendVideos,
        // which notifies the adapter that initPlayList creates.
        if (openFromList()) {
            return;
        }
        // Reached only when the intent carried no start data; the first page is fetched with the
        // refresh flag set.
        viewModel.requestVideoList(true, mVideoList);
    }

    /**
     * Opened from the small-video grid: the grid's videos from the one tapped, then the grid's next page.
     */
    private boolean openFromList() {
        // The extra is keyed by this class's name and holds the start index followed by the page
        // number. For example, {3, 2} sets mIndex to 3 and viewModel.page to 2, appends the passed
        // videos and scrolls to item 3; onInitComplete then plays item 3.
        int[] opened = getActivity().getIntent().getIntArrayExtra(SmallVideoFragment.class.getName());
        if (opened == null) {
            return false;
        }
        mIndex = opened[0];
        viewModel.page = opened[1];
        // The loading indicator is hidden because the videos are already at hand.
        viewModel.loadingVisible.set(false);
        appendVideos((List) getActivity().getIntent().getSerializableExtra(""));
        binding.recyclerView.scrollToPosition(mIndex);
        // Returning true makes initData skip its own first request.
        return true;
    }

    /**
     * 播放是适配器
     */
    public void initPlayList() {
        //初始化适配器
        adapter = new TikTokAdapter(mVideoList);
        //实现上下滑动的
        final ViewPagerLayoutManager mLayoutManager = new ViewPagerLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        //实现滑动监听
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                //初始化完成后播放当前条目
                startPlay(mIndex);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Releasing any page other than the playing one leaves the player alone.
                if (mCurPos == position) {
                    mVideoView.q();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                if (mCurPos == position) {
                    return;
                }
                startPlay(position);
            }
        });

        //实现滑动加载
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int itemCount = recyclerView.getAdapter().getItemCount();
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                int childCount = recyclerView.getChildCount();
                // With 10 items and item 9 the last visible one, coming to rest triggers
                // requestVideoList(false), and it does so again on every later stop at the end.
                // The childCount check matters for an empty list: itemCount - 1 is then -1, which
                // equals the -1 that findLastVisibleItemPosition returns when nothing is visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastPosition == (itemCount - 1) && childCount > 0) {
                    viewModel.requestVideoList(false, mVideoList);
                }
            }
        });


    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Observers are tied to this fragment's lifecycle, so events that arrive while it is
        // inactive are not delivered to these handlers at that moment.
        viewModel.refreshEvent.observe(this, v -> finishRefresh(v));
        viewModel.finishLoadEvent.observe(this, v -> finishLoadMore(v));
        viewModel.noMoreEvent.observe(this, v -> finishLoadMoreWithNoMoreData(v));
        //得到网络请求的视频资源
        viewModel.videoListEvent.observe(this, list -> appendVideos(list));
        //重新请求一次数据
        viewModel.reloadEvent.observe(this, v -> reloadVideos(v));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callbacks below can run before initData has created the player, hence the null
        // checks.
        if (mVideoView != null) {
            mVideoView.q();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment pauses the shared player and showing it again calls start on the
        // same player.
        if (hidden) {
            if (mVideoView != null) {
                mVideoView.pause();
            }
        } else {
            if (mVideoView != null) {
                mVideoView.start();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    public void onMenuItemClick() {

    }


    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public SmallVideoViewModel initViewModel() {
        // The view model is constructed directly with the application instance and the repository
        // from ApiClient.
        return new SmallVideoViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }

    public void initAlbumUrl() {
        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();

    }

}
