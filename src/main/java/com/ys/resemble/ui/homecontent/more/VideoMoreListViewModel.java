/*
 * View model for the paged video list. requestVideos builds a page and module parameter map and
 * calls the repository. On success it appends wrapped items to videoItems and advances the page
 * counter. Three observable flags choose between the placeholder, empty and error views. Four
 * SingleLiveEvents tell the activity to finish a refresh or load-more, stop loading more, or
 * request again. The retry command checks the network before firing reloadEvent, and item clicks
 * open the detail screen with the video id.
 */
package com.ys.resemble.ui.homecontent.more;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import app.codec3.RxTransformers;
import app.main.core.ui.home.more.VideoMoreItemViewModel;
import app.common.core.util.RetryWhenHandler;
import app.account.AccountUtils;


import com.wholepoint.wpfilms.R;
import com.ys.resemble.data.AppRepository;
import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.entity.VideoMoreEntry;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailActivity;
import com.ys.resemble.ui.toolbar.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import app.ui.toast.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.NetworkUtil;

/**
 * 更多视频列表
 */
public class VideoMoreListViewModel extends ToolbarViewModel<AppRepository> {

    /**
     * 当前页码数.
     */
    public int page = 1;

    /**
     * 空数据视图是否显示
     */
    public ObservableField<Boolean> showEmptyState = new ObservableField<>(false);

    /**
     * 重新连接的视图是否显示
     */
    public ObservableField<Boolean> showErrorState = new ObservableField<>(false);

    /**
     * 占位图View 是否显示
     */
    public ObservableField<Boolean> showPlaceholder = new ObservableField<>(true);

    /**
     * 数据重新加载事件
     */
    public SingleLiveEvent<Void> reloadEvent = new SingleLiveEvent<>();

    /**
     * 刷新完成事件.
     */
    public SingleLiveEvent<Void> refreshFinishEvent = new SingleLiveEvent<>();

    /**
     * 没有更多数据事件
     */
    public SingleLiveEvent<Void> noMoreDataEvent = new SingleLiveEvent<>();

    /**
     * 加载更多完成事件.
     */
    public SingleLiveEvent<Void> loadMoreFinishEvent = new SingleLiveEvent<>();

    /**
     * 视频列表数据.
     */
    public ObservableArrayList<VideoMoreItemViewModel> videoItems = new ObservableArrayList<>();

    /**
     * 视频Item绑定.
     */
    public ItemBinding<VideoMoreItemViewModel> itemBinding = ItemBinding.of(12, R.layout.item_video_more_list);

