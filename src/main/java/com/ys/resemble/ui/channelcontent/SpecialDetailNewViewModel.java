/*
 * Backs a topic detail screen: it loads a paged list of videos for a topic id, fills the header
 * from the first page and tracks whether the topic is saved locally. The view calls
 * requestSpecialDetail, whose response updates the observable fields and videoItems and fires
 * events that end refresh or load-more in the view. pageNum persists across calls and decides
 * which page is fetched and when the header and empty state are set. collected and collectIcon are
 * written both by the collect click and by every successful load, which re-reads the local
 * SpecialCollectionDao. Taps on items go through onVideoClick, whose outcome depends on listMode.
 */
package com.ys.resemble.ui.channelcontent;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import app.codec.xorpad.VideoCollectEvent;
import app.codec3.RxTransformers;
import app.ui.channel.item.SpecialDetailNewItemViewModel;
import app.account.AccountUtils;
import app.common.core.util.AppConfig;
import app.common.core.util.RetryWhenHandler;


import com.wholepoint.wpfilms.R;
import com.ys.resemble.data.AppRepository;
import com.ys.resemble.data.local.SpecialCollectionDao;
import com.ys.resemble.entity.CollectionVideoEntry;
import com.ys.resemble.entity.RankVideoEntry;
import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.entity.table.SpecialCollectionEntry;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailActivity;
import com.ys.resemble.ui.login.LoginActivity;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import app.ui.toast.ToastUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.NetworkUtil;

public class SpecialDetailNewViewModel extends BaseViewModel<AppRepository> {
    /**
     * Next page to request: refresh resets it to 1 and each OK response increments it, so it reads
     * 2 just after the first page arrives, which the header and empty checks rely on.
     */
    public int pageNum = 1;
    /**
     * Read only by onVideoClick: 1 returns the tapped video to a listener and closes the screen,
     * any other value opens the player.
     */
    public int listMode = 0;

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> icon = new ObservableField<>();
    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<String> userNumText = new ObservableField<>();
    /**
     * Kept in step with collected: every place that sets one sets the other.
     */
    public ObservableField<Drawable> collectIcon = new ObservableField<>();
    public ObservableField<Boolean> collected = new ObservableField<>(false);


    public ObservableField<Boolean> errorVisible = new ObservableField<>(false);
    /**
     * Starts true so the first load shows progress; success and error both clear it.
     */
    public ObservableField<Boolean> loadingVisible = new ObservableField<>(true);
    public ObservableField<Boolean> emptyVisible = new ObservableField<>(false);
    /**
     * Fired after networkCommand passes its network and fast-click checks so the view can start a
     * new load.
     */
    public SingleLiveEvent<Void> reloadEvent = new SingleLiveEvent<>();

    /**
     * Carries 1 when the user marks the topic, after collected has already been switched on here.
     */
    public SingleLiveEvent<Integer> collectEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> refreshFinishedEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> noMoreDataEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> loadFinishedEvent = new SingleLiveEvent<>();

