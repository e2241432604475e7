/*
 * Drives a paged home video list and a slide list for one slidePage. refreshCommand calls
 * refreshAll, which fetches slides and reloads the first page of videos. loadVideos sends
 * slidePage, pageNum and pageSize through the repository and wraps each returned entity in a
 * VideoItemViewModel appended to items, which itemBinding renders. It reports progress through the
 * refresh, load-end and finish events and the two loading flags. pageNum is shared state: it is
 * reset to 1 on refresh and taken from each successful response, so later calls with refresh false
 * fetch the following page.
 */
package com.ys.resemble.ui.homecontent;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import app.codec3.RxTransformers;
import app.home.item.VideoItemViewModel;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.data.AppRepository;
import com.ys.resemble.entity.HomeVideoPageEntry;
import com.ys.resemble.entity.RecommandVideosEntity;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;

public class HomeContentListViewModel extends BaseViewModel<AppRepository> {

    /**
     * Sent with both requests. setSlidePage must run before loading for both lists to target the
     * same slide page.
     */
    public int slidePage = 0;
    /**
     * Next page to request. It starts at 1, is reset on refresh, and is otherwise replaced by the
     * server's page number plus one.
     */
    public int pageNum = 1;
    public int pageSize = 20;

    /**
     * These flags start as loading and not failed, and they change only when a video request
     * completes. Success sets both false, while an error sets loading false and failed true.
     */
    public ObservableField<Boolean> isLoading = new ObservableField<>(true);
    public ObservableField<Boolean> isLoadFailed = new ObservableField<>(false);

