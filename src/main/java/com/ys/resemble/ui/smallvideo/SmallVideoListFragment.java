/*
 * Shows a refreshable list of short videos whose loading is driven by SmallVideoListViewModel.
 * Pull-down calls requestVideoList(true) and load-more calls requestVideoList(false), and the view
 * model's refreshEvent, finishLoadEvent and noMoreEvent are passed on to the refresh layout.
 * initData prepares the RecyclerView with a shared view pool, no change animations, a divider and
 * a BindingRecyclerViewAdapter, then asks for the first page. Lifecycle and visibility callbacks
 * write log lines whose text comes from decodeString, and showing the fragment again re-applies
 * the status bar styling.
 */
package com.ys.resemble.ui.smallvideo;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.text.crypto.BaseTabFragment;
import app.codec.hexxor.ApiClient;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.databinding.FragmentSmallVideoListBinding;
import com.ys.resemble.widgets.rv.HorizontalItemDecoration;

import lib.mvvm.core.utils.StatusBarUtils;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * 我的小视频列表
 */

public class SmallVideoListFragment extends BaseFragment<FragmentSmallVideoListBinding, SmallVideoListViewModel> implements BaseTabFragment {


    //请求的视频列表
    private BindingRecyclerViewAdapter adapter;

    public void onMenuItemClick() {


    }


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_small_video_list;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    private void finishRefresh(Void v) {
        // Runs on each refreshEvent; the view model decides when loading has ended, and these
        // three handlers only pass that on to the refresh layout.
        binding.refreshLayout.a();
    }

    private void finishLoadMore(Void v) {
        binding.refreshLayout.d();
    }

    private void finishLoadMoreWithNoMoreData(Void v) {
        binding.refreshLayout.u();
    }

    private void initRefresh() {
        binding.refreshLayout.F(true);
        ClassicsHeader mit1 = new ClassicsHeader(getActivity());
        binding.refreshLayout.G(true);
        mit1.u(12);
        ClassicsFooter mClassicsFooter1 = new ClassicsFooter(getActivity());
        mClassicsFooter1.u(12);
        binding.refreshLayout.setRefreshFooter(mClassicsFooter1);
        binding.refreshLayout.setRefreshHeader(mit1);
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down passes true and load-more passes false into the same request method.
                viewModel.requestVideoList(true);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewModel.requestVideoList(false);
            }
        });

    }


    @Override
    public void initData() {
        super.initData();
        initRefresh();
        final RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Holders of view type 0 are kept in this pool, up to 10 of them, for reuse.
        recycledViewPool.setMaxRecycledViews(0, 10);
        binding.recyclerView.setRecycledViewPool(recycledViewPool);
        // With a zero change duration and change animations turned off, an item change rebinds the
        // same holder in place instead of cross-fading between two holders.
        binding.recyclerView.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        //添加分割线
        binding.recyclerView.addItemDecoration(new HorizontalItemDecoration(1, getActivity()));
        // The adapter is attached with no items of its own here.
        adapter = new BindingRecyclerViewAdapter<>();
        binding.recyclerView.setAdapter(adapter);
        // The loading drawable is loaded into the loading image through Glide.
        Glide.with(getActivity()).load(R.drawable.ic_is_loading).into(binding.loadingImage);
        // The first page is requested with the refresh flag set.
        viewModel.requestVideoList(true);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.refreshEvent.observe(this, v -> finishRefresh(v));
        viewModel.finishLoadEvent.observe(this, v -> finishLoadMore(v));
        viewModel.noMoreEvent.observe(this, v -> finishLoadMoreWithNoMoreData(v));
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The flag's text, such as "true", is appended to the decoded prefix.
        String message = decodeString("").intern() + hidden;
        Log.i(decodeString("").intern(), message);
        if (!hidden) {
            // The status bar styling is re-applied only when the fragment becomes visible.
            StatusBarUtils.applyStatusBar(getActivity());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility flag is logged after the base class has handled it.
        super.setUserVisibleHint(isVisibleToUser);
        String message = decodeString("").intern() + isVisibleToUser;
        Log.i(decodeString("").intern(), message);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i(decodeString("").intern(), decodeString("").intern());
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(decodeString("").intern(), decodeString("").intern());
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(decodeString("").intern(), decodeString("").intern());
    }


    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public SmallVideoListViewModel initViewModel() {
        return new SmallVideoListViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }

    /**
     * 按位置对每个字符做异或或取反，还原文本
     */
    private static String decodeString(String s) {
        // The output has the same length as the input. Because XOR and complement each undo
        // themselves and the cast keeps only 16 bits, running the result through this method again
        // returns the input.
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // The position decides the transform: index 6 gives 6 % 4 = 2 and uses the third
            // constant, while index 7 falls to the default case.
            switch (i % 4) {
                case 0:
                    // The XOR is computed as an int and cast back to char, so only the low 16 bits
                    // of each constant affect the result.
                    builder.append((char) (chars[i] ^ 0x38f17));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x5838eec6));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0xdad97852));
                    break;
                default:
                    // ~ promotes the char to int, and the cast keeps its low 16 bits, which gives
                    // 0xFFFF minus the character code.
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }
}
