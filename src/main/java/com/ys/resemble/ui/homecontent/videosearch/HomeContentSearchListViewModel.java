/*
 * Runs a paged video search and exposes its results to data-bound views as item view models,
 * loading flags and one-shot events. loadData builds the query map, calls the repository, and
 * passes each response through parseResponse, which turns entries into typed item models and
 * advances page, before onSuccess or onError sets the flags. The page counter is shared by
 * loadData, parseResponse and onSuccess, so a call with isClean true must start a new search
 * before load-more calls continue it. The bound commands only raise events or reset flags, and the
 * view answers them by calling loadData again.
 */
package com.ys.resemble.ui.homecontent.videosearch;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import app.codec3.RxTransformers;
import app.main.common.ui.home.item.ComicItemViewModel;
import app.main.common.ui.home.item.MovieItemViewModel;
import app.main.common.ui.home.item.RecommendItemViewModel;
import app.main.common.ui.home.item.TvItemViewModel;
import app.main.common.ui.home.item.VarietyItemViewModel;
import app.account.AccountUtils;
import app.common.core.util.RetryWhenHandler;


import com.wholepoint.wpfilms.R;
import com.ys.resemble.data.AppRepository;
import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.entity.VideoBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import app.ui.viewmodel.HomeItemViewModel;
import app.ui.toast.ToastUtils;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.NetworkUtil;

/**
 * Holds the list state for one search screen; items is appended by each successful response and
 * emptied only when a clean load parses an OK response.
 */
public class HomeContentSearchListViewModel extends BaseViewModel<AppRepository> {
    public ObservableBoolean showEmpty = new ObservableBoolean(false);
    public ObservableBoolean showError = new ObservableBoolean(false);
    /**
     * Starts true so the first screen shows loading before any response arrives; cleared on both
     * success and error.
     */
    public ObservableBoolean isLoading = new ObservableBoolean(true);
    /**
     * Set when results look exhausted, and cleared only through resetNoMoreCommand.
     */
    public ObservableBoolean hasNoMore = new ObservableBoolean(false);

    //加载更多事件
    public SingleLiveEvent<Void> loadMoreEvent = new SingleLiveEvent<>();
    //清空影片列表数据事件
    public SingleLiveEvent<Void> clearListEvent = new SingleLiveEvent<>();
    //无搜索结果事件
    public SingleLiveEvent<Void> emptyEvent = new SingleLiveEvent<>();
    //加载完成事件
    public SingleLiveEvent<Void> loadCompleteEvent = new SingleLiveEvent<>();
    //登录事件
    public SingleLiveEvent<Void> reloadEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<RecommandVideosEntity> recommendEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<VideoBean> videoEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<RecommandVideosEntity> entityEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<RecommandVideosEntity> listEntityEvent = new SingleLiveEvent<>();

    /**
     * Mixed list of movie, TV, variety and comic item models, in response order across pages.
     */
    public ObservableList<HomeItemViewModel> items = new ObservableArrayList<>();

