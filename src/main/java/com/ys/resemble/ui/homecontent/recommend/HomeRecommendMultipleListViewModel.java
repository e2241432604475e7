/*
 * Backs the home recommend screen: it fills one observable list of item view models that a
 * RecyclerView binds, first from cached module data when there is some and then from the network.
 * loadCachedList shows any cached modules and then calls loadHomeList, whose success clears the
 * list, rebuilds it through buildItems and stores the result back in the cache; buildItems then
 * starts loadGussLikeList, which appends one guess-like item per returned video page by page. The
 * shared state is the items list, the two page counters and the loading/empty flags, and
 * SingleLiveEvents tell the view when a refresh or page load has finished. changeModuleVideos runs
 * on its own and replaces the videos inside one module's nested list.
 */
package com.ys.resemble.ui.homecontent.recommend;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import app.codec3.RxTransformers;
import app.video.core.ui.home.item.BlockListItemViewModel;
import app.video.core.ui.home.item.ChangeVideoItemViewModel;
import app.video.core.ui.home.item.GussLikeItemViewModel;
import app.video.core.ui.home.item.ModuleBannerItemViewModel;
import app.video.core.ui.home.item.ModuleFooterViewModel;
import app.video.core.ui.home.item.ModuleItemViewModel;
import app.video.core.ui.home.item.ModuleType11ViewModel;
import app.video.core.ui.home.item.ModuleType8ViewModel;
import app.account.AccountUtils;
import app.common.core.util.CacheUtils;
import app.common.core.util.RetryWhenHandler;


import com.wholepoint.wpfilms.R;
import com.ys.resemble.data.AppRepository;
import com.ys.resemble.entity.BlockListEntry;
import com.ys.resemble.entity.HomeMultipleEntry;
import com.ys.resemble.entity.RecommandVideosEntity;

import app.ui.viewmodel.HomeItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import app.ui.toast.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.NetworkUtil;

/**
 * Description: 首页推荐fragment的ViewModel
 */

public class HomeRecommendMultipleListViewModel extends BaseViewModel<AppRepository> {
    /**
     * Sent as a request parameter by loadHomeList; only setPage changes it.
     */
    public int page = 0;
    /**
     * Page number for the guess-like requests: loadGussLikeList resets it to 1 on refresh, and
     * every OK response moves it up by one, even when that page is empty.
     */
    public int pageIndex = 1;
    /**
     * Holds items.size() as of the last buildItems call; guess-like items appended later do not
     * update it.
     */
    public int itemCount = 0;

    /**
     * Starts true so the first load shows progress; it is cleared on every load outcome and set
     * again only by refresh.
     */
    public ObservableField<Boolean> loading = new ObservableField<>(true);
    public ObservableField<Boolean> empty = new ObservableField<>(false);

    /**
     * Raised after a successful refresh and after every failed home list request, so the view can
     * stop its pull-to-refresh animation either way.
     */
    public SingleLiveEvent<Void> finishRefreshEvent = new SingleLiveEvent<>();

    /**
     * Raised only when a guess-like page comes back empty and the page counter, already
     * incremented, is above 2.
     */
    public SingleLiveEvent<Void> noMoreEvent = new SingleLiveEvent<>();

    /**
     * Raised on every outcome of a guess-like request (OK, not OK or error), so the view can end
     * its load-more state.
     */
    public SingleLiveEvent<Void> guessLikeFinishedEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<RecommandVideosEntity> openVideoEvent = new SingleLiveEvent<>();

    /**
     * Raised by triggerRetry.
     */
    public SingleLiveEvent<Void> retryEvent = new SingleLiveEvent<>();

    /**
     * Filled only by loadCachedList from the cache; loadHomeList's error path reads it as the
     * offline fallback.
     */
    public List<HomeMultipleEntry> homeEntities = new ArrayList<>();