    public VideoMoreListViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }

    /**
     * 重新加载命令
     */
    public BindingCommand retryCommand = new BindingCommand<Void>(this::checkNetworkAndLoad);

    /**
     * 检查网络,并重新尝试加载数据
     */
    private void checkNetworkAndLoad() {
        // When no network is available, a toast is shown and every flag is left as it was, so the
        // error view stays visible.
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            ToastUtils.showCenter(decode("").intern());
            return;
        }
        // A true result from AccountUtils.isFastClick() makes the method return without changing
        // any flag.
        if (AccountUtils.isFastClick()) {
            return;
        }
        // The placeholder is swapped in for the error view before reloadEvent reaches the
        // activity, which then calls requestVideos(true, moduleId).
        showErrorState.set(false);
        showPlaceholder.set(true);
        reloadEvent.call();
    }

    /**
     * 请求视频列表
     *
     * @param refresh 是否是下拉刷新
     */
    public void requestVideos(final boolean refresh, int moduleId) {
        // Without refresh, page still holds the number advanced by the previous success. After
        // page 1 loads it is 2, so load-more asks for page 2.
        if (refresh) {
            page = 1;
        }
        //封装参数
        Map<String, Object> map = new HashMap<>();
        // The first entry carries the current page number and the second the module id, both under
        // keys produced by decode.
        map.put(decode("").intern(), page);
        map.put(decode("").intern(), moduleId);

        // retryWhen comes before the compose steps, so each retry resubscribes to the repository
        // request itself. Errors it lets through reach onError.
        model.requestHomeModuleMoreVideoList(map)
                .retryWhen(new RetryWhenHandler())
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<VideoMoreEntry>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is handed to the base view model through addSubscribe
                        // rather than kept here.
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<VideoMoreEntry> responseData) {
                        // A response whose isOk() is false changes no state and fires no event.
                        if (responseData.isOk()) {
                            if (refresh) {
                                // On refresh, the old items are cleared before the new page is
                                // appended, and the activity is told the refresh finished.
                                videoItems.clear();
                                refreshFinishEvent.call();
                            }
                            // page advances after every ok response, even one whose list is empty.
                            page++;
                            if (responseData.getResult() != null) {
                                if (responseData.getResult().getVod_list() != null && responseData.getResult().getVod_list().size() > 0) {
                                    showPlaceholder.set(false);
                                    showErrorState.set(false);
                                    showEmptyState.set(false);
                                    for (RecommandVideosEntity videosEntity : responseData.getResult().getVod_list()) {
                                        VideoMoreItemViewModel videoItemViewModel = new VideoMoreItemViewModel(VideoMoreListViewModel.this, videosEntity);
                                        videoItems.add(videoItemViewModel);
                                    }
                                } else {
                                    // page == 2 right after the increment means page 1 was just
                                    // loaded. A refresh whose list is empty goes 1 → 2 and shows
                                    // the empty view, while an empty page 3 only fires
                                    // noMoreDataEvent.
                                    if (page == 2) { // 首次加载没有数据
                                        showPlaceholder.set(false);
                                        showErrorState.set(false);
                                        showEmptyState.set(true);
                                    }
                                    if (page >= 2) { // 没有更多数据
                                        noMoreDataEvent.call();
                                    }
                                }
                                // This fires for every ok response with a non-null result,
                                // including refreshes. When the result is null, no load-more or
                                // no-more event fires.
                                loadMoreFinishEvent.call();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows only the error view. Neither finish event fires
                        // from here.
                        showEmptyState.set(false);
                        showErrorState.set(true);
                        showPlaceholder.set(false);
                    }

                    /**
                     * XOR解码
                     */
                    private String decode(String xorText) {
                        StringBuilder sb = new StringBuilder();
                        int index = 0;
                        for (char c : xorText.toCharArray()) {
                            switch (index++ % 4) {
                                case 0:
                                    sb.append((char) (c ^ 0x26508));
                                    break;
                                case 1:
                                    sb.append((char) (c ^ 0x56a1bc8a));
                                    break;
                                case 2:
                                    sb.append((char) (c ^ 0x4720a1e7));
                                    break;
                                default:
                                    sb.append((char) (~c));
                                    break;
                            }
                        }
                        return sb.toString();
                    }
                });

    }


    /**
     * 视频点击
     * @param videosEntity videosEntity
     */
    public void onVideoClick(RecommandVideosEntity videosEntity){
        if (AccountUtils.isFastClick()){
            return;
        }
        Bundle bundle = new Bundle();
        // The detail screen receives the video id through a Bundle under a key produced by decode.
        bundle.putInt(decode("").intern(),videosEntity.getId());
        startActivity(VideoPlayDetailActivity.class,bundle);
    }

    /**
     * XOR解码
     */
    private static String decode(String xorText) {
        StringBuilder sb = new StringBuilder();
        int index = 0;
        // Characters are handled in a cycle of four positions: positions 0 to 2 are XORed with a
        // constant and position 3 is complemented. Only the low 16 bits of each constant survive
        // the char cast, so position 0 uses 0xb81a, and 0x0041 there becomes 0xb85b.
        for (char c : xorText.toCharArray()) {
            switch (index++ % 4) {
                case 0:
                    sb.append((char) (c ^ 0x2b81a));
                    break;
                case 1:
                    sb.append((char) (c ^ 0x56beb9a2));
                    break;
                case 2:
                    sb.append((char) (c ^ 0xaf2e5da8));
                    break;
                default:
                    sb.append((char) (~c));
                    break;
            }
        }
        return sb.toString();
    }

}
