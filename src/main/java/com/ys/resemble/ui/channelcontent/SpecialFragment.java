/*
 * Shows a paged list of specials in a pull-to-refresh list and loads it lazily. The first load
 * runs once, only after the view has been created and the fragment has been reported visible, in
 * either order. That load sets up the refresh header and footer, attaches the adapter, starts the
 * loading animation and asks the view model for cached data and then fresh data. Pull-down and
 * pull-up call the view model's page loader as a refresh or as the next page. The fragment
 * observes the view model's refresh, finish and no-more events to end the matching refresh layout
 * state.
 */
package com.ys.resemble.ui.channelcontent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.codec.hexxor.ApiClient;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.databinding.FragmentSpecialBinding;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * 专栏列表
 */
public  class SpecialFragment extends BaseFragment<FragmentSpecialBinding, SpecialViewModel> {

    /**
     * Created in loadData and set to null in onDestroy; it is null before the first load.
     */
    private SpecialFragmentAdapter adapter;
    /**
     * 视图是否已创建
     */
    public boolean mIsPrepare = false;
    /**
     * Mirrors the latest setUserVisibleHint value.
     */
    public boolean mIsVisible = false;
    /**
     * Cleared after the first loadData, so lazyLoad runs its body only once per fragment instance.
     */
    public boolean mIsFirstLoad = true;


    /**
     * Runs when the view model's refreshEvent fires, which happens after a refresh reply is ok or
     * when a request fails while page is still 1.
     */
    private void onRefreshDone(Void v) {
        binding.refreshLayout.a();
    }

    /**
     * Runs on finishEvent, which the view model raises after each ok response and after each
     * error.
     */
    private void onLoadMoreDone(Void v) {
        binding.refreshLayout.d();
    }

    /**
     * Runs on noMoreEvent, which the view model raises whenever an ok response holds no items.
     */
    private void onNoMoreData(Void v) {
        //没有更多数据
        binding.refreshLayout.u();
    }

    /**
     * 初始化RecyclerView的下拉刷新SmartRefreshLayout
     */
    private void initRefresh() {
        // Header and footer are built with the activity as context, so getActivity() has to be
        // non-null here. lazyLoad only gets this far after onViewCreated.
        binding.refreshLayout.F(true);
        ClassicsHeader header = new ClassicsHeader(getActivity());
        binding.refreshLayout.G(true);
        header.u(12.0F);

        ClassicsFooter footer = new ClassicsFooter(getActivity());
        footer.u(12.0F);

        binding.refreshLayout.setRefreshFooter(footer);
        binding.refreshLayout.setRefreshHeader(header);
        //设置SmartRefreshLayout的监听
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadSpecialPage(false,true);
            }

            // 按位置异或还原字符串
            private static String unmask(String s) {
                // Position modulo 4 selects an XOR constant for indexes 0 to 2 and a bit inversion
                // for index 3.
                StringBuilder builder = new StringBuilder();
                char[] chars = s.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (chars[i] ^ 0x472d5));
                            break;
                        case 1:
                            builder.append((char) (chars[i] ^ 0x588c9e68));
                            break;
                        case 2:
                            builder.append((char) (chars[i] ^ 0xebd01c21));
                            break;
                        default:
                            builder.append((char) ~chars[i]);
                            break;
                    }
                }
                return builder.toString();
            }
        });

        // Pull-up passes isRefresh false, so the view model requests its current page counter,
        // which each ok response has already advanced.
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadSpecialPage(false,false);
            }

            // 按位置异或还原字符串
            private static String unmask(String s) {
                // Same position-keyed transform as the other helpers, with its own three XOR
                // constants.
                StringBuilder builder = new StringBuilder();
                char[] chars = s.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (chars[i] ^ 0x4a705));
                            break;
                        case 1:
                            builder.append((char) (chars[i] ^ 0x59c40f23));
                            break;
                        case 2:
                            builder.append((char) (chars[i] ^ 0x6bc2c56c));
                            break;
                        default:
                            builder.append((char) ~chars[i]);
                            break;
                    }
                }
                return builder.toString();
            }
        });
    }


    /**
     * Loads only when the view is ready, visible and not yet loaded. Clearing mIsFirstLoad
     * afterward stops later visibility changes or a recreated view from repeating the setup.
     */
    private void lazyLoad() {
        if (mIsPrepare && mIsVisible && mIsFirstLoad) {
            loadData();
            mIsFirstLoad = false;
        }
    }

    /**
     * Sets up the list before calling loadCachedData, so cached items that are added right away
     * land in a list that already has an adapter.
     */
    private void loadData() {
        //初始化RecyclerView的下拉刷新SmartRefreshLayout
        initRefresh();

         adapter=new SpecialFragmentAdapter();
        //绑定数据
        binding.recyclerView.setAdapter(adapter);

        // Glide plays the loading drawable in the loading image view while data is pending.
        Glide.with(getActivity()).load(R.drawable.ic_is_loading).into(binding.ivLoading);

        //网络请求数据
        viewModel.loadCachedData();
    }

    /**
     * Puts typeId into the arguments bundle under a decoded key, so the value stays with the
     * fragment's arguments.
     */
    public static SpecialFragment newInstance(int typeId) {
        SpecialFragment fragment = new SpecialFragment();
        Bundle args = new Bundle();
        args.putInt(decode("").intern(), typeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();


    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //下拉刷新完成
        viewModel.refreshEvent.observe(this, v -> onRefreshDone(v));
        //上拉加载完成
        viewModel.finishEvent.observe(this, v -> onLoadMoreDone(v));
        viewModel.noMoreEvent.observe(this, v -> onNoMoreData(v));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the adapter reference when the fragment is destroyed.
        if (adapter!=null){
            adapter=null;
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks the view as ready and tries the lazy load, which also needs a visible hint before
        // it runs.
        mIsPrepare = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a visible hint can trigger lazyLoad; a hidden hint just clears the flag.
        if (isVisibleToUser) {
            mIsVisible = true;
            lazyLoad();
        } else {
            mIsVisible = false;
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_special;
    }

    @Override
    public int initVariableId() {
        // Binding variable id for the page layout; it is the same value, 12, that both view models
        // use for their rows.
        return 12;
    }

    @Override
    public SpecialViewModel initViewModel() {
        // Builds the view model directly from the global application instance and ApiClient's
        // repository.
        return new SpecialViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }

    // 按位置异或还原字符串
    private static String decode(String s) {
        // Maps each char by its index modulo 4: XOR with one of three constants, or a bit
        // inversion for the fourth position.
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x59bcd));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x5a19eb00));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0xd58136fa));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }
}
