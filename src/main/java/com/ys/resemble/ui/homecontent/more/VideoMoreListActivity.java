/*
 * Screen listing more videos for one module. initData reads a title and module id from the
 * launching intent, configures pull-to-refresh and load-more on the refresh layout, starts a
 * Glide-loaded loading image, and asks the view model for the first page. The view model's
 * single-shot events come back through observers as calls on the refresh layout. Pull-down,
 * pull-up and the reload event all call requestVideos with the stored moduleId.
 */
package com.ys.resemble.ui.homecontent.more;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.codec.hexxor.ApiClient;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.BaseActivity;
import com.ys.resemble.databinding.ActivityVideoMoreListBinding;

import app.ui.toast.ActivityUtils;

import me.goldze.mvvmhabit.base.BaseApplication;

public class VideoMoreListActivity extends BaseActivity<ActivityVideoMoreListBinding, VideoMoreListViewModel> {
    /**
     * Title from the "videoTitle" extra, copied into the view model's title field so the toolbar
     * binding can show it.
     */
    public String title;
    /**
     * Module id from the "videoModuleId" extra, or 0 when the extra is absent. Every request reads
     * this field at call time.
     */
    public int moduleId;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_video_more_list;
    }

    @Override
    public int initVariableId() {
        // Binding variable id handed to the base activity, the same value the view model's item
        // binding uses.
        return 12;
    }

    @Override
    public VideoMoreListViewModel initViewModel() {
        // Built directly from the application singleton and the repository returned by
        // ApiClient.provideRepository().
        return new VideoMoreListViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }

    @Override
    public void initData() {
        super.initData();
        // The extras must be read before the first requestVideos call below, or that request would
        // go out with moduleId 0.
        title = getIntent().getStringExtra("videoTitle");
        moduleId = getIntent().getIntExtra("videoModuleId", 0);
        viewModel.title.set(title);
        // 初始化下拉刷新,上拉加载
        setupRefreshLayout();
        // 加载动画
        Glide.with(this).load(R.drawable.ic_is_loading).into(binding.ivLoading);
        // 默认请求第一页的数据
        viewModel.requestVideos(true, moduleId);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 刷新完成
        viewModel.refreshFinishEvent.observe(this, aVoid -> handleRefreshFinished(aVoid));

        // 加载更多完成
        viewModel.loadMoreFinishEvent.observe(this, aVoid -> handleLoadMoreFinished(aVoid));

        // 没有更多数据
        viewModel.noMoreDataEvent.observe(this, aVoid -> handleNoMoreData(aVoid));

        // 重新请求数据
        viewModel.reloadEvent.observe(this, aVoid -> handleReloadRequest(aVoid));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar changes follow super.onCreate so they act on the window the base activity has
        // already set up.
        ActivityUtils.setTranslucentStatus(this);
        ActivityUtils.setStatusBarStyle(this);
    }

    /**
     * 初始化下拉刷新,上拉加载
     */
    public final void setupRefreshLayout() {
        binding.refreshLayout.F(true);
        ClassicsHeader header = new ClassicsHeader(this);
        binding.refreshLayout.G(true);
        header.u(12);
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.u(12);
        binding.refreshLayout.setRefreshFooter(footer);
        // The header and footer each get the same setting before they are attached to the layout.
        binding.refreshLayout.setRefreshHeader(header);

        // 下拉刷新事件监听
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull-down always restarts from page 1 and replaces the list.
                viewModel.requestVideos(true, moduleId);
            }

            /**
             * XOR解码
             */
            private String decode(String xorText) {
                StringBuilder sb = new StringBuilder();
                int index = 0;
                for (char c : xorText.toCharArray()) {
                    switch (index++ % 4) {
                        case 0:
                            sb.append((char) (c ^ 0x4e43d));
                            break;
                        case 1:
                            sb.append((char) (c ^ 0x59de5e80));
                            break;
                        case 2:
                            sb.append((char) (c ^ 0xacb8f82f));
                            break;
                        default:
                            sb.append((char) (~c));
                            break;
                    }
                }
                return sb.toString();
            }
        });

        // 加载更多事件监听
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // A pull-up passes refresh = false, so the view model requests the page number it
                // advanced to after the last success.
                viewModel.requestVideos(false, moduleId);
            }

            /**
             * XOR解码
             */
            private String decode(String xorText) {
                StringBuilder sb = new StringBuilder();
                int index = 0;
                for (char c : xorText.toCharArray()) {
                    switch (index++ % 4) {
                        case 0:
                            sb.append((char) (c ^ 0x2dcd1));
                            break;
                        case 1:
                            sb.append((char) (c ^ 0x56cc6bc7));
                            break;
                        case 2:
                            sb.append((char) (c ^ 0xe25ec843));
                            break;
                        default:
                            sb.append((char) (~c));
                            break;
                    }
                }
                return sb.toString();
            }
        });
    }

    /**
     * 处理刷新完成事件
     */
    private void handleRefreshFinished(Void aVoid) {
        // Runs when refreshFinishEvent fires, which happens after a successful refresh response
        // has cleared the old items.
        binding.refreshLayout.a();
    }

    /**
     * 处理加载更多完成事件
     */
    private void handleLoadMoreFinished(Void aVoid) {
        binding.refreshLayout.d();
    }

    /**
     * 处理没有更多数据事件
     */
    private void handleNoMoreData(Void aVoid) {
        // Runs on noMoreDataEvent, fired for every successful response with an empty or missing
        // video list.
        binding.refreshLayout.u();
    }

    /**
     * 处理重新加载事件
     */
    private void handleReloadRequest(Void aVoid) {
        // The retry command fires reloadEvent only after its network check passes, and the reload
        // restarts from page 1.
        viewModel.requestVideos(true,moduleId);
    }

    /**
     * XOR解码
     */
    private static String decode(String xorText) {
        StringBuilder sb = new StringBuilder();
        int index = 0;
        for (char c : xorText.toCharArray()) {
            switch (index++ % 4) {
                case 0:
                    sb.append((char) (c ^ 0x4e269));
                    break;
                case 1:
                    sb.append((char) (c ^ 0x59de4ea5));
                    break;
                case 2:
                    sb.append((char) (c ^ 0xacb7236f));
                    break;
                default:
                    sb.append((char) (~c));
                    break;
            }
        }
        return sb.toString();
    }

}
