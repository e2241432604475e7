/*
 * Drives a paged list of specials. loadCachedData first shows any list cached under a decoded key,
 * then loadSpecialPage fetches page one. Each ok response clears the list on a refresh, advances
 * page, appends one item view model per entry and caches the first page when it has entries. Empty
 * pages and errors set the loading, empty and noMoreData flags. Three single-shot events,
 * refreshEvent, finishEvent and noMoreEvent, let the fragment end its pull-to-refresh states. Item
 * clicks open the detail screen with the special's id.
 */
package com.ys.resemble.ui.channelcontent;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import app.codec3.RxTransformers;
import app.common.core.ui.channel.SpecialItemViewModel;
import app.common.core.util.CacheUtils;
import app.account.AccountUtils;
import app.common.core.util.RetryWhenHandler;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.data.AppRepository;
import com.ys.resemble.entity.SpecialList;
import com.ys.resemble.ui.homecontent.videosearch.SearchContentVideoActivity;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.NetworkUtil;
import app.ui.toast.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 专题
 */

public class SpecialViewModel extends BaseViewModel<AppRepository> {
    /**
     * Holds only the list read from the cache in loadCachedData, and network results do not
     * replace it. onError checks it to decide whether to show the empty view.
     */
    public List<SpecialList> specialList;
    /**
     * The next page to request. A refresh resets it to 1 and each ok response adds one, so it is 2
     * once the first page has arrived.
     */
    public int page = 1;

    /**
     * Starts true, so the loading state shows until cached data, a non-empty page, an empty first
     * page or a failed first load clears it.
     */
    public ObservableField<Boolean> loading = new ObservableField<>(true);
    //内容为空的布局
    public ObservableField<Boolean> empty = new ObservableField<>(false);
    //没有更多数据
    public ObservableField<Boolean> noMoreData = new ObservableField<>(false);
    /**
     * Single-shot events that the fragment observes to end its refresh layout states; each fires
     * once per call.
     */
    public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> noMoreEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();

    //添加ObservableList
    public ObservableList<SpecialItemViewModel> items = new ObservableArrayList<>();

    /**
     * Every row uses the same layout under variable id 12, whatever its position.
     */
    public ItemBinding<SpecialItemViewModel> itemBinding = ItemBinding.of(((itemBinding, position, special) -> {
        itemBinding.set(12, R.layout.item_special_content);
    }));

    //搜索按钮被点击的事件
    public BindingCommand searchCommand = new BindingCommand<>(() -> {
        openSearch();
    });
//刷新按钮被点击的事件
    public BindingCommand retryCommand = new BindingCommand<>(() -> {
        refreshOnClick();
    });


    public SpecialViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    //打开搜索界面，跳转到Activity
    private void openSearch() {
        startActivity(SearchContentVideoActivity.class);
    }