    /**
     * Picks a layout per item by comparing its item type as a string; an item matching no branch
     * gets no layout set on the binding.
     */
    public ItemBinding<HomeItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<HomeItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, HomeItemViewModel item) {
            if (String.valueOf(item.getItemType()).equals(decodeTypeString("").intern())) {
                itemBinding.set(12, R.layout.item_home_content_search_movie);
            } else if (String.valueOf(item.getItemType()).equals(decodeTypeString("").intern())) {
                itemBinding.set(12, R.layout.item_home_content_search_tv);
            } else if (String.valueOf(item.getItemType()).equals(decodeTypeString("").intern())) {
                itemBinding.set(12, R.layout.item_home_content_search_variety);
            } else if (String.valueOf(item.getItemType()).equals(decodeTypeString("").intern())) {
                itemBinding.set(12, R.layout.item_home_content_search_comic);
            }
        }

        //解码条目类型字符串
        private String decodeTypeString(String encoded) {
            // Output has the same length as the input; each char is transformed by a rule chosen
            // from its index modulo 4.
            StringBuilder sb = new StringBuilder();
            char[] chars = encoded.toCharArray();
            for (int index = 0; index < chars.length; index++) {
                switch (index % 4) {
                    case 0:
                        sb.append((char) (chars[index] ^ 0x46a4a));
                        break;
                    case 1:
                        sb.append((char) (chars[index] ^ 0x5882227f));
                        break;
                    case 2:
                        sb.append((char) (chars[index] ^ 0xbc17dbc2));
                        break;
                    default:
                        sb.append((char) ~chars[index]);
                        break;
                }
            }
            return sb.toString();
        }
    });

    /**
     * Recommendation list, bound below to a single layout for every entry.
     */
    public ObservableList<RecommendItemViewModel> recommendItems = new ObservableArrayList<>();

    public ItemBinding<RecommendItemViewModel> recommendItemBinding = ItemBinding.of(new OnItemBind<RecommendItemViewModel>() {

        @Override
        public void onItemBind(ItemBinding itemBinding, int position, RecommendItemViewModel item) {
            itemBinding.set(12, R.layout.item_home_content_search_recommend_list);
        }
    });

    //检测网络与登录的命令
    public BindingCommand retryCommand = new BindingCommand<>(() -> {
        checkNetworkAndLoad();
    });

    //加载更多的命令
    public BindingCommand loadMoreCommand = new BindingCommand<>(() -> {
        loadMore();
    });

    //重置没有更多数据状态的命令
    public BindingCommand resetNoMoreCommand = new BindingCommand<>(() -> {
        resetNoMore();
    });

    /**
     * Next page to request; set to 1 by a clean load and advanced only in parseResponse after an
     * OK response.
     */
    public int page = 1;

    public HomeContentSearchListViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    /**
     * Runs inside the stream's map step, so it changes view state (clearing items, advancing page)
     * before onSuccess receives the converted list.
     */
    private BaseResponse<List<HomeItemViewModel>> parseResponse(boolean isClean, String keyList, BaseResponse<List<RecommandVideosEntity>> response) throws Exception {
        BaseResponse<List<HomeItemViewModel>> baseResponse = new BaseResponse<>();
        // A non-OK response leaves the result unset and page unchanged, so a retry asks for the
        // same page.
        if (response.isOk()) {
            //解析后赋值给新对象并返回
            if (isClean) {
                items.clear();
                clearListEvent.call();
            }
            List<HomeItemViewModel> itemViewModels = new ArrayList<>();
            if (response.getResult() != null && response.getResult().size() > 0) {
                for (int i = 0; i < response.getResult().size(); i++) {
                    // Type_pid selects the item model: 1 movie, 2 TV, 3 variety, 4 comic; any
                    // other value is dropped, so the returned list can be shorter than the
                    // response.
                    if (response.getResult().get(i).getType_pid() == 1) {
                        itemViewModels.add(new MovieItemViewModel(this, response.getResult().get(i), decodeString("").intern(), keyList));
                    } else if (response.getResult().get(i).getType_pid() == 2) {
                        itemViewModels.add(new TvItemViewModel(this, response.getResult().get(i), decodeString("").intern(), keyList));
                    } else if (response.getResult().get(i).getType_pid() == 3) {
                        itemViewModels.add(new VarietyItemViewModel(this, response.getResult().get(i), decodeString("").intern(), keyList));
                    } else if (response.getResult().get(i).getType_pid() == 4) {
                        itemViewModels.add(new ComicItemViewModel(this, response.getResult().get(i), decodeString("").intern(), keyList));
                    }
                }
            }
            // Advances even when the result is empty, so after the first OK page page is 2, which
            // onSuccess uses to tell an empty first page apart.
            page++;
            baseResponse.setResult(itemViewModels);
        }
        return baseResponse;
    }

    /**
     * Without network it only shows a toast and leaves the error state up; otherwise it resets the
     * flags and lets the view reload through reloadEvent.
     */
    private void checkNetworkAndLoad() {
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            ToastUtils.showCenter(decodeString("").intern());
            return;
        }
        // Repeated taps that isFastClick flags are ignored, so one reload is raised per burst.
        if (!AccountUtils.isFastClick()) {
            showError.set(false);
            isLoading.set(true);
            reloadEvent.call();
        }
    }

    private void loadMore() {
        loadMoreEvent.call();
    }

    private void resetNoMore() {
        hasNoMore.set(false);
    }

    /**
     * Builds the query and subscribes; the Disposable is handed to addSubscribe so the base view
     * model owns the request.
     */
    public void loadData(boolean isClean, int channel, String keyList) {
        // A call made while page is 2 raises hasNoMore before the request is sent.
        if (page == 2) {
            if (!hasNoMore.get()) {
                hasNoMore.set(true);
            }
        }
        // A clean load restarts at page 1; parseResponse clears the old items only once the
        // response is OK.
        if (isClean) {
            page = 1;
        }
        Map<String, Object> params = new HashMap();
        params.put(decodeString("").intern(), keyList);
        // Channel 0 means no channel filter, so the key is left out.
        if (channel != 0) {
            params.put(decodeString("").intern(), channel);
        }
        params.put(decodeString("").intern(), page);
        // The token is sent only for login type 15.
        if (AccountUtils.getLoginType() == 15) {
            params.put(decodeString("").intern(), AccountUtils.getToken());
        }
        // Failures first go through RetryWhenHandler, and only what it lets through reaches
        // onError.
        model.getSearchList(params)
                .retryWhen(new RetryWhenHandler())
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .map(response -> {
                    return parseResponse(isClean, keyList, response);
                })
                .subscribe(new SingleObserver<BaseResponse<List<HomeItemViewModel>>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<List<HomeItemViewModel>> listBaseResponse) {
                        showError.set(false);
                        isLoading.set(false);
                        if (listBaseResponse.getResult() != null && listBaseResponse.getResult().size() > 0) {
                            showEmpty.set(false);
                            items.addAll(listBaseResponse.getResult());
                            // Marks the end when the list is still short and the page is not full:
                            // a first page of 3 gives items.size() 3 ≤ 4 and 3 < 20, so hasNoMore
                            // is set; a first page of 5 leaves it clear.
                            if (items.size() <= 4 && listBaseResponse.getResult().size() < 20) {
                                hasNoMore.set(true);
                            }
                        } else {
                            // Example: a clean search with no hits parses with page going 1 to 2,
                            // so showEmpty turns on; an empty load-more page leaves page at 3 or
                            // more and keeps existing items visible.
                            emptyEvent.call();
                            if (page == 2) {
                                showEmpty.set(true);
                            } else {
                                showEmpty.set(false);
                            }
                        }
                        loadCompleteEvent.call();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Hides the empty view so only the error view shows, and stops loading;
                        // page and items stay as they were, so retrying repeats the same request.
                        String message = decodeLogString("").intern() + e.toString();
                        Log.i(decodeLogString("").intern(), message);
                        showEmpty.set(false);
                        showError.set(true);
                        isLoading.set(false);
                    }

                    //解码日志字符串
                    private String decodeLogString(String encoded) {
                        // Same per-index-modulo-4 char transform as the other helpers, with its
                        // own constants.
                        StringBuilder sb = new StringBuilder();
                        char[] chars = encoded.toCharArray();
                        for (int index = 0; index < chars.length; index++) {
                            switch (index % 4) {
                                case 0:
                                    sb.append((char) (chars[index] ^ 0x51ffd));
                                    break;
                                case 1:
                                    sb.append((char) (chars[index] ^ 0x59eec706));
                                    break;
                                case 2:
                                    sb.append((char) (chars[index] ^ 0xe335a2eb));
                                    break;
                                default:
                                    sb.append((char) ~chars[index]);
                                    break;
                            }
                        }
                        return sb.toString();
                    }
                });
    }

    //解码字符串
    private static String decodeString(String encoded) {
        // Shared by parseResponse, checkNetworkAndLoad and loadData for keys and messages; output
        // length always matches input length.
        StringBuilder sb = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            switch (index % 4) {
                case 0:
                    sb.append((char) (chars[index] ^ 0x2b7e0));
                    break;
                case 1:
                    sb.append((char) (chars[index] ^ 0x56beb65f));
                    break;
                case 2:
                    sb.append((char) (chars[index] ^ 0xaf2e3f3e));
                    break;
                default:
                    sb.append((char) ~chars[index]);
                    break;
            }
        }
        return sb.toString();
    }
}
