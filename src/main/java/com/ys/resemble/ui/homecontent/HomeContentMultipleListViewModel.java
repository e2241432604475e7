/*
 * Holds the state of one home-page content list: it fetches paged entries for a module id, turns
 * each entry into an item view model, and exposes them through items with a layout picked per item
 * type. Startup goes through loadCache, which shows a stored first page after a short delay and
 * then refreshes from the network, or calls loadData directly when nothing is stored. loadData
 * resets or advances page, stores the first page under a key built from moduleId, and drives the
 * loading and empty flags plus the clear, finish and end-of-list events. requestChangeVideos swaps
 * the videos inside one block without touching the rest of the list.
 */
package com.ys.resemble.ui.homecontent;

import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import app.codec3.RxTransformers;
import app.home.item.BlockHotItemViewModel;
import app.home.item.BlockSlideItemViewModel;
import app.home.item.GalleryItemViewModel;
import app.home.item.HomeBlockItem;
import app.home.item.HomeRecommendBlockItem;
import app.home.item.HomeVideoItem3;
import app.home.item.NoTitleItemViewModel;
import app.account.AccountUtils;
import app.common.core.util.CacheUtils;
import app.common.core.util.RetryWhenHandler;


import com.wholepoint.wpfilms.R;
import com.ys.resemble.data.AppRepository;
import com.ys.resemble.entity.BlockListEntry;
import com.ys.resemble.entity.HomeMultipleEntry;
import com.ys.resemble.entity.RecommandVideosEntity;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import app.ui.viewmodel.HomeItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import app.ui.toast.ToastUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.NetworkUtil;

public class HomeContentMultipleListViewModel extends BaseViewModel<AppRepository> {
    /**
     * Module whose content is loaded. It is sent with every list request and appended to the cache
     * key, so it should be set through setModuleId before loadCache or loadData run; otherwise 0
     * is used.
     */
    public int moduleId = 0;
    /**
     * Next page to request. loadData sets it to 1 on refresh and bumps it after each successful
     * response, so a value of 2 right after a success means the first page has just arrived.
     */
    public int page = 1;
    /**
     * Starts shown. It is cleared after a successful load, when cached items are displayed, or
     * when a failure leaves nothing to show.
     */
    public ObservableField<Boolean> loadingVisible = new ObservableField<>(true);
    public ObservableField<Boolean> emptyVisible = new ObservableField<>(false);
    /**
     * Fired before a refreshed first page is shown, and on any failure while page is still 1.
     */
    public SingleLiveEvent<Void> clearEvent = new SingleLiveEvent<>();
    /**
     * Fired when a successful response carries no entries and page is at least 2.
     */
    public SingleLiveEvent<Void> loadMoreEndEvent = new SingleLiveEvent<>();
    /**
     * Fired at the end of every list request, on success and on both failure paths.
     */
    public SingleLiveEvent<Void> finishLoadEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<RecommandVideosEntity> videoEvent = new SingleLiveEvent<>();
    /**
     * Entries read by loadCache. onError checks them to decide whether cached content is standing
     * in for page 1.
     */
    public List<HomeMultipleEntry> cachedEntries;
    /**
     * Item view models shown by the list. addItems appends to it, and refresh or a successful
     * refreshed load clears it.
     */
    public ObservableList<HomeItemViewModel> items;
    public ItemBinding<HomeItemViewModel> itemBinding;
    public BindingCommand refreshCommand;

