/*
 * Loads a short-video feed page by page for a data-bound list screen. requestVideoList fetches the
 * page numbered by page from the repository. An OK response with entries is appended to videoList
 * and, wrapped as VideoItemViewModel rows, to items, which itemBinding renders; a refresh first
 * clears both. The loading, error and empty flags and the three one-shot events tell the view
 * which state to show and when to stop its refresh or load-more indicators. page is the state
 * every path shares, and openDetail hands it with the list to MainSmallVideoActivity.
 */
package com.ys.resemble.ui.smallvideo;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import app.codec3.RxTransformers;
import app.base.common.ui.item.VideoItemViewModel;
import app.account.AccountUtils;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.data.AppRepository;
import com.ys.resemble.entity.ShortVideoListEntry;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import app.ui.toast.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.NetworkUtil;

public class SmallVideoListViewModel extends BaseViewModel<AppRepository> {
    /**
     * Next page to request: starts at 1, goes back to 1 on reload or a refresh request, and grows
     * by one after every OK response, empty or not, so after the first OK page it reads 2.
     */
    public int page = 1;
    //界面状态统一管理
    public ObservableField<Boolean> loadingVisible = new ObservableField<>(true);//正在加载
    public ObservableField<Boolean> errorVisible = new ObservableField<>(false);//加载失败
    public ObservableField<Boolean> emptyVisible = new ObservableField<>(false);//暂无数据

    //封装一个界面发生改变的观察者
    public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();//刷新
    public SingleLiveEvent<Void> noMoreEvent = new SingleLiveEvent<>();//没有更多了
    /**
     * Fired once per finished request, whether the response was OK, not OK or an error.
     */
    public SingleLiveEvent<Void> finishLoadEvent = new SingleLiveEvent<>();//加载完成

    /**
     * Kept parallel to items: both are cleared together on refresh and filled from the same result
     * in the same order, so an entry's index here matches its row.
     */
    public List<ShortVideoListEntry> videoList=new ArrayList<>();

    public ObservableList<VideoItemViewModel> items = new ObservableArrayList<>();
    /**
     * Every row, whatever its position, uses item_small_list_content with its row view model set
     * on binding variable 12.
     */
    public ItemBinding<VideoItemViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> itemBinding.set(12, R.layout.item_small_list_content));

    public BindingCommand refreshCommand = new BindingCommand<>(() -> {
        reload();
    });

    public SmallVideoListViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    /**
     * Used by refreshCommand. Offline it only shows a toast and leaves every flag as it was; a
     * fast repeat click is dropped. Otherwise it clears the error view, shows loading and asks for
     * page 1 as a refresh.
     */
    private void reload() {
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            ToastUtils.showCenter(decodeString("").intern());
            return;
        }
        if (AccountUtils.isFastClick()) {
            return;
        }
        errorVisible.set(false);
        loadingVisible.set(true);
        page = 1;
       requestVideoList(true);
    }

    /**
     * With refresh true the request restarts at page 1, but the old rows are cleared only once an
     * OK response arrives, so a failed refresh leaves them on screen. The page number travels as
     * the single entry of the request map.
     */
    public void requestVideoList(final boolean refresh) {
        if (refresh) {
            page = 1;
        }
        HashMap param = new HashMap<>();
        param.put("", page);

        model.getSmallVideoList(param)
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<List<ShortVideoListEntry>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<ShortVideoListEntry>> response) {
                        // A not-OK response clears nothing and does not advance page, so the next
                        // load asks for the same page again.
                        if (response.isOk()) {
                            if (refresh) {
                                videoList.clear();
                                items.clear();
                                refreshEvent.call();
                            }
                            // Incremented before the emptiness check, so the checks below see the
                            // next page number: page equals 2 there exactly when the empty result
                            // was page 1.
                            page++;
                            if (response.getResult()!=null&&response.getResult().size() > 0) {
                                loadingVisible.set(false);
                                errorVisible.set(false);
                                emptyVisible.set(false);
                                videoList.addAll(response.getResult());
                                for (ShortVideoListEntry item : response.getResult()) {
                                    VideoItemViewModel itemViewModel = new VideoItemViewModel(SmallVideoListViewModel.this,item);
                                    items.add(itemViewModel);
                                }
                            } else {
                                // Example: a refresh asks for page 1 and gets an empty list; page
                                // becomes 2, so the empty view shows and noMoreEvent also fires.
                                if (page == 2) {
                                    loadingVisible.set(false);
                                    errorVisible.set(false);
                                    emptyVisible.set(true);
                                }
                                // An empty page past the first only fires noMoreEvent; the rows
                                // and status views stay as they are.
                                if (page >= 2) {
                                    noMoreEvent.call();
                                }
                            }
                            finishLoadEvent.call();
                        } else {
                            finishLoadEvent.call();
                            if (refresh) {
                                refreshEvent.call();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // page is still 1 only if no OK response has come since the last reset, so
                        // the error view takes over just when the first page fails; a failed later
                        // page leaves the rows shown.
                        finishLoadEvent.call();
                        if (refresh) {
                            refreshEvent.call();
                        }
                        if (page == 1) {
                            loadingVisible.set(false);
                            errorVisible.set(true);
                            emptyVisible.set(false);
                        }
                    }

                    // Restores an encoded string constant.
                    private static String decodeResponseString(String s) {
                        StringBuilder builder = new StringBuilder();
                        char[] cs = s.toCharArray();
                        for (int i = 0; i < cs.length; i++) {
                            switch (i % 4) {
                                case 0:
                                    {
                                        builder.append((char) (cs[i] ^ 0x419c1));
                                        break;
                                    }
                                case 1:
                                    {
                                        builder.append((char) (cs[i] ^ 0x58658de7));
                                        break;
                                    }
                                case 2:
                                    {
                                        builder.append((char) (cs[i] ^ 0x77fee941));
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
     * Fast repeat taps are ignored. The bundle carries page, which is the next page to load rather
     * than the tapped one, the tapped entry and the whole list; the cast relies on videoList being
     * created as an ArrayList, which is Serializable.
     */
    public void openDetail(ShortVideoListEntry entry) {
        if (AccountUtils.isFastClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(decodeString("").intern(), page);
        bundle.putSerializable(decodeString("").intern(), entry);
        bundle.putSerializable(decodeString("").intern(), (Serializable) videoList);
        // the feed is a page of MainSmallVideoActivity; the blank keys keep only the list, so the tapped video and the page go under their own key
        bundle.putIntArray(SmallVideoFragment.class.getName(), new int[]{videoList.indexOf(entry), page});
        // The int array above holds the entry's position in videoList, or -1 if indexOf does not
        // find it, followed by page.
        SmallVideoListViewModel.this.startActivity(MainSmallVideoActivity.class, bundle);
    }

    // Restores an encoded string constant.
    private static String decodeString(String s) {
        // Decodes character by character: positions 0, 1 and 2 of each group of four are XORed
        // with their own constant and position 3 is bit-flipped, the cast to char keeping the low
        // 16 bits. Example: index 5 gives 5 % 4 = 1, so the second constant applies. Running it on
        // its own output gives the input back.
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    {
                        builder.append((char) (cs[i] ^ 0x38fd6));
                        break;
                    }
                case 1:
                    {
                        builder.append((char) (cs[i] ^ 0x5838f63f));
                        break;
                    }
                case 2:
                    {
                        builder.append((char) (cs[i] ^ 0xdada5d71));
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
