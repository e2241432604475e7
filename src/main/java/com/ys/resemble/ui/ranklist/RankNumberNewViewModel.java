/*
 * Loads the rank list for display, choosing between a cached copy and a network request.
 * loadRankList picks the source from the configured cache time, network availability and cache
 * expiry. requestRankList calls the repository, caches a non-empty result and uses the rank cache
 * flag to record whether the data came from the network or the cache. Both paths hand the list to
 * the view through specialListEvent, while loading and loadFailed drive the bound loading and
 * error states. retryCommand reruns the request after checking the network and ignoring fast
 * repeated taps.
 */
package com.ys.resemble.ui.ranklist;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import app.codec3.RxTransformers;
import app.account.AccountUtils;
import app.common.core.util.AppConfig;
import app.common.core.util.CacheUtils;
import app.common.core.util.RetryWhenHandler;


import com.ys.resemble.data.AppRepository;
import com.ys.resemble.entity.SpecialList;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import app.ui.toast.StringUtils;
import app.ui.toast.ToastUtils;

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

public class RankNumberNewViewModel extends BaseViewModel<AppRepository> {
    /**
     * loading is raised before every network request and lowered when a result or error arrives;
     * loadFailed is set only when a request errors or returns an ok response whose list is null or
     * empty.
     */
    public ObservableField<Boolean> loading = new ObservableField<>(false);
    public ObservableField<Boolean> loadFailed = new ObservableField<>(false);

    /**
     * Carries either the cached list or a fresh network list to the view.
     */
    public SingleLiveEvent<List<SpecialList>> specialListEvent = new SingleLiveEvent<>();
    /**
     * loadRankList overwrites this with whatever the cache returns, so it can be null after a load
     * even though it starts as an empty list.
     */
    public List<SpecialList> cachedList = new ArrayList<>();

    public RankNumberNewViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    public BindingCommand retryCommand = new BindingCommand<>(() -> checkNetworkAndLoad());

    /**
     * Guards manual retries: without a network it only shows a toast, and a fast repeated tap is
     * ignored; otherwise it clears the failure flag and shows loading before requesting.
     */
    private void checkNetworkAndLoad() {
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            ToastUtils.showCenter(decode("").intern());
            return;
        }
        if (AccountUtils.isFastClick()) {
            return;
        }
        loadFailed.set(false);
        loading.set(true);
        requestRankList();
    }

    public void loadRankList() {
        // The cache is considered only when a rank cache time is configured; with no time set,
        // every call goes straight to the network.
        if (!StringUtils.isEmpty(AppConfig.getRankCacheTime())) {
            cachedList = CacheUtils.getList(decode("").intern(), SpecialList.class);
            // Offline, the cached list is shown if it has items; a null or empty cache still leads
            // to a network request, which then goes through the usual success or failure handling.
            if (!NetworkUtil.isNetworkAvailable(BaseApplication.getInstance())) {
                if (cachedList == null || cachedList.size() <= 0) {
                    loading.set(true);
                    requestRankList();
                } else {
                    // The rank cache flag is set false whenever the list is served from cache and
                    // true when it comes from the network.
                    CacheUtils.setRankCacheFlag(false);
                    specialListEvent.setValue(cachedList);
                }
            } else if (CacheUtils.isCacheExpired(AppConfig.getRankCacheTime())) {
                loading.set(true);
                requestRankList();
            } else if (cachedList != null && cachedList.size() > 0) { //有缓存
                CacheUtils.setRankCacheFlag(false);
                specialListEvent.setValue(cachedList);
            } else {
                loading.set(true);
                requestRankList();
            }
        } else {
            loading.set(true);
            requestRankList();
        }
    }

    public void requestRankList() {
        // The request carries a single parameter entry whose value is 1.
        Map map = new HashMap<>();
        map.put(decode("").intern(), 1);
        // Applies the shared scheduler and error transformers, then retries through
        // RetryWhenHandler before the observer sees a result.
        model.getSpecialNewList(map)
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .retryWhen(new RetryWhenHandler())
                .subscribe(new SingleObserver<BaseResponse<List<SpecialList>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the disposable with the base view model so this request is
                        // tracked with its other subscriptions.
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<SpecialList>> response) {
                        if (response.isOk()) {
                            // An ok response with no items is shown as a failure, and the cache is
                            // left untouched.
                            if (response.getResult() == null || response.getResult().size() <= 0) {
                                loading.set(false);
                                loadFailed.set(true);
                            } else {
                                loading.set(false);
                                loadFailed.set(false);
                                // A non-empty result is written to the cache before it is emitted,
                                // so the next loadRankList can serve it until the cache time
                                // expires.
                                CacheUtils.setRankCacheFlag(true);
                                List<SpecialList> list =response.getResult();
                                CacheUtils.putList(decodeInner("").intern(),list);
                                specialListEvent.setValue(response.getResult());

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error, including one still present after the retries, clears loading
                        // and shows the failure state.
                        loading.set(false);
                        loadFailed.set(true);
                    }

                    // Uses the same position-based character transform as decode, but with its own
                    // key values.
                    private static String decodeInner(String s) {
                        StringBuilder builder = new StringBuilder();
                        char[] chars = s.toCharArray();
                        for (int i = 0; i < chars.length; i++) {
                            switch (i % 4) {
                                case 0:
                                    builder.append((char) (chars[i] ^ 0x41b7b));
                                    break;
                                case 1:
                                    builder.append((char) (chars[i] ^ 0x5865ec3e));
                                    break;
                                case 2:
                                    builder.append((char) (chars[i] ^ 0x781cf0a7));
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
     * Builds a new string one character at a time: positions 0, 1 and 2 of each group of four are
     * XORed with their own key, and the fourth is bitwise complemented. The cast to char keeps
     * only the low 16 bits, and an empty input yields an empty string.
     */
    private static String decode(String s) {
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x3e916));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x58567b60));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0x4327b5e7));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }
}
