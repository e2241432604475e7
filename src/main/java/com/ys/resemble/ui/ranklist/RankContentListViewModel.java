/*
 * Holds the paged ranking list for one category. loadCache either shows a cached list or calls
 * requestRankList, which fetches a page from the repository and passes its entries to appendItems,
 * which wraps them in item view models and adds them to items. The response also sets the loading,
 * empty and no-more flags. The shared page counter is reset to 1 on refresh and incremented after
 * each ok response, so a value of 2 right after a response means the first page has just arrived.
 * The SingleLiveEvent fields tell the view when to end its refresh or load-more indicators.
 */
package com.ys.resemble.ui.ranklist;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import app.codec3.RxTransformers;
import app.common.core.ui.rank.RankItemViewModel;
import app.account.AccountUtils;
import app.common.core.util.CacheUtils;
import app.common.core.util.RetryWhenHandler;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.data.AppRepository;
import com.ys.resemble.entity.RankVideoEntry;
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

public class RankContentListViewModel extends BaseViewModel<AppRepository> {
    /**
     * Sent as a request parameter and appended to the cache key, so each category has its own
     * cache entry; it must be set through setCategoryId before loadCache runs.
     */
    public int categoryId = 1;
    /**
     * Number of the next page to request: 1 before any data, then one past the last page received.
     */
    public int page = 1;
    /**
     * Starts true so the loading view shows until the first data arrives or the first request
     * fails.
     */
    public ObservableField<Boolean> loading = new ObservableField<>(true);
    public ObservableField<Boolean> showNoMore = new ObservableField<>(false);
    //是否数据为空
    public ObservableField<Boolean> showEmpty = new ObservableField<>(false);
    public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> finishRefresh = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> loadMoreEndEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> finishLoadMore = new SingleLiveEvent<>();
    public SingleLiveEvent<RecommandVideosEntity> selectedVideoEvent = new SingleLiveEvent<>();
    /**
     * Filled only by loadCache from the cache; onError reads it so that a failed first page over a
     * non-empty cached list does not switch to the empty state.
     */
    public List<RecommandVideosEntity> videoList = new ArrayList<>();
    public ObservableList<HomeItemViewModel> items = new ObservableArrayList<>();
    /**
     * Picks the row layout for each item and binds it to variable id 12.
     */
    public ItemBinding<HomeItemViewModel>  itemBinding = ItemBinding.of(new OnItemBind<HomeItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, HomeItemViewModel item) {
            // The numeric item type is turned into a string so it can be compared with the string
            // constants below; an item matching neither branch gets no layout set here.
            String itemType = String.valueOf(item.getItemType());
            // 12 is the data-binding variable id of the item layouts
            if (itemType.equals(decodeType("").intern())){
                itemBinding.set(12, R.layout.item_rank_content_multiple_first);
            }else if (itemType.equals(decodeType("").intern())){
                itemBinding.set(12, R.layout.item_rank_content_multiple_next);
            }
        }

