/*
 * View model for the main screen. On construction it reads the watch history and decides whether
 * to show a resume hint; binding commands close that hint or open the first history entry in
 * VideoPlayDetailActivity. Three request methods call AppRepository and report results through
 * SingleLiveEvent fields or AppConfig, and each hands its Disposable to addSubscribe so the base
 * view model tracks it. currentHistory is filled only in the constructor, and only when the
 * history is non-empty; openHistoryVideo reads it.
 */
package com.ys.resemble.ui;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import app.codec3.RxTransformers;

import base.kit.app.util.AdReporter;
import lib.mvvm.core.utils.StatusBarUtils;
import app.ui.toast.TimeUtils;
import app.common.core.util.AppConfig;

import com.ys.resemble.data.AppRepository;
import com.ys.resemble.data.local.VideoLookHistoryDao;
import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.entity.UrgeMoreEntry;
import com.ys.resemble.entity.VideoFreeEntry;
import com.ys.resemble.entity.table.VideoLookHistoryEntry;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailActivity;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import app.ui.toast.ToastUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;

public class MainViewModel extends me.goldze.mvvmhabit.base.BaseViewModel<AppRepository> {
    //显示观看历史
    public ObservableField<Boolean> historyAvailable = new ObservableField<>(false);
    public ObservableField<Boolean> continueVisible = new ObservableField<>(false);
    /**
     * Holds whatever queryHistory returned at construction; nothing in this class refreshes it
     * later.
     */
    public ArrayList<VideoLookHistoryEntry> historyList;
    /**
     * Set only in the constructor, and only when the first entry has more than 1000 of its
     * duration left.
     */
    public ObservableField<String> resumeText = new ObservableField<>("");

    /**
     * First history entry, or null when the history was empty at construction.
     */
    public VideoLookHistoryEntry currentHistory;

    //点击关闭
    public BindingCommand closeHistoryCommand = new BindingCommand<>(() -> hideHistoryHint());
    //跳转到播放页面
    public BindingCommand historyCommand = new BindingCommand<>(() -> openHistoryVideo());
    public MainViewModel(@NonNull Application application, AppRepository model) {
        // Java runs every field initializer, including the events declared below this constructor,
        // right after super returns and before the rest of this body.
        super(application, model);
        // size() is called directly on the result, so queryHistory must return a list rather than
        // null.
        historyList = VideoLookHistoryDao.getInstance().queryHistory();
        if (historyList.size() > 0) {
            historyAvailable.set(true);
            currentHistory = historyList.get(0);
            // The hint stays only when more than 1000 remains; for example, duration 60000 and
            // position 59500 leave 500, so the hint is hidden.
            if (currentHistory.getDuration() - currentHistory.getContentPosition() > 1000) {

                // The text is built from a decoded prefix, the video name, a decoded separator,
                // and the position formatted by TimeUtils.formatDuration.
                resumeText.set(decode("").intern() + currentHistory.getName() + decode("").intern() + TimeUtils.formatDuration(currentHistory.getContentPosition()));
            } else {
                historyAvailable.set(false);

            }
        } else {
            historyAvailable.set(false);
        }
    }

    /**
     * One-shot events the screen observes; each carries the result of a successful response.
     */
    public SingleLiveEvent<RecommandVideosEntity> recommendEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<VideoFreeEntry> freeVideoEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();

    private void hideHistoryHint() {
        historyAvailable.set(false);
    }

    private void openHistoryVideo() {
        Bundle bundle = new Bundle();
        // The id comes from currentHistory, so this expects the history to have been non-empty
        // when the view model was built.
        bundle.putInt(decode("").intern(), currentHistory.getId());
        startActivity(VideoPlayDetailActivity.class, bundle);
    }

