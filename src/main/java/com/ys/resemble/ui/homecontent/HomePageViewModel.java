/*
 * Holds the state and actions for a home screen: bindable loading, error and empty flags, one-shot
 * events that carry the title tabs and hot-search entries, and commands the layout binds to
 * buttons. The reload command runs loadData, which checks the network and a fast-click guard,
 * raises the loading flag and fetches ad settings that are not yet stored. It then starts three
 * independent requests for titles, hot searches and user info. Title lists are written to
 * CacheUtils, and cachedTitles serves as the fallback when the title request fails. The hot-search
 * and user-info subscriptions go through addSubscribe so the base view model can dispose of them.
 */
package com.ys.resemble.ui.homecontent;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import app.codec.xorpad.LoadingEvent;
import app.core.common.event.RefreshEvent;
import app.codec3.RxTransformers;
import app.account.AccountUtils;
import app.module.ads.common.AdReporter;
import app.common.core.util.AppConfig;
import app.common.core.util.CacheUtils;
import app.common.core.util.RetryWhenHandler;

import com.ys.resemble.data.AppRepository;
import com.ys.resemble.entity.HomeTitleEntry;
import com.ys.resemble.entity.HotNewSearchEntry;
import com.ys.resemble.entity.MineUserInfo;
import com.ys.resemble.entity.SelectorAgeEntry;
import com.ys.resemble.ui.homecontent.videosearch.SearchContentVideoActivity;
import com.ys.resemble.ui.mine.DownloadActivity;
import com.ys.resemble.ui.mine.HistoryActivity;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import app.ui.toast.StringUtils;
import app.ui.toast.ToastUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.NetworkUtil;