        // decodes an obfuscated string constant
        private String decodeType(String s) {
            // Builds the result one char at a time by position mod 4: positions 0 to 2 are XORed
            // with a fixed mask, of which the char cast keeps only the low 16 bits, and position 3
            // is bitwise inverted.
            StringBuilder builder = new StringBuilder();
            char[] chars = s.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                switch (i % 4) {
                    case 0:
                        builder.append((char) (chars[i] ^ 0x3e33c));
                        break;
                    case 1:
                        builder.append((char) (chars[i] ^ 0x5855a57e));
                        break;
                    case 2:
                        builder.append((char) (chars[i] ^ 0x42d57960));
                        break;
                    default:
                        builder.append((char) ~chars[i]);
                        break;
                }
            }
            return builder.toString();
        }
    });
    /**
     * Bound to pull-to-refresh in the layout and runs refresh.
     */
    public BindingCommand refreshCommand = new BindingCommand<>(() -> refresh());

    public RankContentListViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    private void refresh() {
        // When offline it shows a toast and returns without touching any flag, so the list keeps
        // its current state.
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            ToastUtils.showCenter(decode("").intern());
            return;
        }
        // The request starts only when AccountUtils.isFastClick returns false, which keeps
        // repeated taps from starting overlapping page-1 requests.
        if (!AccountUtils.isFastClick()) {
            showEmpty.set(false);
            loading.set(true);
            requestRankList(true,true);
        }
    }

    /**
     * Runs after page has been incremented, so page-1 is the number of the page just received:
     * after the first response page is 2 and each entry gets page index 1, along with its index
     * and the batch size. isRefresh does not change what it does. All new rows are added with one
     * addAll call.
     */
    public void appendItems(List<RecommandVideosEntity> data, boolean isRefresh) {
        List<HomeItemViewModel> itemViewModels = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            RecommandVideosEntity recommendEntity = data.get(i);
            String promote = decode("").intern();
            itemViewModels.add(new RankItemViewModel(this, recommendEntity,promote,page-1,i,data.size()));
        }
        items.addAll(itemViewModels);
    }

    /**
     * 读取缓存
     */
    public void loadCache() {
        // The key is a constant prefix plus categoryId, for example prefix+3 for category 3.
        videoList = CacheUtils.getList(decode("").intern() + categoryId, RecommandVideosEntity.class);
        // A null or empty cache always leads to a network load of page 1.
        if (videoList != null && videoList.size() > 0) {
            // reload from the network when enabled and online, else show the cached list
            if (CacheUtils.isRefreshEnabled() && NetworkUtil.isNetworkAvailable(BaseApplication.getInstance())) {
                requestRankList(true,true);
            } else {
                // Matches the state after a successful first-page request, so the next load-more
                // asks for page 2.
                page = 2;
                loading.set(false);
                appendItems(videoList, true);
            }
        } else {
            requestRankList(true,true);
        }
    }

    public void requestRankList(boolean isRefresh,boolean show) {
        // A refresh restarts at page 1, while load-more keeps the current page number.
        if (isRefresh) page = 1;
        // Holds two entries, the page number and the category id, each under its own constant key.
        Map params = new HashMap<>();
        params.put(decode("").intern(), page);
        params.put(decode("").intern(), categoryId);
        // The call is passed through the shared scheduler and error transformers, then retried
        // through RetryWhenHandler before the observer sees any error.
        model.getRankList(params).compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .retryWhen(new RetryWhenHandler())
                .subscribe(new SingleObserver<BaseResponse<RankVideoEntry>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the view model so it is disposed
                        // together with it.
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<RankVideoEntry> model) {
                        // A response that is not ok changes no flag and fires no event.
                        if (model.isOk()) {
                            if (isRefresh) {
                                // Old rows are cleared only once a refresh succeeds, so a failed
                                // refresh leaves the current list on screen.
                                items.clear();
                                finishRefresh.call();
                            }
                            // Incremented before the checks below. Example: a refresh sets page to
                            // 1, and a successful response makes it 2, so the first-page branches
                            // run and the next load-more requests page 2.
                            page ++;
                            if (model.getResult() != null) {
                                if (model.getResult().getVod_list() != null && model.getResult().getVod_list().size() > 0) {
                                    loading.set(false);
                                    showEmpty.set(false);
                                    showNoMore.set(false);
                                    appendItems(model.getResult().getVod_list(), isRefresh);
                                    // Only the first page is written to the cache, under a
                                    // constant prefix plus categoryId.
                                    if (page == 2) {
                                        CacheUtils.prepare();
                                        CacheUtils.putList(decodeCacheKey("").intern() + categoryId, model.getResult().getVod_list());
                                    }
                                } else {
                                    // An empty first page shows the no-more view instead of the
                                    // empty view.
                                    if (page == 2) {
                                        showNoMore.set(true);
                                        loading.set(false);
                                        showEmpty.set(false);
                                    }
                                    if (page >= 2) {
                                        // Tells the view that paging has ended, so no further
                                        // load-more is triggered.
                                        loadMoreEndEvent.call();
                                    }
                                }
                                // Ends the load-more indicator for every non-null result, whether
                                // it was empty or not.
                                finishLoadMore.call();
                            } else {
                                // A null result is shown as the empty state, and finishLoadMore is
                                // not called in this branch.
                                loading.set(false);
                                showEmpty.set(true);
                                showNoMore.set(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // page is unchanged on error, so a value of 1 means a first-page request
                        // failed.
                        if (page == 1) {
                            finishRefresh.call();
                        }
                        finishLoadMore.call();
                        if (page == 1) {
                            // The empty view appears only when no cached list was loaded and the
                            // caller passed show as true.
                            if (videoList == null || videoList.size() == 0) {
                                if (show) {
                                    loading.set(false);
                                    showEmpty.set(true);
                                    showNoMore.set(false);
                                }
                            }
                        }
                    }

                    // decodes an obfuscated string constant
                    private String decodeCacheKey(String s) {
                        // Uses the same per-position scheme as the other converters, with its own
                        // three masks.
                        StringBuilder builder = new StringBuilder();
                        char[] chars = s.toCharArray();
                        for (int i = 0; i < chars.length; i++) {
                            switch (i % 4) {
                                case 0:
                                    builder.append((char) (chars[i] ^ 0x3d2dc));
                                    break;
                                case 1:
                                    builder.append((char) (chars[i] ^ 0x5853cc88));
                                    break;
                                case 2:
                                    builder.append((char) (chars[i] ^ 0x1c06473f));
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
     * Called before loadCache so that the cache key and the request both use the right category.
     */
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    // decodes an obfuscated string constant
    private static String decode(String s) {
        // Uses the same per-position scheme: XOR with one of three masks for positions 0 to 2 mod
        // 4, and a bitwise complement for position 3.
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x4c0e6));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x59d0bac6));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0x7993df8f));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }
}