    /**
     * Receives slide results from showSlides, which emits only non-empty lists.
     */
    public SingleLiveEvent<List<RecommandVideosEntity>> videoList = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> loadEndEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> finishLoadEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<RecommandVideosEntity> itemClickEvent = new SingleLiveEvent<>();
    public ObservableList<VideoItemViewModel> items = new ObservableArrayList<>();
    /**
     * Every position and item maps to the same layout with the same fixed variable id.
     */
    public ItemBinding<VideoItemViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        itemBinding.set(12, R.layout.item_home_content_list);
    });
    /**
     * Forwards the clicked item to onItemClick, which publishes its entity.
     */
    public BindingCommand<VideoItemViewModel> itemClickCommand = new BindingCommand<>(item -> onItemClick(item));
    public BindingCommand refreshCommand = new BindingCommand(() -> refreshAll());

    public HomeContentListViewModel(@NonNull Application application,
                                    AppRepository model) {
        super(application, model);
    }

    /**
     * Casts the untyped result to a list. Null or empty results are ignored, so observers keep
     * whatever slides they already received. The throws clause lets the subscribe lambda call it.
     */
    private void showSlides(BaseResponse slideResponse) throws Exception {
        if (slideResponse.getResult() != null) {
            if (((List<?>) slideResponse.getResult()).size() > 0) {
                videoList.setValue((List<RecommandVideosEntity>) slideResponse.getResult());
            }
        }
    }

    private void onItemClick(VideoItemViewModel item) {
        if (item == null) return;
        // postValue allows the event to be published from a non-main thread.
        itemClickEvent.postValue(item.entity);//被点击视频的实体类
    }

    /**
     * The two requests run independently, and their completion order is not fixed.
     */
    private void refreshAll() {
        loadSlides();
        loadVideos(true);
    }

    public void loadVideos(boolean refresh) {
        // The list is emptied immediately, before the request, while refreshEvent fires only after
        // a successful response.
        if (refresh) {
            pageNum = 1;
            items.clear();
        }

        Map<String, Object> params = new HashMap<>();
        params.put(decodeString("").intern(), slidePage);
        params.put(decodeString("").intern(), pageNum);
        params.put(decodeString("").intern(), pageSize);

        model.getHomeVideoList(params)
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<HomeVideoPageEntry>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(BaseResponse<HomeVideoPageEntry> videoPageResponse) {
                        // A non-ok response fires no event at all, not even finishLoadEvent, and
                        // leaves both flags unchanged.
                        if (videoPageResponse.isOk()) {
                            if (refresh) {
                                refreshEvent.call();
                            }
                            isLoading.set(false);
                            isLoadFailed.set(false);
                            // The next page number comes from the response, not the local counter.
                            // For example, if the server reports page 3, the next call requests 4.
                            pageNum = videoPageResponse.getResult().getPageNum() + 1;
                            if (!videoPageResponse.getResult().isHasNextPage()) {
                                // This fires before the new items are added and before
                                // finishLoadEvent.
                                loadEndEvent.call();
                            }
                            // A null or empty list adds nothing but still reaches finishLoadEvent.
                            if (videoPageResponse.getResult().getList() != null) {
                                if (videoPageResponse.getResult().getList().size() > 0) {//如果视频数据不为空
                                    for (RecommandVideosEntity recommandVideo : videoPageResponse.getResult().getList()) {
                                        // Each item gets this view model as its parent, alongside
                                        // its entity.
                                        VideoItemViewModel videoItemViewModel = new VideoItemViewModel(HomeContentListViewModel.this, recommandVideo);
                                        items.add(videoItemViewModel);
                                    }
                                }

                            }
                            finishLoadEvent.call();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, finishLoadEvent still fires, and items keep whatever they
                        // held, which is already cleared when refresh was true.
                        finishLoadEvent.call();
                        isLoading.set(false);
                        isLoadFailed.set(true);
                    }

                    // Uses the same per-index scheme as decodeString, but with its own three XOR
                    // constants.
                    private static String decodeObserverString(String encoded) {
                        StringBuilder sb = new StringBuilder();
                        char[] chars = encoded.toCharArray();
                        for (int i = 0; i < chars.length; i++) {
                            switch (i % 4) {
                                case 0:   // 第 0、4、8... 个字符
                                    sb.append((char) (chars[i] ^ 0x4a8a2));
                                    break;
                                case 1:   // 第 1、5、9... 个字符
                                    sb.append((char) (chars[i] ^ 0x59c46d1e));
                                    break;
                                case 2:   // 第 2、6、10... 个字符
                                    sb.append((char) (chars[i] ^ 0x6be0c92e));
                                    break;
                                default:          // 第 3、7、11... 个字符
                                    // ~ 运算符对字符取反
                                    sb.append((char) ~chars[i]);
                                    break;
                            }
                        }

                        // 返回解密后的字符串
                        return sb.toString();
                    }
                });
    }

    /**
     * Its Disposable is handed to addSubscribe. The error consumer does nothing, so a failed fetch
     * leaves videoList untouched.
     */
    public void loadSlides() {
        Map<String, Object> params = new HashMap<>();
        params.put(decodeString("").intern(), slidePage);

        Disposable slideDis = model.getHomeVideoSlideList(params)
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .subscribe(slideResponse -> {
                    showSlides(slideResponse);
                }, throwable -> {
                });

        addSubscribe(slideDis);
    }

    public void setSlidePage(int slidePage) {
        // Stored only and triggers no reload. The new value takes effect on the next loadSlides or
        // loadVideos call.
        this.slidePage = slidePage;
    }

    /**
     * Uses the same scheme as the adapter's decodeString: XOR constants at indexes 0 to 2 modulo 4
     * and complement at index 3, with different constants.
     */
    private static String decodeString(String encoded) {
        StringBuilder sb = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:   // 第 0、4、8... 个字符
                    sb.append((char) (chars[i] ^ 0x320e7));
                    break;
                case 1:   // 第 1、5、9... 个字符
                    sb.append((char) (chars[i] ^ 0x580f8977));
                    break;
                case 2:   // 第 2、6、10... 个字符
                    sb.append((char) (chars[i] ^ 0xea530305));
                    break;
                default:          // 第 3、7、11... 个字符
                    // ~ 运算符对字符取反
                    sb.append((char) ~chars[i]);
                    break;
            }
        }

        // 返回解密后的字符串
        return sb.toString();
    }
}