    /**
     * Fetches the active VIP state. type is only compared against 12, and a match adds a centered
     * toast with the result message.
     */
    public void requestVipStatus(int type) {
        model.getActiveVip().compose(RxTransformers::applySchedulers).compose(RxTransformers::handleErrors).subscribe(new SingleObserver<BaseResponse<UrgeMoreEntry>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(BaseResponse<UrgeMoreEntry> entry) {
                // AdReporter.report() runs for every OK response, whatever type is; a non-OK
                // response or an error does nothing.
                if (entry.isOk()) {
                    if (type == 12) {
                        ToastUtils.showCenter(entry.getResult().getMsg());
                    }

                    AdReporter.report();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            // Local copy of the four-position decode, using its own keys and private to this
            // observer.
            private static String decode(String s) {
                StringBuilder builder = new StringBuilder();
                char[] cs = s.toCharArray();
                for (int i = 0; i < cs.length; i++) {
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (cs[i] ^ 0x21edd));
                            break;
                        case 1:
                            builder.append((char) (cs[i] ^ 0x568676bf));
                            break;
                        case 2:
                            builder.append((char) (cs[i] ^ 0xe0ccf423));
                            break;
                        default:
                            builder.append((char) ~cs[i]);
                            break;
                    }
                }
                return builder.toString();
            }
        });
    }

    public void loadFreeVideo() {
        model.getLookVideoFree().compose(RxTransformers::applySchedulers).compose(RxTransformers::handleErrors).subscribe(new SingleObserver<BaseResponse<VideoFreeEntry>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(BaseResponse<VideoFreeEntry> entry) {
                // Only an OK response with a non-null result is published; in any other case
                // observers receive nothing.
                if (entry.isOk() && entry.getResult() != null) {
                    // setValue is the LiveData main-thread setter, so this relies on the callback
                    // arriving on the main thread.
                    freeVideoEvent.setValue(entry.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            private static String decode(String s) {
                StringBuilder builder = new StringBuilder();
                char[] cs = s.toCharArray();
                for (int i = 0; i < cs.length; i++) {
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (cs[i] ^ 0x2797a));
                            break;
                        case 1:
                            builder.append((char) (cs[i] ^ 0x56ade4fd));
                            break;
                        case 2:
                            builder.append((char) (cs[i] ^ 0x7891ec89));
                            break;
                        default:
                            builder.append((char) ~cs[i]);
                            break;
                    }
                }
                return builder.toString();
            }
        });

    }

    /**
     * Sends key, videoId and channelId under three decoded parameter names. HashMap.put replaces
     * existing entries, so if two names decode alike, only the later value is sent.
     */
    public void loadHomeVideoDetails(String key, String videoId, String channelId) {
        Map<String, String> map = new HashMap<>();
        map.put(decode("").intern(), key);
        map.put(decode("").intern(), videoId);
        map.put(decode("").intern(), channelId);
        model.getHomeVideoDetailListNew(map).compose(RxTransformers::applySchedulers).compose(RxTransformers::handleErrors).subscribe(new SingleObserver<BaseResponse<RecommandVideosEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(BaseResponse<RecommandVideosEntity> recommandVideosEntityBaseResponse) {
                // A result is published, after StatusBarUtils.refresh(), only when the response is
                // OK and non-null. Every other outcome, including onError, calls
                // AppConfig.setDetailState(1) instead.
                if (recommandVideosEntityBaseResponse.isOk() && recommandVideosEntityBaseResponse.getResult() != null) {
                    StatusBarUtils.refresh();
                    recommendEvent.setValue(recommandVideosEntityBaseResponse.getResult());
                } else {
                    AppConfig.setDetailState(1);
                }
            }

            @Override
            public void onError(Throwable e) {
                AppConfig.setDetailState(1);
            }

            // Local copy of the four-position decode, using its own keys and private to this
            // observer.
            private static String decode(String s) {
                StringBuilder builder = new StringBuilder();
                char[] cs = s.toCharArray();
                for (int i = 0; i < cs.length; i++) {
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (cs[i] ^ 0x4fec4));
                            break;
                        case 1:
                            builder.append((char) (cs[i] ^ 0x59e18579));
                            break;
                        case 2:
                            builder.append((char) (cs[i] ^ 0xb02f0349));
                            break;
                        default:
                            builder.append((char) ~cs[i]);
                            break;
                    }
                }
                return builder.toString();
            }
        });
    }

    // Decodes a scrambled string: every fourth char is inverted, the others are xor-ed with a fixed key.
    private static String decode(String s) {
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            // For a three-character input, positions 0 to 2 are XORed with the low 16 bits of
            // their keys and no inversion happens; inversion starts at the fourth character.
            switch (i % 4) {
                case 0:
                    builder.append((char) (cs[i] ^ 0x3a388));
                    break;
                case 1:
                    builder.append((char) (cs[i] ^ 0x583b3c98));
                    break;
                case 2:
                    builder.append((char) (cs[i] ^ 0xdcd53aba));
                    break;
                default:
                    builder.append((char) ~cs[i]);
                    break;
            }
        }
        return builder.toString();
    }
}