    public HomeContentMultipleListViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
        new SingleLiveEvent<>();
        cachedEntries = new ArrayList<>();
        items = new ObservableArrayList<>();
        // Picks the item layout from the item's type
        itemBinding = ItemBinding.of(new OnItemBind<HomeItemViewModel>() {
            @Override
            public void onItemBind(ItemBinding binding, int position, HomeItemViewModel item) {
                // The item type is compared as text against one decoded string per layout. A type
                // that matches none gets no layout set here.
                String type = String.valueOf(item.getItemType());
                if (type.equals(decode("")
                        .intern())) {
                    // Every branch binds to the same variable id, 12, and differs only in the
                    // layout resource.
                    binding.set(12, R.layout.item_home_content_multiple_slide);
                } else if (type.equals(decode("")
                        .intern())) {
                    binding.set(12, R.layout.item_home_content_multiple_hot);
                } else if (type.equals(decode("")
                        .intern())) {
                    binding.set(12, R.layout.item_home_content_multiple_new);
                } else if (type.equals(decode("")
                        .intern())) {
                    binding.set(12, R.layout.item_home_content_multiple_category);
                } else if (type.equals(decode("")
                        .intern())) {
                    binding.set(12, R.layout.item_home_content_multiple_category_list);
                } else if (type.equals(decode("")
                        .intern())) {
                    binding.set(12, R.layout.item_home_content_multiple_gallery);
                } else if (type.equals(decode("")
                        .intern())) {
                    binding.set(12, R.layout.item_home_content_multiple_no_title);
                } else if (type.equals(decode("")
                        .intern())) {
                    binding.set(12, R.layout.item_home_content_multiple_special_list);
                }
            }

            // Rebuilds a string one character at a time. Positions 0, 1 and 2 of each group of
            // four are XORed with fixed constants and cut to 16 bits by the char cast. Position 3
            // is bit-inverted. Each nested class carries its own copy with different constants, so
            // the same input yields different text in each.
            private static String decode(String s) {
                StringBuilder builder = new StringBuilder();
                char[] cs = s.toCharArray();
                for (int i = 0; i < cs.length; i++) {
                    switch (i % 4) {
                        case 0:
                            {
                                builder.append((char) (cs[i] ^ 0x4c572));
                                break;
                            }
                        case 1:
                            {
                                builder.append((char) (cs[i] ^ 0x59d133b9));
                                break;
                            }
                        case 2:
                            {
                                builder.append((char) (cs[i] ^ 0x79be976d));
                                break;
                            }
                        default:
                            {
                                builder.append((char) ~cs[i]);
                                break;
                            }
                    }
                }
                return builder.toString();
            }
        });
        // Runs refresh each time the bound command executes.
        refreshCommand = new BindingCommand<>(() -> refresh());
    }

    /**
     * These static helpers let the anonymous observers below read and update this instance's
     * cached entries, page and subscriptions.
     */
    public static List cachedEntriesOf(HomeContentMultipleListViewModel model) {
        return model.cachedEntries;
    }

    /**
     * Both subscription helpers pass the Disposable to addSubscribe, the registration each request
     * in this class uses.
     */
    public static void addHomeListSubscription(HomeContentMultipleListViewModel model, Disposable disposable) {
        model.addSubscribe(disposable);
    }

    public static int pageOf(HomeContentMultipleListViewModel model) {
        return model.page;
    }

    public static int setPageOf(HomeContentMultipleListViewModel model, int page) {
        model.page = page;
        return page;
    }

    /**
     * Post-increment: it returns the page before the bump. For example, page 1 returns 1 and
     * leaves page at 2. loadData ignores the return value.
     */
    public static int incrementPage(HomeContentMultipleListViewModel model) {
        return model.page++;
    }

    public static void addChangeListSubscription(HomeContentMultipleListViewModel model, Disposable disposable) {
        model.addSubscribe(disposable);
    }

    /**
     * Full reload. Without network it only shows a centered toast and leaves the current items in
     * place.
     */
    private void refresh() {
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            ToastUtils.showCenter(decode("")
                    .intern());
            return;
        }
        // Triggers that AccountUtils.isFastClick flags are ignored. Otherwise the list is emptied
        // and the loading view shown before a page-1 request with fromCache false.
        if (!AccountUtils.isFastClick()) {
            items.clear();
            emptyVisible.set(false);
            loadingVisible.set(true);
            loadData(true, false);
        }
    }

    // Replaces the videos of a block with a new batch and records their ids on the block
    public void requestChangeVideos(HomeBlockItem blockItem, int moduleId, ObservableList<HomeVideoItem3> videoItems, String videoIds, int itemType) {
        // The request map holds the module id, the fixed value 6 and the ids currently in the
        // block, each under its own decoded key.
        Map map = new HashMap<>();
        map.put(decode("").intern(), moduleId);
        map.put(decode("").intern(), 6);
        map.put(decode("").intern(), videoIds);
        // The request is retried through RetryWhenHandler and passed through applySchedulers and
        // handleErrors before the observer below receives the result.
        model.requestHomeModuleChangeVideoList(map).retryWhen(new RetryWhenHandler()).compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors).subscribe(new SingleObserver<BaseResponse<List<RecommandVideosEntity>>>() {
            @Override
            public void onSuccess(BaseResponse<List<RecommandVideosEntity>> response) {
                // A failed, null or empty result keeps the current videos and ids unchanged.
                if (response.isOk() && response.getResult() != null && response.getResult().size() > 0) {
                    videoItems.clear();
                    blockItem.videoIds = "";
                    // Ids are joined in response order, with a decoded separator after every id
                    // but the last. For ids 4, 7 and 9 the result is 4, separator, 7, separator,
                    // 9.
                    for (int i2 = 0; i2 < response.getResult().size(); i2++) {
                        if (i2 == response.getResult().size() - 1) {
                            blockItem.videoIds = blockItem.videoIds + response.getResult().get(i2).getId();
                        } else {
                            blockItem.videoIds = blockItem.videoIds + response.getResult().get(i2).getId() + decode("").intern();
                        }
                        // Each new video item receives this view model and the caller's itemType.
                        videoItems.add(new HomeVideoItem3(HomeContentMultipleListViewModel.this, response.getResult().get(i2), itemType));
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Registered with the view model the same way as the list request.
                HomeContentMultipleListViewModel.addChangeListSubscription(HomeContentMultipleListViewModel.this, disposable);
            }

            private static String decode(String s) {
                StringBuilder builder = new StringBuilder();
                char[] cs = s.toCharArray();
                for (int i = 0; i < cs.length; i++) {
                    switch (i % 4) {
                        case 0:
                            {
                                builder.append((char) (cs[i] ^ 0x3541c));
                                break;
                            }
                        case 1:
                            {
                                builder.append((char) (cs[i] ^ 0x581f01f4));
                                break;
                            }
                        case 2:
                            {
                                builder.append((char) (cs[i] ^ 0x1f49235e));
                                break;
                            }
                        default:
                            {
                                builder.append((char) ~cs[i]);
                                break;
                            }
                    }
                }
                return builder.toString();
            }

            // Errors are ignored, so the block keeps its previous videos.
            @Override
            public void onError(Throwable e) {}
        });
    }

    /**
     * Converts response or cached entries into item view models in list order and appends them
     * after the existing items. Type 1 with a non-empty block list becomes a slide item and type
     * 10 with a non-empty block list a hot item. Type 7 becomes a recommend block when is_title is
     * 0 and a titled block when it is 1. Type 6 becomes a gallery and type 9 a no-title item. Any
     * other entry is dropped, including type 1 or 10 with a null or empty block list.
     */
    public void addItems(List<HomeMultipleEntry> list, boolean fromCache) {
        List newItems = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == 1 && list.get(i).getBlock_list() != null
                    && list.get(i).getBlock_list().size() > 0) {
                List<BlockListEntry> blockList = list.get(i).getBlock_list();
                int entryModuleId = list.get(i).getModule_id();
                String s = decode("")
                        .intern();
                // Slide items take the entry's own module id and the fromCache flag.
                newItems.add(new BlockSlideItemViewModel(this, blockList, entryModuleId, fromCache, s));
            } else if (list.get(i).getType() == 10 && list.get(i).getBlock_list() != null
                    && list.get(i).getBlock_list().size() > 0) {
                List<BlockListEntry> blockList = list.get(i).getBlock_list();
                String s = decode("")
                        .intern();
                // Hot items take this view model's moduleId rather than the entry's, and no
                // fromCache flag.
                newItems.add(new BlockHotItemViewModel(this, blockList, s, moduleId));
            } else if (list.get(i).getType() == 7 && list.get(i).getIs_title() == 0) {
                HomeMultipleEntry entry = list.get(i);
                String s = decode("")
                        .intern();
                newItems.add(new HomeRecommendBlockItem(this, entry, s));
            } else if (list.get(i).getType() == 6) {
                HomeMultipleEntry entry = list.get(i);
                String s = decode("")
                        .intern();
                newItems.add(new GalleryItemViewModel(this, entry, s));
            } else if (list.get(i).getType() == 7 && list.get(i).getIs_title() == 1) {
                HomeMultipleEntry entry = list.get(i);
                String s = decode("")
                        .intern();
                newItems.add(new HomeBlockItem(this, entry, s));
            } else if (list.get(i).getType() == 9) {
                HomeMultipleEntry entry = list.get(i);
                String s = decode("")
                        .intern();
                newItems.add(new NoTitleItemViewModel(this, entry, s));
            }
        }
        // Appending in one addAll call lets the observable list report the batch as a single
        // insertion.
        items.addAll(newItems);
    }

    /**
     * Startup path. It looks up the list stored under a decoded prefix plus moduleId. With a
     * non-empty list it shows those items after 500 ms and then refreshes from the network;
     * otherwise it requests page 1 at once.
     */
    public void loadCache(Handler handler) {
        List list = CacheUtils.getList(decode("")
                .intern() + moduleId, HomeMultipleEntry.class);
        cachedEntries = list;
        if (list != null && list.size() > 0) {
            // Page 2 marks the cached entries as page 1. The loadData(true, true) call below
            // resets page to 1 before requesting.
            page = 2;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    HomeContentMultipleListViewModel.this.loadingVisible.set(false);
                    // Cached items are shown with fromCache true. A successful refresh then clears
                    // them before adding the fresh page.
                    addItems(cachedEntries, true);
                    HomeContentMultipleListViewModel.this.loadData(true, true);
                    // This removes every pending callback and message on the caller's handler, not
                    // only this runnable.
                    handler.removeCallbacksAndMessages(null);
                }

                private static String decode(String s) {
                    StringBuilder builder = new StringBuilder();
                    char[] cs = s.toCharArray();
                    for (int i = 0; i < cs.length; i++) {
                        switch (i % 4) {
                            case 0:
                                {
                                    builder.append((char) (cs[i] ^ 0x4800d));
                                    break;
                                }
                            case 1:
                                {
                                    builder.append((char) (cs[i] ^ 0x588e0a4f));
                                    break;
                                }
                            case 2:
                                {
                                    builder.append((char) (cs[i] ^ 0xed783ec1));
                                    break;
                                }
                            default:
                                {
                                    builder.append((char) ~cs[i]);
                                    break;
                                }
                        }
                    }
                    return builder.toString();
                }
            }, 500L);
        } else {
            // No cache: load page 1 from the network with fromCache false, keeping the loading
            // view until it answers.
            loadData(true, false);
        }
    }

    /**
     * isRefresh restarts at page 1. fromCache matters only on failure, where it lets cached page-1
     * content count as already loaded.
     */
    public void loadData(boolean isRefresh, boolean fromCache) {
        if (isRefresh) {
            page = 1;
        }
        Map map = new HashMap<>();
        map.put(decode("").intern(), moduleId);
        map.put(decode("").intern(), page);
        // The token is added only when the login type is 8.
        if (AccountUtils.getLoginType() == 8) {
            String s = AccountUtils.getToken();
            map.put(decode("").intern(), s);
        }
        model.requestHomRecommendeMultipleVideoList(map).retryWhen(new RetryWhenHandler()).compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors).subscribe(new SingleObserver<BaseResponse<List<HomeMultipleEntry>>>() {
            @Override
            public void onSuccess(BaseResponse<List<HomeMultipleEntry>> response) {
                // A response that is not ok takes the failure path through onError(null); onError
                // never reads its Throwable.
                if (response.isOk()) {
                    // On refresh, old items, including any cached ones, are cleared only once a
                    // successful response arrives. A failed refresh does not clear items.
                    if (isRefresh) {
                        HomeContentMultipleListViewModel.this.items.clear();
                        HomeContentMultipleListViewModel.this.clearEvent.call();
                    }
                    HomeContentMultipleListViewModel.this.loadingVisible.set(false);
                    HomeContentMultipleListViewModel.this.emptyVisible.set(false);
                    // After this bump, a refresh that started at page 1 leaves page at 2, which
                    // the checks below treat as the first page.
                    HomeContentMultipleListViewModel.incrementPage(HomeContentMultipleListViewModel.this);
                    if (response.getResult() != null && response.getResult().size() > 0) {
                        HomeContentMultipleListViewModel.this.addItems(response.getResult(), false);
                        // Only the first page is cached, under the same key loadCache reads.
                        if (HomeContentMultipleListViewModel.pageOf(HomeContentMultipleListViewModel.this) == 2) {
                            CacheUtils.putList(decode("")
                                    .intern() + HomeContentMultipleListViewModel.this.moduleId, response.getResult());
                        }
                    } else {
                        // An empty first page shows the empty view. An empty page with page at 2
                        // or beyond also signals the end of loading.
                        if (HomeContentMultipleListViewModel.pageOf(HomeContentMultipleListViewModel.this) == 2) {
                            HomeContentMultipleListViewModel.this.emptyVisible.set(true);
                            HomeContentMultipleListViewModel.this.loadingVisible.set(false);
                        }
                        if (HomeContentMultipleListViewModel.pageOf(HomeContentMultipleListViewModel.this) >= 2) {
                            HomeContentMultipleListViewModel.this.loadMoreEndEvent.call();
                        }
                    }
                    HomeContentMultipleListViewModel.this.finishLoadEvent.call();
                } else {
                    onError(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Example: a cold start with a stored list calls loadData(true, true). If that
                // fails, page is still 1, so the clear event fires and page is set to 2, and the
                // next load-more asks for page 2 after the cached page 1.
                List cached = HomeContentMultipleListViewModel.cachedEntriesOf(HomeContentMultipleListViewModel.this);
                if (HomeContentMultipleListViewModel.pageOf(HomeContentMultipleListViewModel.this) == 1) {
                    HomeContentMultipleListViewModel.this.clearEvent.call();
                }
                if (HomeContentMultipleListViewModel.pageOf(HomeContentMultipleListViewModel.this) == 1
                        && cached != null && cached.size() > 0 && fromCache) {
                    HomeContentMultipleListViewModel.setPageOf(HomeContentMultipleListViewModel.this, 2);
                }
                HomeContentMultipleListViewModel.this.finishLoadEvent.call();
                // The empty view appears only when page 1 failed with no cached entries and no
                // items on screen.
                if (HomeContentMultipleListViewModel.pageOf(HomeContentMultipleListViewModel.this) == 1
                        && (cached == null || cached.size() == 0)
                        && HomeContentMultipleListViewModel.this.items.size() == 0) {
                    HomeContentMultipleListViewModel.this.loadingVisible.set(false);
                    HomeContentMultipleListViewModel.this.emptyVisible.set(true);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                HomeContentMultipleListViewModel.addHomeListSubscription(HomeContentMultipleListViewModel.this, disposable);
            }

            private static String decode(String s) {
                StringBuilder builder = new StringBuilder();
                char[] cs = s.toCharArray();
                for (int i = 0; i < cs.length; i++) {
                    switch (i % 4) {
                        case 0:
                            {
                                builder.append((char) (cs[i] ^ 0x2f1f7));
                                break;
                            }
                        case 1:
                            {
                                builder.append((char) (cs[i] ^ 0x56d89b69));
                                break;
                            }
                        case 2:
                            {
                                builder.append((char) (cs[i] ^ 0x13dacf27));
                                break;
                            }
                        default:
                            {
                                builder.append((char) ~cs[i]);
                                break;
                            }
                    }
                }
                return builder.toString();
            }
        });
    }

    /**
     * Sets the module used by later requests and cache keys. Items already loaded are not
     * reloaded.
     */
    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    /**
     * Outer-class copy of the string rebuilder. It serves the request keys, cache-key prefixes,
     * the toast text and the strings passed to item constructors.
     */
    private static String decode(String s) {
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    {
                        builder.append((char) (cs[i] ^ 0x4ede8));
                        break;
                    }
                case 1:
                    {
                        builder.append((char) (cs[i] ^ 0x59dfa880));
                        break;
                    }
                case 2:
                    {
                        builder.append((char) (cs[i] ^ 0xae538344));
                        break;
                    }
                default:
                    {
                        builder.append((char) ~cs[i]);
                        break;
                    }
            }
        }
        return builder.toString();
    }
}