    /**
     * Without a network connection it only shows a centered toast. Otherwise, unless
     * AccountUtils.isFastClick() reports true, it hides the empty view, shows loading and reloads
     * page one, allowing the empty view to appear on failure.
     */
    private void refreshOnClick() {
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            ToastUtils.showCenter(decode("").intern());
            return;
        }
        if (!AccountUtils.isFastClick()) {
            empty.set(false);
            loading.set(true);
            page = 1;
            loadSpecialPage(true, true);
        }
    }

    //向ObservableList添加数据
    public void addItems(List<SpecialList> lists) {
        // Appends one item view model per entry, in list order. The list must not be null; both
        // callers check its size first.
        for (SpecialList item : lists) {
            SpecialItemViewModel itemViewModel = new SpecialItemViewModel(this, item);
            //动态添加Item
            items.add(itemViewModel);
        }
    }

    /**
     * 加载缓存
     */
    public void loadCachedData() {
        // Reading the cache first lets stored items show before the network replies. The fetch at
        // the end runs whether or not anything was cached.
        specialList = CacheUtils.getList(decode("").intern(), SpecialList.class);
        if (specialList != null && specialList.size() > 0) {

            loading.set(false);
            // 隐藏空视图
            empty.set(false);
            // 隐藏最底部view
            noMoreData.set(false);

            addItems(specialList);
        }
        // Because this is a refresh, an ok reply clears the cached items just added and replaces
        // them with fresh ones.
        loadSpecialPage(true, true);
    }

    /**
     * 加载专栏数据
     */

    public void loadSpecialPage(boolean needShowEmpty, boolean isRefresh) {
        // A refresh forces page 1; otherwise the current counter is requested as is.
        if (isRefresh) {
            page = 1;
        }
        Map<String, Object> queryMap = new HashMap<>();
        // The query carries the fixed value 2 and the page number, each under a decoded key.
        queryMap.put(decode("").intern(), 2);
        queryMap.put(decode("").intern(), page);

        // retryWhen hands errors to RetryWhenHandler first, so only the errors it lets through
        // reach onError.
        model.getSpecialNewList(queryMap)
                .retryWhen(new RetryWhenHandler())
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<List<SpecialList>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<SpecialList>> response) {
                        // A response that is not ok fires no event and does not advance page.
                        if (response.isOk()) {
                            // 下拉刷新---清空所有数据
                            if (isRefresh) {
                                //清空页面数据
                                items.clear();
                                //通知界面刷新
                                refreshEvent.call();

                            }
                            // Page advances before the checks below, so page == 2 means this reply
                            // was for the first page. For example, a refresh sets page to 1, the
                            // reply makes it 2, and a non-empty result is then cached.
                            page++;

                            if (response.getResult() != null && response.getResult().size() > 0) {

                                loading.set(false);
                                // 隐藏空视图
                                empty.set(false);
                                // 隐藏最底部view
                                noMoreData.set(false);

                                addItems(response.getResult());

                                // Only the first page is cached under the decoded key; later pages
                                // are shown but never stored.
                                if (page == 2) {
                                    List<SpecialList> result = response.getResult();
                                    CacheUtils.putList(unmask("").intern(), result);
                                }

                            } else {
                                // An empty first page shows the no-more footer rather than the
                                // empty view. Page is at least 2 after every ok response, so
                                // noMoreEvent fires for every empty reply.
                                if (page == 2) {
                                    loading.set(false);
                                    empty.set(false);
                                    noMoreData.set(true);
                                }
                                if (page >= 2) {
                                    noMoreEvent.call();
                                }

                            }
                            //完成刷新
                            finishEvent.call();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        //第一页出错时结束下拉刷新
                        if (page == 1) {
                            refreshEvent.call();
                        }
                        finishEvent.call();

                        // The empty view shows only for a failed first page with no cached list
                        // and a caller that asked for it. Pull-down passes false, so it keeps what
                        // is on screen.
                        if (page == 1
                                && (specialList == null || specialList.size() == 0) && needShowEmpty) {
                            loading.set(false);
                            empty.set(true);
                            noMoreData.set(false);
                        }


                    }

                    // 按位置异或还原字符串
                    private static String unmask(String s) {
                        // Index modulo 4 selects the transform: XOR with one of three constants
                        // for indexes 0 to 2 and a bit inversion for index 3.
                        StringBuilder builder = new StringBuilder();
                        char[] chars = s.toCharArray();
                        for (int i = 0; i < chars.length; i++) {
                            switch (i % 4) {
                                case 0:
                                    builder.append((char) (chars[i] ^ 0x4a90c));
                                    break;
                                case 1:
                                    builder.append((char) (chars[i] ^ 0x59c470fa));
                                    break;
                                case 2:
                                    builder.append((char) (chars[i] ^ 0x6be13d6c));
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
     * Opens the new detail screen with the special's id in a bundle under a decoded key.
     */
    public void onItemClick(SpecialList list) {
        Bundle bundle = new Bundle();
        int objectId = list.getId();
        bundle.putInt(decode("").intern(), objectId);

        startActivity(SpecialDetailNewActivity.class, bundle);
    }

    // 按位置异或还原字符串
    private static String decode(String s) {
        // Each char is transformed by its position: indexes 0, 1 and 2 of every group of four are
        // XORed with fixed constants and index 3 is inverted.
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x53072));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x59fa7adb));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0x13550c8d));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }

}