    //给RecyclerView添加ObservableList
    public ObservableList<HomeItemViewModel> items = new ObservableArrayList<>();
    //给RecyclerView添加ItemBinding
    public ItemBinding<HomeItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<HomeItemViewModel>() {
        // Chooses a layout by comparing the item's type, as a string, with a decoded string for
        // each layout, top to bottom; the first match wins and every layout binds through variable
        // id 12. If no branch matches, the binding is left unset in this call.
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, HomeItemViewModel homeItemViewModel) {
            //修改输出类型，通过条件类过滤布局
            String a = String.valueOf(homeItemViewModel.getItemType());
            if (a.equals(decryptItemType("").intern()))
                itemBinding.set(12, R.layout.item_home_recommend_multiple_slide);
            else if (a.equals(decryptItemType("").intern()))
                itemBinding.set(12, R.layout.item_home_recommend_multiple_hot);
            else if (a.equals(decryptItemType("").intern()))
                itemBinding.set(12, R.layout.item_home_recommend_multiple_new);
            else if (a.equals(decryptItemType("").intern()))
                itemBinding.set(12, R.layout.item_home_recommend_multiple_category);
            else if (a.equals(decryptItemType("").intern()))
                itemBinding.set(12, R.layout.item_home_recommend_multiple_multiple);
            else if (a.equals(decryptItemType("").intern()))
                itemBinding.set(12, R.layout.item_home_recommend_multiple_gusslike);
            else if (a.equals(decryptItemType("").intern()))
                itemBinding.set(12, R.layout.item_home_recommend_multiple_gusslike_title);
            else if (a.equals(decryptItemType("").intern()))
                itemBinding.set(12, R.layout.item_home_recommend_multiple_gusslike_horization);
        }