    public ObservableList<SpecialDetailNewItemViewModel> videoItems = new ObservableArrayList<>();
    /**
     * Every item gets the same layout, whatever its position or data.
     */
    public ItemBinding<SpecialDetailNewItemViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        itemBinding.set(12, R.layout.item_special_detail_new_item_result);
    });


    public BindingCommand finishCommand = new BindingCommand(this::onFinishClick);
    public BindingCommand networkCommand = new BindingCommand(this::onLoadRequested);
    public BindingCommand collectCommand = new BindingCommand(this::onCollectClick);

    public SpecialDetailNewViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }

    private void onFinishClick(){
        finish();
    }

    private void onLoadRequested() {
        // With no network the toast is shown and the loading and error flags stay as they were.
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            ToastUtils.showCenter(decodeString("").intern());
            return;
        }
        // Repeated taps are dropped, so one reload is requested per burst.
        if (!AccountUtils.isFastClick()) {
            errorVisible.set(false);
            loadingVisible.set(true);
            reloadEvent.call();
        }
    }

    private void onCollectClick(){
        // A user id of 0 is treated as signed out and sends the user to login instead.
        if (AppConfig.getUserId() == 0) {
            startActivity(LoginActivity.class);
        } else {
            // Only the first mark counts; a second tap while collected just shows a toast and
            // fires nothing.
            if (collected.get() == false){
                collected.set(true);
                collectEvent.setValue(1);
                collectIcon.set(ContextCompat.getDrawable(BaseApplication.getInstance(), R.drawable.ic_special_collection));
            }else{
                ToastUtils.showCenter(decodeString("").intern());
            }
        }
    }

    // 主题详情
    public void requestSpecialDetail(int special_id, boolean refresh) {
        // Without refresh the current pageNum is kept, so the next page is appended.
        if (refresh)
            pageNum = 1;

        Map<String, Object> replyMap = new HashMap<String, Object>();
        replyMap.put(decodeString("").intern(), special_id);
        replyMap.put(decodeString("").intern(), pageNum);

        // retryWhen sits before the scheduler and error transformers, so retries re-run the
        // request itself.
        model.getSpecialDetailNewList(replyMap)
                .retryWhen(new RetryWhenHandler())
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<RankVideoEntry>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the disposable to the base ViewModel so the request is disposed
                        // with it.
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<RankVideoEntry> response) {
                        if (response.isOk()) {
                            loadingVisible.set(false);
                            errorVisible.set(false);

                            // Clearing happens only after a successful reply, so a failed refresh
                            // keeps the old list on screen.
                            if (refresh) {
                                videoItems.clear();
                                refreshFinishedEvent.call();
                            }
                            // Incremented before the checks below; a refresh goes 1 to 2, so
                            // pageNum == 2 marks the first page.
                            pageNum++;
                            if (null != response.getResult()) {
                                // The saved state comes from the local DAO on every page, which
                                // overrides any earlier click in this session.
                                if (SpecialCollectionDao.getInstance().isExist(response.getResult().getId())){
                                    collected.set(true);
                                    collectIcon.set(ContextCompat.getDrawable(BaseApplication.getInstance(), R.drawable.ic_special_collection));
                                }else{
                                    collected.set(false);
                                    collectIcon.set(ContextCompat.getDrawable(BaseApplication.getInstance(), R.drawable.ic_special_uncollection));
                                }

                                // Header text is set only from the first page's response.
                                if (pageNum == 2){
                                    title.set(response.getResult().getName());
                                    icon.set(response.getResult().getIcon());
                                    content.set(response.getResult().getContent());
                                    userNumText.set(response.getResult().getUser_num() + decodeDetailString("").intern());
                                }

                                // Each entity becomes an item ViewModel that holds this ViewModel,
                                // then is appended in response order.
                                if (null != response.getResult().getVod_list() && response.getResult().getVod_list().size() > 0) {
                                    for (RecommandVideosEntity videosBean : response.getResult().getVod_list()) {
                                        SpecialDetailNewItemViewModel itemViewModel = new SpecialDetailNewItemViewModel(SpecialDetailNewViewModel.this, videosBean);
                                        videoItems.add(itemViewModel);
                                    }
                                } else {
                                    // An empty first page shows the empty state.
                                    if (pageNum == 2) {
                                        emptyVisible.set(true);
                                    }
                                    // pageNum has already been incremented, so this holds whenever
                                    // the list is empty and the view is told there is no more
                                    // data.
                                    if (pageNum >= 2) {
                                        noMoreDataEvent.call();
                                    }
                                }
                            }
                            // Fires on every OK response, even when the result is null, so the
                            // view's load indicator always stops.
                            loadFinishedEvent.call();
                        } else {
                            // A non-OK reply reuses the error path with a null throwable, which
                            // that path never reads.
                            onError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ends the load, hides empty and loading, and shows the error view
                        // whatever the failure.
                        loadFinishedEvent.call();
                        emptyVisible.set(false);
                        loadingVisible.set(false);
                        errorVisible.set(true);
                    }

                    // Decodes an obfuscated string literal.
                    private String decodeDetailString(String s) {
                        StringBuilder builder = new StringBuilder();
                        char[] chars = s.toCharArray();
                        // Characters at indexes 0, 1 and 2 mod 4 are XORed with fixed keys, and
                        // the char cast keeps only their low 16 bits; indexes 3, 7 and so on get
                        // every bit inverted.
                        for (int i = 0; i < chars.length; i++) {
                            switch (i % 4) {
                                case 0:
                                    builder.append((char) (chars[i] ^ 0x36ccd));
                                    break;
                                case 1:
                                    builder.append((char) (chars[i] ^ 0x582b537b));
                                    break;
                                case 2:
                                    builder.append((char) (chars[i] ^ 0x50d2730b));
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

    // 视频点击
    public void onVideoClick(RecommandVideosEntity entity) {
        // Taps too close together are ignored.
        if (AccountUtils.isFastClick()) {
            return;
        }
        else {
            if (listMode == 1) {
                // In mode 1 the chosen id is posted on the RxBus and the screen closes, so the
                // receiver handles the selection.
                RxBus.getDefault().post(new VideoCollectEvent(entity.getId()));
                finish();
            } else {
                Bundle bundle = new Bundle();
                int id = entity.getId();
                // Only the video id is passed to the player screen.
                bundle.putInt(decodeString("").intern(), id);
                startActivity(VideoPlayDetailActivity.class, bundle);
            }
        }
    }


    /**
     * 收藏
     */
    public void requestCollect(int topic_id) {
        // Unlike the detail request this one has no retry handler.
        Map<String, Object> replyMap = new HashMap<String, Object>();
        replyMap.put(decodeString("").intern(), topic_id);
        model.requestHomeVideoDetailCollection(replyMap)
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<CollectionVideoEntry>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<CollectionVideoEntry> response) {
                        // Only an OK reply shows the toast and stores the topic locally.
                        if (response.isOk()) {
                            ToastUtils.showCenter(decodeCollectString("").intern());
                            if (null != response.getResult()) {
                                SpecialCollectionEntry entry = new SpecialCollectionEntry();
                                // The stored id comes from the response's topic id rather than the
                                // argument, and the next detail load's isExist check reads it.
                                entry.setId(response.getResult().getTopic_id());
                                SpecialCollectionDao.getInstance().insert(entry);
                            }
                        }
                    }

                    // Decodes an obfuscated string literal.
                    private String decodeCollectString(String s) {
                        StringBuilder builder = new StringBuilder();
                        char[] chars = s.toCharArray();
                        // Same positional scheme as the other helpers with its own three XOR keys:
                        // index 0, 1 and 2 mod 4 are XORed, index 3 is bit-inverted.
                        for (int i = 0; i < chars.length; i++) {
                            switch (i % 4) {
                                case 0:
                                    builder.append((char) (chars[i] ^ 0x59615));
                                    break;
                                case 1:
                                    builder.append((char) (chars[i] ^ 0x5a1966df));
                                    break;
                                case 2:
                                    builder.append((char) (chars[i] ^ 0xd555239a));
                                    break;
                                default:
                                    builder.append((char) ~chars[i]);
                                    break;
                            }
                        }
                        return builder.toString();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    // Decodes an obfuscated string literal.
    private static String decodeString(String s) {
        // Shared by the outer methods; same positional XOR and inversion scheme, with keys of its
        // own.
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x2cff4));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x56cb036e));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0xe0b713c0));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }
}