public class HomePageViewModel extends BaseViewModel<AppRepository> {
    public ObservableField<Boolean> loading = new ObservableField(false);//是否正在加载
    public ObservableField<Boolean> error = new ObservableField(false);//是否加载错误
    public ObservableField<Boolean> empty = new ObservableField(true);//是否加载结果为空
    /**
     * Receives the tab list from a network response, from the cache in loadLocalTitles, or from
     * the cachedTitles fallback in onHomeTitlesError.
     */
    public SingleLiveEvent<List<HomeTitleEntry>> homeTitles = new SingleLiveEvent();
    public SingleLiveEvent<List<HotNewSearchEntry>> hotSearches = new SingleLiveEvent();
    /**
     * Carries no payload; refreshCommand fires it and the observing view decides what a refresh
     * does.
     */
    public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent();
    /**
     * Replaced by loadLocalTitles with whatever CacheUtils returns, which can be null, so readers
     * check for null and size first; onHomeTitlesResponse writes the cache but leaves this field
     * as it was.
     */
    public List<HomeTitleEntry> cachedTitles = new ArrayList<>();
    public HomePageViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
        BindingAction postRefreshAction = () -> me.goldze.mvvmhabit.bus.RxBus.getDefault().post(new RefreshEvent());
    }

    public BindingCommand searchCommand = new BindingCommand(() -> this.openSearch());

    public BindingCommand refreshCommand = new BindingCommand(() -> this.onRefreshRequested());

    public BindingCommand downloadCommand = new BindingCommand(() -> this.openDownload());

    public BindingCommand historyCommand = new BindingCommand(() -> this.openHistory());

    /**
     * Runs the full loadData path, so the network check and the fast-click guard apply to reloads
     * as well.
     */
    public BindingCommand reloadCommand = new BindingCommand(() -> this.loadData());

    private void openDownload() {
        startActivity(DownloadActivity.class);
    }

    private void openHistory() {
        startActivity(HistoryActivity.class);
    }

    // Lets observers outside this class register their subscriptions here.
    public static void addUserInfoDisposable(HomePageViewModel model, Disposable disposable) {
        model.addSubscribe(disposable);
    }

    /**
     * TokenSaveObserver calls this from onSubscribe so its request is disposed along with this
     * view model's other subscriptions.
     */
    public static void addTokenDisposable(HomePageViewModel model, Disposable disposable) {
        model.addSubscribe(disposable);
    }

    private void loadData() {
        // When offline, a centred toast is shown and the loading, error and empty flags are left
        // exactly as they were.
        boolean networkConnected = NetworkUtil.isNetworkAvailable(getApplication());
        if (!networkConnected) {
            ToastUtils.showCenter(xorDecode("").intern());
            return;
        }
        if (AccountUtils.isFastClick()) {
            return;
        }
        loading.set(true);
        error.set(false);
        // Each ad setting is requested only while its stored value is empty, so later reloads skip
        // the fetch.
        if (StringUtils.isEmpty(AppConfig.getAdConfig())) {
            AdReporter.loadAdConfig("");
        }
        if (StringUtils.isEmpty(AppConfig.getAdSettings())) {
            AdReporter.loadAdSettings(true);
        }
        // The three requests run concurrently with no ordering between them, and onDataLoaded runs
        // right after they start, before any result has arrived.
        loadHomeTitles();
        loadHotSearches();
        loadUserInfo();
        onDataLoaded();
    }

    /**
     * Empty hook reached at the end of loadData once the requests have been started, not when they
     * complete.
     */
    public void onDataLoaded() {

    }

    private void openSearch() {
        if (AccountUtils.isFastClick()) {
            return;
        }
        startActivity(SearchContentVideoActivity.class);
    }

    private void onRefreshRequested() {
        refreshEvent.call();
    }

    public void loadLocalTitles() {
        cachedTitles = CacheUtils.getList(xorDecode("").intern(), HomeTitleEntry.class);
        // A non-empty cache is shown immediately with no network call; a null or empty cache
        // raises the loading flag and fetches instead.
        if (cachedTitles != null && cachedTitles.size() > 0) {
            empty.set(false);
            error.set(false);
            homeTitles.setValue(cachedTitles);
        } else {
            loading.set(true);
            loadHomeTitles();
        }
    }

    public void loadHomeTitles() {
        Map<String, String> map = new HashMap<>();
        // Only login type 5 adds the stored token to the parameters; every other type sends an
        // empty map.
        if (AccountUtils.getLoginType() == 5) {
            String strToken = AccountUtils.getToken();
            map.put(xorDecode("").intern(), strToken);
        }
        // RetryWhenHandler decides whether a failed call is subscribed again before the error
        // reaches onHomeTitlesError.
        model.getHomeTitleList(map)
                .retryWhen(new RetryWhenHandler())
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .subscribe(this::onHomeTitlesResponse, this::onHomeTitlesError);
    }

    private void onHomeTitlesResponse(BaseResponse<List<HomeTitleEntry>> response) throws Exception {
        // Success needs an ok response with a non-empty list; an ok response with 0 entries falls
        // into the else branch and sets both empty and error.
        if (response.isOk() && response.getResult() != null && response.getResult().size() > 0) {
            loading.set(false);
            empty.set(false);
            error.set(false);
            homeTitles.setValue(response.getResult());
            List<HomeTitleEntry> list = response.getResult();
            // Saved so that the next loadLocalTitles can show these titles without a request.
            CacheUtils.putList(xorDecode("").intern(), list);
        } else {
            loading.set(false);
            empty.set(true);
            error.set(true);
        }
    }

    private void onHomeTitlesError(Throwable throwable) throws Exception {
        // A failure falls back to the titles loaded earlier by loadLocalTitles; if none were
        // loaded, the screen shows the error and empty state.
        if (cachedTitles == null || cachedTitles.size() == 0) {
            loading.set(false);
            empty.set(true);
            error.set(true);
        } else {
            loading.set(false);
            empty.set(false);
            error.set(false);
            homeTitles.setValue(cachedTitles);
        }
    }

    public void loadHotSearches() {
        // Errors are swallowed, so on failure hotSearches is simply never set.
        Disposable disposable = model.getNewHotSearchVideoList()
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .subscribe(this::onHotSearchResponse, throwable -> {

                });
        addSubscribe(disposable);
    }

    private void onHotSearchResponse(BaseResponse<List<HotNewSearchEntry>> response) throws Exception {
        // Only isOk is checked, so a null or empty result is still cached and posted.
        if (response.isOk()) {
            List<HotNewSearchEntry> listLocal = response.getResult();
            CacheUtils.putList(xorDecode("").intern(), listLocal);
            hotSearches.setValue(response.getResult());
        }
    }

    public void loadUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        model.getMineUserInfo(map)
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<MineUserInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        HomePageViewModel.addUserInfoDisposable(HomePageViewModel.this, d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<MineUserInfo> mineUserInfoBaseResponse) {
                        if (mineUserInfoBaseResponse.isOk() && mineUserInfoBaseResponse.getResult() != null) {
                            // Sticky posts keep the latest value on the bus, so subscribers that
                            // register later still receive it; has_feedback 1 maps to true and any
                            // other value to false.
                            if (mineUserInfoBaseResponse.getResult().getHas_feedback() == 1) {
                                me.goldze.mvvmhabit.bus.RxBus.getDefault().postSticky(new LoadingEvent(true));
                            } else {
                                me.goldze.mvvmhabit.bus.RxBus.getDefault().postSticky(new LoadingEvent(false));
                            }
                            // The VIP flag is rewritten on every successful response, so a value
                            // other than 1 clears an earlier true.
                            if (mineUserInfoBaseResponse.getResult().getIs_vip() == 1) {
                                AppConfig.setVip(true);
                            } else {
                                AppConfig.setVip(false);
                            }
                            // The age list is cached only when it is non-empty, so an empty
                            // response keeps the previously cached list.
                            if (mineUserInfoBaseResponse.getResult().getAge_list() != null && mineUserInfoBaseResponse.getResult().getAge_list().size() > 0) {
                                List<SelectorAgeEntry> list = mineUserInfoBaseResponse.getResult().getAge_list();
                                CacheUtils.putList(xorDecode("").intern(), list);
                            }
                            // is_update is always stored, but sex and birthday are copied only
                            // when it equals 1; sex 0 and 1 map to two fixed labels and any other
                            // value to an empty string.
                            int is_update = mineUserInfoBaseResponse.getResult().getIs_update();
                            AppConfig.setIsUpdate(is_update);
                            if (is_update == 1) {
                                int sex = mineUserInfoBaseResponse.getResult().getSex();
                                String strSex = sex == 0 ? xorDecode("").intern() : (sex == 1 ? xorDecode("").intern() : "");
                                AppConfig.setSex(strSex);
                                AppConfig.setBirthday(mineUserInfoBaseResponse.getResult().getBirthday());
                            }
                        }
                    }

                    // Shadows the outer static xorDecode inside this anonymous class, so the calls
                    // in onSuccess use this one; each character is XORed with one of three
                    // constants or bitwise-complemented, chosen by its position mod 4, and the
                    // char cast keeps the low 16 bits.
                    private String xorDecode(String s) {
                        String x = "";
                        int y = 0;
                        for (char a : s.toCharArray()) {
                            switch (y % 4) {
                                case 0:
                                    x += (char) (a ^ 0x389ce);
                                    break;
                                case 1:
                                    x += (char) (a ^ 0x58381d26);
                                    break;
                                case 2:
                                    x += (char) (a ^ 0xd9694f62);
                                    break;
                                default:
                                    x += (char) (~a);
                                    break;
                            }
                            y++;
                        }
                        return x;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Used by the view model's own methods; it applies the same four-position cycle as the inner
     * copy with different constants.
     */
    private static String xorDecode(String s) {
        String x = "";
        int y = 0;
        for (char a : s.toCharArray()) {
            switch (y % 4) {
                case 0:
                    x += (char) (a ^ 0x1616f);
                    break;
                case 1:
                    x += (char) (a ^ 0x339d79f);
                    break;
                case 2:
                    x += (char) (a ^ 0x96d7e221);
                    break;
                default:
                    x += (char) (~a);
                    break;
            }
            y++;
        }
        return x;
    }
}