        // Decodes a string one char at a time: the index modulo 4 picks an XOR constant for
        // positions 0 to 2, and position 3 takes the bitwise complement. The cast to char keeps
        // only the low 16 bits, and the output has the same length as the input.
        private String decryptItemType(String rawString) {
            StringBuilder mString = new StringBuilder();
            char[] c = rawString.toCharArray();
            for (int i = 0; i < c.length; i++) {
                switch (i % 4) {
                    case 0:
                        mString.append((char) (c[i] ^ 0x3a22e));
                        break;
                    case 1:
                        mString.append((char) (c[i] ^ 0x583b30be));
                        break;
                    case 2:
                        mString.append((char) (c[i] ^ 0xdcd3dd3c));
                        break;
                    default:
                        mString.append((char) (~c[i]));
                        break;
                }
            }
            return mString.toString();
        }
    });

    /**
     * Keeps the repository as the model that every request below goes through.
     */
    public HomeRecommendMultipleListViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    //下拉刷新
    public BindingCommand refreshCommand = new BindingCommand<>(() -> {
        refresh();
    });

    /**
     * Without a network connection it shows a toast and leaves the current list in place.
     * AccountUtils.isFastClick filters out repeated triggers. A real refresh resets both flags,
     * empties the list and reloads with isRefresh set, so the success path clears it again before
     * rebuilding.
     */
    private void refresh() {
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            ToastUtils.showCenter(decryptString("").intern());
            return;
        }
        if (!AccountUtils.isFastClick()) {
            empty.set(false);
            loading.set(true);
            items.clear();
            loadHomeList(true, true);
        }
    }

    //触发重新加载
    public void triggerRetry() {
        // Leaves the retry itself to whoever observes retryEvent.
        retryEvent.call();
    }

    //构建数据
    public void buildItems(List<HomeMultipleEntry> homeEntities, boolean isCache) {
        // Builds into a local list and adds it with one addAll, so the observable list sends one
        // insertion. It only appends; callers clear items first when they want a replacement. Type
        // 1 needs a non-empty block list, types 6, 7, 8 and 11 each map to their own view model,
        // and any other type is skipped. For example, entries of types 1 with an empty block list,
        // 6 and 3 add only the banner plus the footer, two items. The footer is always added last,
        // and only network data (isCache false) goes on to load the guess-like list.
        List<HomeItemViewModel> entities = new ArrayList<>();
        for (int i = 0; i < homeEntities.size(); i++) {
            if (homeEntities.get(i).getType() == 1 && homeEntities.get(i).getBlock_list() != null && homeEntities.get(i).getBlock_list().size() > 0) {
                List<BlockListEntry> mBlockEntities = homeEntities.get(i).getBlock_list();
                BlockListItemViewModel slideBlockViewModel = new BlockListItemViewModel(this, mBlockEntities, homeEntities.get(i).getModule_id(), isCache, decryptString("").intern());
                entities.add(slideBlockViewModel);
            } else if (homeEntities.get(i).getType() == 6) {
                ModuleBannerItemViewModel blockViewModel = new ModuleBannerItemViewModel(this, homeEntities.get(i), decryptString("").intern());
                entities.add(blockViewModel);
            } else if (homeEntities.get(i).getType() == 7) {
                ModuleItemViewModel blockViewModel = new ModuleItemViewModel(this, homeEntities.get(i), decryptString("").intern());
                entities.add(blockViewModel);
            } else if (homeEntities.get(i).getType() == 8) {
                ModuleType8ViewModel blockViewModel = new ModuleType8ViewModel(this, homeEntities.get(i), decryptString("").intern());
                entities.add(blockViewModel);
            } else if (homeEntities.get(i).getType() == 11) {
                ModuleType11ViewModel blockViewModel = new ModuleType11ViewModel(this, homeEntities.get(i), decryptString("").intern());
                entities.add(blockViewModel);
            }
        }
        ModuleFooterViewModel footerViewModel = new ModuleFooterViewModel(this, decryptString("").intern());
        entities.add(footerViewModel);
        items.addAll(entities);
        itemCount = items.size();
        if (!isCache) {
            loadGussLikeList(true);
        }
    }

    /**
     * 加载首页缓存数据
     */
    public void loadCachedList() {
        // If the cache has at least one entry, it is shown right away and the spinner is hidden.
        // The network request is sent in every case, with isRefresh true, so a successful response
        // clears the cached items and replaces them.
        homeEntities = CacheUtils.getList(decryptString("").intern(), HomeMultipleEntry.class);
        if (homeEntities != null && homeEntities.size() > 0) {
            loading.set(false);
            buildItems(homeEntities, true);
        }
        loadHomeList(true, true);
    }

    /**
     * 加载首页数据
     */
    public void loadHomeList(boolean isRefresh, boolean isEmpty) {
        // The page field, two fixed values and, for login type 8 only, the user id go into the
        // request parameters.
        Map<String, Object> params = new HashMap<>();
        params.put(decryptString("").intern(), page);
        params.put(decryptString("").intern(), 100);
        params.put(decryptString("").intern(), 1);
        if (AccountUtils.getLoginType() == 8) {
            String userId = AccountUtils.getUserId();
            params.put(decryptString("").intern(), userId);
        }
        // The retry handler is applied before scheduling and error mapping. The subscription is
        // handed to the view model's addSubscribe through the static helper.
        model.requestHomRecommendeMultipleVideoList(params)
                .retryWhen(new RetryWhenHandler())
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<List<HomeMultipleEntry>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addRecommendSubscription(HomeRecommendMultipleListViewModel.this, d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<HomeMultipleEntry>> response) {
                        //处理网络请求结果
                        if (response.isOk() && response.getResult().size() > 0) {
                            // Clearing here, before buildItems appends, keeps cached modules from
                            // being shown twice next to the fresh ones.
                            if (isRefresh) {
                                items.clear();
                                finishRefreshEvent.call();
                            }
                            loading.set(false);
                            empty.set(false);
                            buildItems(response.getResult(), false);
                            List<HomeMultipleEntry> recommandVideosEntities = response.getResult();
                            // Saves the fresh modules for the next loadCachedList.
                            CacheUtils.putList(decryptHomeString("").intern(), recommandVideosEntities);
                        } else {
                            loading.set(false);
                            empty.set(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        //处理请求失败
                        if (!NetworkUtil.isNetworkAvailable(BaseApplication.getInstance())) {
                            ToastUtils.showCenter(decryptHomeString("").intern());
                        }
                        finishRefreshEvent.call();
                        // Fallback order: with no cached entries and isEmpty set, the empty state
                        // is shown. Otherwise, if nothing is on screen, the cache is rebuilt with
                        // isCache true, so no guess-like request follows. If items are already
                        // showing, for example cached modules from loadCachedList, they are left
                        // as they are.
                        List cachedEntities = getHomeEntities(HomeRecommendMultipleListViewModel.this);
                        if ((cachedEntities == null || cachedEntities.size() == 0) && isEmpty) {
                            loading.set(false);
                            empty.set(true);
                        } else if (items.isEmpty()) {
                            loading.set(false);
                            buildItems(cachedEntities, true);
                        }
                    }

                    // Same per-position XOR and complement scheme as decryptItemType, with this
                    // observer's own constants.
                    private String decryptHomeString(String rawString) {
                        StringBuilder mString = new StringBuilder();
                        char[] c = rawString.toCharArray();
                        for (int i = 0; i < c.length; i++) {
                            switch (i % 4) {
                                case 0:
                                    mString.append((char) (c[i] ^ 0x226c1));
                                    break;
                                case 1:
                                    mString.append((char) (c[i] ^ 0x5690eb86));
                                    break;
                                case 2:
                                    mString.append((char) (c[i] ^ 0x107b15f7));
                                    break;
                                default:
                                    mString.append((char) (~c[i]));
                                    break;
                            }
                        }
                        return mString.toString();
                    }
                });
    }

    /**
     * 添加首页推荐的订阅
     */
    public static void addRecommendSubscription(HomeRecommendMultipleListViewModel viewModel, Disposable disposable) {
        // Static helper that passes the disposable to addSubscribe for the given view model.
        viewModel.addSubscribe(disposable);
    }

    /**
     * Static read of the guess-like page counter.
     */
    public static int getPageIndex(HomeRecommendMultipleListViewModel viewModel) {
        return viewModel.pageIndex;
    }

    /**
     * Post-increment, so it returns the old value: with pageIndex 1 it returns 1 and leaves the
     * field at 2.
     */
    public static int increasePageIndex(HomeRecommendMultipleListViewModel viewModel) {
        return viewModel.pageIndex++;
    }

    /**
     * With isRefresh false, the current pageIndex is requested as it is, so repeated calls walk
     * forward only as far as OK responses have advanced the counter.
     */
    public void loadGussLikeList(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put(decryptString("").intern(), pageIndex);
        model.requestHomRecommendeMultipleGussLikeList(params)
                .retryWhen(new RetryWhenHandler())
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<List<RecommandVideosEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addGussLikeSubscription(HomeRecommendMultipleListViewModel.this, d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<RecommandVideosEntity>> response) {
                        //处理网络请求结果
                        if (response.isOk()) {
                            // The counter advances on any OK response, before the result is
                            // checked, so an empty page still moves it forward.
                            increasePageIndex(HomeRecommendMultipleListViewModel.this);
                            if (response.getResult() != null && response.getResult().size() > 0) {
                                // Each video is added on its own, after whatever items are already
                                // in the list, footer included, and each add sends its own list
                                // change.
                                for (int i = 0; i < response.getResult().size(); i++) {
                                    GussLikeItemViewModel itemViewModel = new GussLikeItemViewModel(HomeRecommendMultipleListViewModel.this, response.getResult().get(i), decryptGuessString("").intern());
                                    items.add(itemViewModel);
                                }
                            } else {
                                // Worked example: after a refresh, an empty page 1 makes the
                                // counter 2, which is not above 2, so no no-more event. An empty
                                // page 2 makes it 3, and the event fires.
                                if (getPageIndex(HomeRecommendMultipleListViewModel.this) > 2) {
                                    noMoreEvent.call();
                                }
                            }
                            guessLikeFinishedEvent.call();
                        } else {
                            guessLikeFinishedEvent.call();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        //处理请求失败
                        guessLikeFinishedEvent.call();
                    }

                    // Same decoding scheme again, with its own constants.
                    private String decryptGuessString(String rawString) {
                        StringBuilder mString = new StringBuilder();
                        char[] c = rawString.toCharArray();
                        for (int i = 0; i < c.length; i++) {
                            switch (i % 4) {
                                case 0:
                                    mString.append((char) (c[i] ^ 0x307fb));
                                    break;
                                case 1:
                                    mString.append((char) (c[i] ^ 0x56daf842));
                                    break;
                                case 2:
                                    mString.append((char) (c[i] ^ 0x15e19917));
                                    break;
                                default:
                                    mString.append((char) (~c[i]));
                                    break;
                            }
                        }
                        return mString.toString();
                    }
                });
    }

    /**
     * Static helper that passes the guess-like subscription to addSubscribe.
     */
    public static void addGussLikeSubscription(HomeRecommendMultipleListViewModel viewModel, Disposable disposable) {
        viewModel.addSubscribe(disposable);
    }

    /**
     * Returns the field as loadCachedList left it, as a raw List, or the initial empty list if the
     * cache was never read.
     */
    public static List getHomeEntities(HomeRecommendMultipleListViewModel viewModel) {
        return viewModel.homeEntities;
    }

    /**
     * 进行模块中视频的更换
     */
    public void changeModuleVideos(ModuleItemViewModel moduleType, int count, ObservableList<ChangeVideoItemViewModel> itemViewModels, String moduleId, int spanSizes) {
        // Sends the caller's count, a fixed 6 and the module id. Unlike the other two requests, no
        // retry handler is applied here.
        Map<String, Object> params = new HashMap<>();
        params.put(decryptString("").intern(), count);
        params.put(decryptString("").intern(), 6);
        params.put(decryptString("").intern(), moduleId);
        model.requestHomeModuleChangeVideoList(params)
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<List<RecommandVideosEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<RecommandVideosEntity>> response) {
                        //处理网络请求结果
                        if (response.isOk() && response.getResult() != null && response.getResult().size() > 0) {
                            itemViewModels.clear();
                            // videoIds is rebuilt from scratch, so ids from the previous batch
                            // never carry over.
                            moduleType.videoIds = "";
                            for (int i = 0; i < response.getResult().size(); i++) {
                                // The separator goes after every id but the last: ids 4, 9 and 12
                                // give "4", separator, "9", separator, "12", with none at the end.
                                if (i == response.getResult().size() - 1) {
                                    moduleType.videoIds += response.getResult().get(i).getId();
                                } else {
                                    moduleType.videoIds += response.getResult().get(i).getId() + decryptSeparator("").intern();
                                }

                                // Every new item gets the caller's span size, so all videos in the
                                // module share one grid span.
                                ChangeVideoItemViewModel videoItemViewModel = new ChangeVideoItemViewModel(HomeRecommendMultipleListViewModel.this, response.getResult().get(i), spanSizes);
                                itemViewModels.add(videoItemViewModel);
                            }
                        }
                    }

                    // Decodes the separator used above, with the same per-position XOR and
                    // complement scheme and its own constants.
                    private String decryptSeparator(String rawString) {
                        StringBuilder mString = new StringBuilder();
                        char[] c = rawString.toCharArray();
                        for (int i = 0; i < c.length; i++) {
                            switch (i % 4) {
                                case 0:
                                    mString.append((char) (c[i] ^ 0x4715c));
                                    break;
                                case 1:
                                    mString.append((char) (c[i] ^ 0x588c8fa5));
                                    break;
                                case 2:
                                    mString.append((char) (c[i] ^ 0xebc4c69b));
                                    break;
                                default:
                                    mString.append((char) (~c[i]));
                                    break;
                            }
                        }
                        return mString.toString();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }


    /**
     * Takes effect on the next loadHomeList call; nothing is reloaded here.
     */
    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Shared static decoder for request keys, toast text, module labels and the cache key read by
     * loadCachedList. Each char is XORed with a constant chosen by its index modulo 4, and every
     * fourth char is complemented instead.
     */
    private static String decryptString(String rawString) {
        StringBuilder mString = new StringBuilder();
        char[] c = rawString.toCharArray();
        for (int i = 0; i < c.length; i++) {
            switch (i % 4) {
                case 0:
                    // This constant is written in decimal, unlike the hex ones, and only its low
                    // 16 bits affect the result.
                    mString.append((char) (c[i] ^ 84257));
                    break;
                case 1:
                    mString.append((char) (c[i] ^ 0x32d89d8));
                    break;
                case 2:
                    mString.append((char) (c[i] ^ 0x654f0657));
                    break;
                default:
                    mString.append((char) (~c[i]));
                    break;
            }
        }
        return mString.toString();
    }

}
