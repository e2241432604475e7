/*
 * Runs the same paged short-video request as the list screen but keeps no rows of its own: the
 * caller passes the list to clear on refresh, and each non-empty page is handed out through
 * videoListEvent instead of being stored here. reload does not request anything itself; after its
 * checks it resets state and fires reloadEvent, so the view starts the next request. page is
 * shared across these calls and names the next page to ask for. A failed later page ends the load
 * with a toast, while only a failed first page switches to the error view.
 */
package com.ys.resemble.ui.smallvideo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import app.codec3.RxTransformers;
import app.account.AccountUtils;

import com.ys.resemble.data.AppRepository;
import com.ys.resemble.entity.ShortVideoListEntry;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import app.ui.toast.ToastUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.NetworkUtil;

public class SmallVideoViewModel extends BaseViewModel<AppRepository> {

    /**
     * Next page to request; reset to 1 by reload or a refresh request and raised by one after
     * every OK response, empty or not.
     */
    public int page = 1;

    //界面状态统一管理
    public ObservableField<Boolean> emptyVisible = new ObservableField<>(false);//暂无数据
    public ObservableField<Boolean> errorVisible = new ObservableField<>(false);//加载失败
    public ObservableField<Boolean> loadingVisible = new ObservableField<>(true);//正在加载

    //封装一个界面发生改变的观察者
    public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();//刷新
    public SingleLiveEvent<Void> noMoreEvent = new SingleLiveEvent<>();//没有更多了
    public SingleLiveEvent<Void> finishLoadEvent = new SingleLiveEvent<>();//加载完成
    /**
     * Carries the entries of each non-empty OK page; nothing in this class adds them to the
     * caller's list.
     */
    public SingleLiveEvent<List<ShortVideoListEntry>> videoListEvent = new SingleLiveEvent<>();// 获取数据成功
    /**
     * Fired by reload in place of a direct request, leaving the view to call requestVideoList with
     * its own list.
     */
    public SingleLiveEvent<Void> reloadEvent = new SingleLiveEvent<>();// 重新加载数据

    public BindingCommand retryCommand = new BindingCommand<>(() -> {
        reload();
    });

    public SmallVideoViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    /**
     * Offline it only shows a toast; a fast repeat click is dropped. Otherwise it hides the error
     * view, shows loading, resets page and fires reloadEvent.
     */
    private void reload() {
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            ToastUtils.showCenter(decodeText("").intern());
            return;
        }
        if (AccountUtils.isFastClick()) {
            return;
        }
        errorVisible.set(false);
        loadingVisible.set(true);
        page = 1;
        reloadEvent.call();
    }

    /**
     * videoList belongs to the caller and is only ever cleared here, once an OK response to a
     * refresh arrives; a failed refresh leaves it untouched.
     */
    public void requestVideoList(boolean refresh, List<ShortVideoListEntry> videoList) {
        if (refresh) {
            page = 1;
        }

        HashMap param =new HashMap<>();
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
                        if (response.isOk()) {
                            if (refresh) {
                                videoList.clear();
                                refreshEvent.call();
                            }
                            // Raised before the emptiness check, so page equals 2 below exactly
                            // when the empty result was page 1, which shows the empty view; any
                            // empty result also fires noMoreEvent.
                            page++;
                            if (response.getResult() != null && response.getResult().size() > 0) {
                                errorVisible.set(false);
                                emptyVisible.set(false);
                                loadingVisible.set(false);
                                videoListEvent.setValue(response.getResult());
                            } else {
                                if (page == 2) {
                                    loadingVisible.set(false);
                                    errorVisible.set(false);
                                    emptyVisible.set(true);
                                }
                                if (page >= 2) {
                                    noMoreEvent.call();
                                }
                            }
                            finishLoadEvent.call();
                        } else {
                            // A not-OK response only ends the load and any refresh; page stays
                            // put, so the next load asks for the same page.
                            finishLoadEvent.call();
                            if (refresh) {
                                refreshEvent.call();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // page is 1 only while no OK response has come since the last reset; then
                        // the error view takes over and finishLoadEvent is not fired. For a later
                        // page the rows stay, the load ends and a toast is shown.
                        if (refresh) {
                            refreshEvent.call();
                        }
                        if (page == 1) {
                            loadingVisible.set(false);
                            emptyVisible.set(false);
                            errorVisible.set(true);
                        } else {
                            finishLoadEvent.call();
                            ToastUtils.showCenter(decodeResponseText("").intern());
                        }
                    }

                    // Restores an encoded string constant.
                    private static String decodeResponseText(String s) {
                        // Same per-character scheme as decodeText below, with its own three XOR
                        // constants.
                        StringBuilder builder = new StringBuilder();
                        char[] cs = s.toCharArray();
                        for (int i = 0; i < cs.length; i++) {
                            switch (i % 4) {
                                case 0:
                                    {
                                        builder.append((char) (cs[i] ^ 0x27f7f));
                                        break;
                                    }
                                case 1:
                                    {
                                        builder.append((char) (cs[i] ^ 0x56ae6f29));
                                        break;
                                    }
                                case 2:
                                    {
                                        builder.append((char) (cs[i] ^ 0x78c85fa5));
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

    // Restores an encoded string constant.
    private static String decodeText(String s) {
        // Decodes character by character: positions 0, 1 and 2 of each group of four are XORed
        // with their own constant and position 3 is bit-flipped, the cast to char keeping the low
        // 16 bits. Example: index 6 gives 6 % 4 = 2, so the third constant applies. Applying it
        // twice returns the input.
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    {
                        builder.append((char) (cs[i] ^ 0x42a33));
                        break;
                    }
                case 1:
                    {
                        builder.append((char) (cs[i] ^ 0x5870f2cf));
                        break;
                    }
                case 2:
                    {
                        builder.append((char) (cs[i] ^ 0x842c573a));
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
