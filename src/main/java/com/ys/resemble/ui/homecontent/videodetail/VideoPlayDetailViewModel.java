/*
 * Backs the video detail screen. Each loader builds a parameter map, sends it through the
 * repository in model (only loadPublicConfig uses ApiClient and only downloadVideo uses
 * HttpDownloader), applies the shared scheduler and error transformers, and writes the result into
 * observable fields and lists that data binding shows. One-shot actions for the hosting screen go
 * out through SingleLiveEvent fields, and most click commands only forward to one of them. The
 * comment list is shared state: each CommentItem's position and each reply's parentPosition must
 * match list indexes, and mCommentPage is the cursor for paged loading. Collection and download
 * state also goes to local DAOs next to the server calls.
 */
package com.ys.resemble.ui.homecontent.videodetail;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import app.codec.xorpad.CommentReplyTarget;
import app.codec.xorpad.SpecialClickTarget;
import app.codec3.RxTransformers;
import app.base.core.ui.home.item.CommentItem;
import app.base.core.ui.home.item.RecommendItemViewModel;
import app.base.core.ui.home.item.ReplyItemViewModel;
import app.base.core.ui.home.item.SpecialItemViewModel;
import app.base.core.ui.home.item.TvSetItemViewModel;
import app.base.core.ui.home.item.VarietySetItemViewModel;
import app.common.core.util.AppConfig;
import app.player.core.util.HttpDownloader;
import app.player.core.util.JsonParser;
import app.account.AccountUtils;
import app.common.core.util.RetryWhenHandler;

import app.ui.toast.TimeUtils;

import com.ys.resemble.data.AppRepository;
import com.ys.resemble.data.local.VideoCollectionDao;
import com.ys.resemble.data.local.VideoDownloadDao;
import com.ys.resemble.entity.BarrageListEntry;
import com.ys.resemble.entity.CollectionVideoEntry;
import com.ys.resemble.entity.CommentListVideoEntry;
import com.ys.resemble.entity.CommentSuccessEntry;
import com.ys.resemble.entity.DiscussListEntry;
import com.ys.resemble.entity.DownloadAddSuccessEntry;
import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.entity.SpecialListEnntry;
import com.ys.resemble.entity.UserInfoEntry;
import com.ys.resemble.entity.VideoBean;
import com.ys.resemble.entity.VideoComment1Entry;
import com.ys.resemble.entity.VideoShareDataEntry;
import com.ys.resemble.entity.table.VideoCollectionEntry;
import com.ys.resemble.entity.table.VideoDownloadEntity;

import app.codec.hexxor.ApiClient;
import com.google.gson.reflect.TypeToken;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import app.ui.toast.StringUtils;
import app.ui.toast.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.NetworkUtil;

import okhttp3.Response;

/**
 * Typed with AppRepository, so model is the repository used by the request methods below.
 * addSubscribe comes from BaseViewModel and collects the disposables handed to it by the static
 * attach helpers and by the lambda-based loaders.
 */
public class VideoPlayDetailViewModel extends BaseViewModel<AppRepository> {

    //UI 事件
    public SingleLiveEvent<Boolean> fullscreenClickEvent;
    /**
     * These three events start as null and are created on first use by their getters. Code that
     * reads the fields directly before any getter has run sees null.
     */
    public SingleLiveEvent<Boolean> refreshEvent;
    public SingleLiveEvent<Boolean> introEvent;

    /*-------------------------- 基础视频信息 --------------------------*/
    public ObservableField<Boolean> showPlayer = new ObservableField<>(true);
    /**
     * Starts true, so the loading state shows until a detail or config response arrives. It is
     * cleared on success and on failure, and checkNetworkAndLogin sets it back to true before
     * firing loginEvent.
     */
    public ObservableField<Boolean> loadingVisibility = new ObservableField<>(true);
    public ObservableField<String> uploaderName = new ObservableField<>();
    public ObservableField<String> uploaderAvatar = new ObservableField<>();
    public ObservableField<String> videoName = new ObservableField<>("");
    public ObservableField<String> videoTags = new ObservableField<>("");
    public ObservableField<String> doubanScore = new ObservableField<>("");
    public ObservableField<String> episodeInfo = new ObservableField<>("");
    public ObservableField<Boolean> showRecommendList = new ObservableField<>(false);
    public ObservableField<Boolean> showSpecialList = new ObservableField<>(false);
    /**
     * Declared without a type argument, so set accepts any object, but this class only writes
     * Boolean values. Config and detail failures set it to true. A detail success and the play
     * command clear it.
     */
    public ObservableField showNetWorkErrorPage = new ObservableField<>(false);
    public ObservableField<Boolean> showNoSourceErrorPage = new ObservableField<>(false);
    public ObservableField<Boolean> showErrorPage = new ObservableField<>(false);
    /**
     * Index of the chosen episode. setTvSetList, setVideoSelectList and the two select methods
     * write it; updateSelection leaves it alone.
     */
    public ObservableField<Integer> selectIndex = new ObservableField<>(0);

    public int videoId;
    /**
     * Filled from the detail response in loadVideoDetail. It stays 0 until that succeeds.
     */
    public int uploaderId;

    /**
     * Rebuilt as decoded prefix, count and decoded suffix whenever commentNum changes in
     * updateCommentList, deleteComment or loadCommentList.
     */
    public ObservableField<String> commentNumString = new ObservableField<>();
    /**
     * Holds the count followed by a decoded suffix. When the server total is zero, loadCommentList
     * stores only decoded text, with no number.
     */
    public ObservableField<String> commentNumStringNoSpace = new ObservableField<>(decodeText("").intern());
    public ObservableField<Drawable> collectionIcon = new ObservableField<>();
    public ObservableField<Boolean> isCollection = new ObservableField<>(false);
    /**
     * These two fields point to the same ObservableField objects as collectionIcon and
     * isCollection. Setting a value through either name updates every binding that uses either
     * name.
     */
    public ObservableField<Drawable> collectIcon = collectionIcon;
    public ObservableField<Boolean> isCollected = isCollection;
    /**
     * fireCommitVideoEvent clears this before asking the screen to commit. Nothing in this class
     * sets it to true.
     */
    public ObservableField<Boolean> isOpenBarrage = new ObservableField<>(false);
    /**
     * Reset to 0 by a refreshing loadCommentList. It is then replaced with the id of the last
     * comment in each non-empty page.
     */
    public int mCommentPage = 0;//评论分页游标（上一页最后一条评论的 id），用于加载更多
    public int commentNum = 0;//评论的数量
    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds this
     * ViewModel. downloadVideoDelayed posts through it.
     */
    public Handler mainHandler = new Handler();

    /**
     * Sends a one-entry map to the public configuration endpoint. A usable result is saved through
     * AppConfig and announced with configEvent. A non-ok response or a null result ends the
     * loading state and shows the network error page, the same outcome as a transport error.
     */
    public void loadPublicConfig() {
        Map<String, Object> map = new HashMap<>();
        map.put(decodeText("").intern(), decodeText("").intern());
        // retryWhen sits before the transformers, so each retry that RetryWhenHandler allows
        // subscribes to the request again. The observer sees only the final outcome.
        ApiClient.getService().getPublicSysConf(map).retryWhen(new RetryWhenHandler())
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable with the ViewModel's subscriptions lets the
                        // base class manage this request along with the others.
                        attachConfigDisposable(VideoPlayDetailViewModel.this, d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        // Both checks are needed. An ok response with a null result still counts
                        // as a failure here and shows the error page.
                        if (baseResponse.isOk() && baseResponse.getResult() != null) {
                            AppConfig.savePublicSysConf(baseResponse.getResult());
                            configEvent.call();

                        } else {
                            loadingVisibility.set(false);
                            showNetWorkErrorPage.set(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingVisibility.set(false);
                        showNetWorkErrorPage.set(true);
                    }
                });
    }

    /**
     * The fire methods call the getters rather than the fields, so the lazily created event exists
     * before setValue. Because setValue is the LiveData main-thread setter, these must run on the
     * main thread, which is where binding commands run.
     */
    private void fireIntroEvent() {
        getIntroEvent().setValue(true);
    }

    /**
     * This fires refreshEvent, not loginEvent. loginEvent is fired only from checkNetworkAndLogin.
     */
    private void showLoginView() {
        getRefreshEvent().setValue(true);
    }

    private void fireFullscreenClickEvent() {
        getFullscreenClickEvent().setValue(true);

    }

    public SingleLiveEvent<Boolean> getIntroEvent() {
        // The compound assignment stores the new event in the field and returns it in one
        // expression. Later calls return the same instance, so observers attached earlier keep
        // receiving values.
        return introEvent = introEvent == null ? new SingleLiveEvent<>() : introEvent;
    }

    public SingleLiveEvent<Boolean> getRefreshEvent() {
        return refreshEvent = refreshEvent == null ? new SingleLiveEvent<>() : refreshEvent;
    }

    public SingleLiveEvent<Boolean> getFullscreenClickEvent() {
        return fullscreenClickEvent = fullscreenClickEvent == null ? new SingleLiveEvent<>() : fullscreenClickEvent;
    }

    public SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();
    /**
     * Fired by checkNetworkAndLogin only after the network check passes and the fast-click guard
     * lets the tap through.
     */
    public SingleLiveEvent<Void> loginEvent = new SingleLiveEvent<>();
    /**
     * Carries the new episode index from selectTvItem or selectVarietyItem. It fires only when the
     * chosen item was not already selected.
     */
    public SingleLiveEvent<Integer> selectEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> refreshableEvent = new SingleLiveEvent<>();
    /**
     * Shows the empty state of the comment list. It is set when a first page or a refresh fails or
     * comes back empty, and cleared on each successful page or when a first comment is added
     * locally.
     */
    public ObservableField<Boolean> discussListNoDataVis = new ObservableField<>(false);
    public SingleLiveEvent<Void> discussListNoDataEvent = new SingleLiveEvent<>();
    /**
     * Fired after every successful comment page, whether or not it had entries. The screen can use
     * it to end a refresh or load-more indicator.
     */
    public SingleLiveEvent<Void> onDiscussListRefreshEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> onShareBtnClickEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> onDownBtnClickEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> onCollectionBtnClickEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> onCommitBtnClickEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> onMoreClickEvent = new SingleLiveEvent<>();
    /**
     * deleteComment fires this instead of editing the list when the list holds one comment or none
     * at the time the server confirms. The screen is left to reload.
     */
    public SingleLiveEvent<Void> ondeleteMyDiscussEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<CommentReplyTarget> onReplyCommentEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<SpecialClickTarget> onSpecialClickEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<View> onFeedbackEvent = new SingleLiveEvent<>();
    /**
     * Must point at the reply to delete before myDiscussDeleteCommand runs. deleteReply reads it
     * again when the response arrives, so it must not change while that request is in flight.
     */
    public ObservableField<ReplyItemViewModel> selectReplyItem = new ObservableField<>();
    public SingleLiveEvent<Void> discussRefreshEvent = new SingleLiveEvent<>();

    /**
     * Only fires reloadEvent. Which requests get repeated is decided by the observer.
     */
    private void fireReloadEvent() {
        reloadEvent.call();
    }

    /**
     * The command that uses this does not delete anything itself. It fires commentListRefreshEvent
     * for the screen.
     */
    private void fireDeleteEvent() {
        commentListRefreshEvent.call();
    }

    private void fireShareEvent() {
        onShareBtnClickEvent.call();
    }

    private void fireDownloadEvent() {
        onDownBtnClickEvent.call();
    }

    private void fireCollectEvent() {
        onCollectionBtnClickEvent.call();
    }

    private void fireCommitEvent() {
        onCommitBtnClickEvent.call();
    }

    /**
     * Clearing isOpenBarrage first means bindings see the updated flag before observers of the
     * commit event run.
     */
    private void fireCommitVideoEvent() {
        isOpenBarrage.set(false);
        onCommitBtnClickEvent.call();
    }

    private void fireMoreClickEvent() {
        onMoreClickEvent.call();
    }

    private void fireChoicenessClickEvent() {
        onChoicenessClickEvent.call();
    }

    private void fireSpeedClickEvent() {
        onSpeedClickEvent.call();
    }

    private void fireMoreDiscussEvent() {
        onMoreDiscussEvent.call();
    }

    private void fireDiscussListRefreshEvent() {
        refreshableEvent.call();
    }

    /**
     * discussRefreshEvent fires before the delete request is sent. The id comes from
     * selectReplyItem, so a null selection throws here and no request goes out.
     */
    private void deleteSelectedReply() {
        discussRefreshEvent.call();
        deleteReply(selectReplyItem.get().entry.getId(), selectReplyItem.get().position);
    }

    public SingleLiveEvent<Void> onChoicenessClickEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> onMoreDiscussEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> onSpeedClickEvent = new SingleLiveEvent<>();
    /**
     * Receives the whole detail entity from a successful loadVideoDetail, before the individual
     * fields are filled.
     */
    public SingleLiveEvent<RecommandVideosEntity> onMoreVideoInfoEvent = new SingleLiveEvent<>();
    /**
     * Carries the index chosen by setTvSetList, setVideoSelectList or updateSelection so the
     * screen can scroll or highlight.
     */
    public SingleLiveEvent<Integer> onSetIndexEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<VideoShareDataEntry> onShareDataEvent = new SingleLiveEvent<>();
    /**
     * A non-ok response or an error delivers an empty list, so observers still get a value. An ok
     * response with a null result delivers nothing.
     */
    public SingleLiveEvent<List<BarrageListEntry>> onBarrageListEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> onSendSuccessEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> onLabelClickEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> onSpecialClickCallEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> commentListRefreshEvent = new SingleLiveEvent<>();
    /**
     * Fired only after a usable public configuration has been stored by AppConfig.
     */
    public SingleLiveEvent<Void> configEvent = new SingleLiveEvent<>();

    /*-------------------------- 推荐的视频列表 --------------------------*/
    public ObservableList<RecommendItemViewModel> recommendList = new ObservableArrayList<>();
    /**
     * Each item is bound under binding variable id 12 to one fixed layout. The other four lists
     * use the same id with their own layouts.
     */
    public ItemBinding<RecommendItemViewModel> recommendListBinding = ItemBinding.of((itemBinding, position, item) -> {
        itemBinding.set(12, com.wholepoint.wpfilms.R.layout.item_guss_video);
    });

    /*-------------------------- 相关的专题列表 --------------------------*/
    public ObservableList<SpecialItemViewModel> specialList = new ObservableArrayList<>();
    public ItemBinding<SpecialItemViewModel> specialListBinding = ItemBinding.of((itemBinding, position, item) -> {
        itemBinding.set(12, com.wholepoint.wpfilms.R.layout.item_simplar_video_special);
    });

    /*-------------------------- 评论列表 --------------------------*/
    public ObservableList<CommentItem> commentList = new ObservableArrayList<>();
    public ItemBinding<CommentItem> commentListBinding = ItemBinding.of((itemBinding, position, item) -> {
        itemBinding.set(12, com.wholepoint.wpfilms.R.layout.item_video_commit_list);
    });
    /*-------------------------- 选集列表 --------------------------*/
    public ObservableList<TvSetItemViewModel> tvSetList = new ObservableArrayList<>();
    public ItemBinding<TvSetItemViewModel> tvSetBinding = ItemBinding.of((itemBinding, position, item) -> {
        itemBinding.set(12, com.wholepoint.wpfilms.R.layout.item_video_play_tv_set_num);
    });
    /**
     * Episode items that carry a specialId. setVideoSelectList, selectVarietyItem and type 3 of
     * updateSelection work on this list.
     */
    public ObservableList<VarietySetItemViewModel> varietySetList = new ObservableArrayList<>();
    public ItemBinding<VarietySetItemViewModel> varietySetBinding = ItemBinding.of((itemBinding, position, item) -> {
        itemBinding.set(12, com.wholepoint.wpfilms.R.layout.item_video_play_variety_set_num);
    });
    /**
     * 重新加载点击事件
     */
    public BindingCommand reloadClickCommand = new BindingCommand(() -> {
        fireReloadEvent();
    });

    /**
     * Goes through checkNetworkAndLogin, so a tap with no network only shows a toast, and rapid
     * taps are dropped.
     */
    public BindingCommand playClickCommand = new BindingCommand(() -> {
        checkNetworkAndLogin();
    });
    public BindingCommand moreVideoInfoCommand = new BindingCommand(() -> {
        fireIntroEvent();
    });
    /**
     * Despite its name, this command leads to refreshEvent through showLoginView.
     */
    public BindingCommand loginClickCommand = new BindingCommand(() -> {
        showLoginView();
    });
    public BindingCommand clickFullscreenCommand = new BindingCommand(() -> {
        fireFullscreenClickEvent();
    });
    public BindingCommand deleteMyDiscussCommand = new BindingCommand(() -> {
        fireDeleteEvent();
    });
    public BindingCommand commitCommand = new BindingCommand(() -> {
        fireCommitEvent();
    });
    public BindingCommand downCommand = new BindingCommand(() -> {
        fireDownloadEvent();
    });
    public BindingCommand shareCommand = new BindingCommand(() -> {
        fireShareEvent();
    });
    public BindingCommand collectionCommand = new BindingCommand(() -> {
        fireCollectEvent();
    });
    public BindingCommand commitVideoCommand = new BindingCommand(() -> {
        fireCommitVideoEvent();
    });
    public BindingCommand moreCommand = new BindingCommand(() -> {
        fireMoreClickEvent();
    });
    public BindingCommand choicenessCommand = new BindingCommand(() -> {
        fireChoicenessClickEvent();
    });
    public BindingCommand onPlayerPlayTypeClickCommand = new BindingCommand(() -> {
        fireSpeedClickEvent();
    });
    public BindingCommand onMoreDiscussCilckCommand = new BindingCommand(() -> {
        fireMoreDiscussEvent();
    });
    public BindingCommand onDiscussListRefreshCommand = new BindingCommand(() -> {
        fireDiscussListRefreshEvent();
    });
    /**
     * Uses whatever reply selectReplyItem holds at the moment of the tap.
     */
    public BindingCommand myDiscussDeleteCommand = new BindingCommand(() -> {
        deleteSelectedReply();
    });

    /**
     * true means playing, false means paused. postValue lets these commands be called from any
     * thread. As with LiveData, several posts before the main thread runs leave only the last
     * value.
     */
    public SingleLiveEvent<Boolean> playerStateEvent = new SingleLiveEvent<>();


    private void postPlayerPaused() {
        playerStateEvent.postValue(false);
    }

    public BindingCommand onPalyerPausedCommand = new BindingCommand(() -> {
        postPlayerPaused();
    });

    private void postPlayerPlaying() {
        playerStateEvent.postValue(true);
    }

    public BindingCommand onPalyerPlayingCommand = new BindingCommand(() -> {
        postPlayerPlaying();
    });
    private void postFullscreenOff() {
        fullscreenEvent.postValue(false);
    }

    /**
     * true means the player entered fullscreen, false means it left. It is posted the same way as
     * playerStateEvent.
     */
    public SingleLiveEvent<Boolean> fullscreenEvent = new SingleLiveEvent<>();

    private void postFullscreenOn() {
        fullscreenEvent.postValue(true);
    }

    public BindingCommand onPlayerFullscreenOffCommand = new BindingCommand(() ->{
        postFullscreenOff();
    });
    public BindingCommand onPlayerFullscreenOnCommand = new BindingCommand(() ->{
        postFullscreenOn();
    });
    /**
     * Fired by reloadClickCommand. The screen chooses what to reload.
     */
    public SingleLiveEvent<Void> reloadEvent = new SingleLiveEvent<>();

    /**
     * Application and repository come from the caller, usually a ViewModel factory. No request
     * starts here; the screen calls the loaders.
     */
    public VideoPlayDetailViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    /**
     * A non-ok response leaves the current list and flag untouched. An ok one clears the list and
     * rebuilds it. For example, three entries give three items and set showRecommendList to true,
     * while a null or empty result leaves the list empty and sets the flag to false.
     */
    private void onRecommendLoaded(BaseResponse<List<RecommandVideosEntity>> response) throws Exception {

        if (response.isOk()) {
            recommendList.clear();
            if (response.getResult() != null && response.getResult().size() > 0) {
                showRecommendList.set(true);

                List<RecommandVideosEntity> list = response.getResult();
                for (RecommandVideosEntity item : list) {
                    RecommendItemViewModel recommendItemViewModel = new RecommendItemViewModel(VideoPlayDetailViewModel.this, item);
                    recommendList.add(recommendItemViewModel);
                }
            } else {
                showRecommendList.set(false);
            }
        }
    }


    /**
     * Works like onRecommendLoaded for the similar list. The declared Exception fits RxJava's
     * Consumer signature, so the method can be passed as a method reference.
     */
    private void onSpecialLoaded(BaseResponse<List<SpecialListEnntry>> response) throws Exception {

        if (response.isOk()) {
            specialList.clear();
            if (response.getResult() != null && response.getResult().size() > 0) {
                showSpecialList.set(true);

                List<SpecialListEnntry> list = response.getResult();
                for (SpecialListEnntry item : list) {
                    SpecialItemViewModel specialItemViewModel = new SpecialItemViewModel(VideoPlayDetailViewModel.this, item);
                    specialList.add(specialItemViewModel);
                }
            } else {
                showSpecialList.set(false);
            }
        }
    }

    /**
     * selectType 1 puts a new top-level comment at the head of the list and bumps the counters,
     * for example 7 to 8. selectType 2 adds a reply to the comment at specialClickTarget.position.
     * Any other value changes nothing. The server result supplies id, pid and discuss_count;
     * content, time and the user's profile are filled in locally.
     */
    public void updateCommentList(String content, int selectType, CommentSuccessEntry entry, CommentReplyTarget specialClickTarget) {
        if (selectType==1) {
            // The size is checked before the insert below. Only the first comment added to an
            // empty list hides the empty state.
            if (commentList.size() == 0) {
                discussListNoDataVis.set(false);
            }

            commentNum++;
            commentNumString.set(decodeText("").intern() + commentNum + decodeText("").intern());
            commentNumStringNoSpace.set(commentNum + decodeText("").intern());

            CommentListVideoEntry enty = new CommentListVideoEntry();

            enty.setContent(content);
            enty.setCreate_at(TimeUtils.getCurrentTime());
            enty.setUser_id(AppConfig.getUserId());
            enty.setDiscuss_count(entry.getDiscuss_count());
            enty.setId(entry.getId());
            enty.setPid(entry.getPid());

            UserInfoEntry user_info = new UserInfoEntry();
            user_info.setHead_img(AppConfig.getHeadImg());
            user_info.setNickname(AppConfig.getNickname());
            user_info.setUser_id(AppConfig.getUserId());
            enty.setUser_info(user_info);
            //添加到首位
            commentList.add(0, new CommentItem(VideoPlayDetailViewModel.this, enty, 0));
            // Inserting at 0 shifts every earlier comment down by one. With two comments already
            // present, they become positions 1 and 2, so their stored positions and their replies'
            // parent positions must be rewritten.
            renumberComments();
        } else if (selectType==2) {
            // For replies, specialClickTarget must not be null and its position must be a valid
            // index into commentList, or the get calls below throw.
            DiscussListEntry discussListEntry = new DiscussListEntry();
            discussListEntry.setNickname(AppConfig.getNickname());
            discussListEntry.setContent(content);
            discussListEntry.setId(entry.getId());
            discussListEntry.setHead_img(AppConfig.getHeadImg());
            discussListEntry.setPid(specialClickTarget.comment.getId());
            discussListEntry.setUser_id(AppConfig.getUserId());

            // Shows the reply list and hides the no-reply hint, because the parent now has at
            // least one reply.
            commentList.get(specialClickTarget.position).noReplyVisible.set(false);
            commentList.get(specialClickTarget.position).replyListVisible.set(true);

            // The shown count is the target comment's discuss_count plus one, so 4 is shown as 5
            // between the decoded text pieces.
            commentList.get(specialClickTarget.position).replyCountText.set(decodeText("").intern() + (specialClickTarget.getComment().getDiscuss_count() + 1)
                    + decodeText("").intern());
            // The new reply's own index is the reply list's size before the add, which is the slot
            // it takes at the end. Its parent index is the target comment's position.
            commentList.get(specialClickTarget.position).replyList.add(new ReplyItemViewModel(VideoPlayDetailViewModel.this, discussListEntry, commentList.get(specialClickTarget.position).replyList.size(), specialClickTarget.position));

        }
    }

    // Each comment, and each of its answers, keeps the comment's place in the list.
    private void renumberComments() {
        // Visits every comment and every reply on each call. The cost grows with the total number
        // of replies loaded.
        for (int b = 0; b < commentList.size(); b++) {
            commentList.get(b).position = b;
            for (ReplyItemViewModel reply : commentList.get(b).replyList) {
                reply.parentPosition = b;
            }
        }
    }

    /**
     * Positions continue from the current size. With 10 comments loaded and 5 new ones, the new
     * items get positions 10 to 14. Earlier items are not renumbered, so this relies on them
     * already being correct.
     */
    public void appendComments(List<CommentListVideoEntry> list) {
        int discussSum = commentList.size();
        for (int w = 0; w < list.size(); w++) {
            commentList.add(new CommentItem(VideoPlayDetailViewModel.this, list.get(w), w + discussSum));
        }
    }

    /**
     * Creates one download record per episode and writes it through
     * VideoDownloadDao.insertHistory. It starts with no progress, with complete set to 0 and size
     * set to 0. Stream id and status come from the parsed response passed in by downloadVideo.
     */
    public void saveDownloadRecord(VideoBean videoBean, RecommandVideosEntity bean, DownloadAddSuccessEntry y, int regPosition) {

        VideoDownloadEntity entity = new VideoDownloadEntity();
        // The full name is the video name, a decoded separator, then the episode title.
        entity.setComplete_name(bean.getVod_name() + decodeText("").intern() + videoBean.getTitle());
        entity.setId(bean.getId());
        entity.setCoverUrl(bean.getVod_pic());
        entity.setName(bean.getVod_name());
        entity.setLastName(videoBean.getTitle());
        entity.setVideoType(bean.getType_pid());
        entity.setCollection(videoBean.getCollection());
        // is_p2p equal to 1 stores vod_url. Any other value stores orginal_url. orginal_url is
        // saved on its own field in both cases.
        if (videoBean.getIs_p2p() == 1) {
            entity.setUrl(videoBean.getVod_url());
        } else {
            entity.setUrl(videoBean.getOrginal_url());
        }
        // A negative position is clamped to 0, so -1 is stored as 0. Zero and positive values pass
        // through unchanged.
        entity.setVideo_position(regPosition < 0 ? 0 : regPosition);
        entity.setComplete(0);
        entity.setSize(0L);
        entity.setStreamid(y.getResource());
        entity.setStatus(y.getStatus());
        entity.setOrginal_url(videoBean.getOrginal_url());
        VideoDownloadDao.getInstance().insertHistory(entity);
    }
    /**
     * A null targetItem posts a top-level comment. A non-null one posts a reply to that comment.
     * The server result then feeds updateCommentList, which needs the id the server gave the new
     * entry.
     */
    public void addComment(int vod_id, String commitContent, int cid, CommentReplyTarget targetItem) {
        Map<String, Object> map = new HashMap<>();
        map.put(decodeText("").intern(), vod_id);
        map.put(decodeText("").intern(), commitContent);
        map.put(decodeText("").intern(), cid);
        model.requestHomeVideoDetailAddComment(map)
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)

                .subscribe(new SingleObserver<BaseResponse<CommentSuccessEntry>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        attachAddCommentDisposable(VideoPlayDetailViewModel.this, d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<CommentSuccessEntry> commentVideoBean) {
                        // An ok response with a null result shows no toast and changes nothing in
                        // the list. The two failure paths each show a toast.
                        if (commentVideoBean.isOk()) {
                            if (commentVideoBean.getResult() != null) {
                                ToastUtils.showCenter(decodeCommentText("").intern());
                                if (targetItem == null) {
                                    updateCommentList(commitContent, 1, commentVideoBean.getResult(), null);
                                } else {
                                    updateCommentList(commitContent, 2, commentVideoBean.getResult(), targetItem);
                                }
                            }
                        } else {
                            ToastUtils.showCenter(decodeCommentText("").intern());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showCenter(decodeCommentText("").intern());
                    }

                    // Same per-character scheme as decodeText, with this helper's own three
                    // constants. Each position modulo 4 picks one branch, and the output has the
                    // input's length.
                    private String decodeCommentText(String text) {
                        StringBuilder sb = new StringBuilder();
                        char[] chars = text.toCharArray();
                        for (int i = 0; i < chars.length; i++) {
                            switch (i % 4) {
                                case 0:
                                    sb.append((char) (chars[i] ^ 0x2d273));
                                    break;
                                case 1:
                                    sb.append((char) (chars[i] ^ 0x56cb1a6f));
                                    break;
                                case 2:
                                    sb.append((char) (chars[i] ^ 0xe0c355e4));
                                    break;
                                default:
                                    sb.append((char) (~chars[i]));
                                    break;
                            }
                        }
                        return sb.toString();
                    }
                });
    }

    /**
     * Kept so that loadBarrages can cancel an unfinished earlier request. It is stored through
     * setBarrageDisposable and is not passed to addSubscribe.
     */
    public Disposable barrageDisposable;

    /**
     * Sends the video id, the depth argument and the fixed integers 0 and 10000. The reply reaches
     * the screen only through onBarrageListEvent.
     */
    public void loadBarrages(int depth, int vod_id) {
        // Cancelling the earlier request means only the latest call's response reaches
        // onBarrageListEvent. Replies from older calls cannot overwrite newer barrages.
        if (barrageDisposable != null && !barrageDisposable.isDisposed()) {
            barrageDisposable.dispose();
        }
        Map<String, Object> map = new HashMap<>();
        map.put(decodeText("").intern(), vod_id);
        map.put(decodeText("").intern(), depth);
        map.put(decodeText("").intern(), 0);
        map.put(decodeText("").intern(), 10000);
        model.requestHomeVideoDetailBarrageList(map)
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)

                .subscribe(new SingleObserver<BaseResponse<List<BarrageListEntry>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setBarrageDisposable(VideoPlayDetailViewModel.this, d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<BarrageListEntry>> barrageVideoBean) {
                        if (barrageVideoBean.isOk()) {
                            if (barrageVideoBean.getResult()!=null&&barrageVideoBean.getResult().size()>=0) {
                                onBarrageListEvent.setValue(barrageVideoBean.getResult());
                            }

                        } else {
                            onBarrageListEvent.setValue(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onBarrageListEvent.setValue(new ArrayList<>());
                    }
                });
    }

    /**
     * On a confirmed delete, the item is removed by object match, so it is found wherever it sits.
     * The list is renumbered and the counters drop by one, for example 5 to 4. The disposable is
     * not registered with addSubscribe.
     */
    public void deleteComment(CommentItem commentItem, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put(decodeText("").intern(), commentItem.entry.getId());
        model.requestHomeVideoDetailDelComment(map)
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)

                .subscribe(new SingleObserver<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<String> request) {
                        if (request.isOk()) {
                            if (request.getResult() != null) {

                                // With one comment left, or none, the list and counters stay as
                                // they are and ondeleteMyDiscussEvent is fired instead. A toast is
                                // shown either way.
                                if (commentList.size() > 1) {
                                    commentList.remove(commentItem);
                                    renumberComments();
                                    commentNum--;
                                    commentNumString.set(decodeDeleteText("").intern() + commentNum + decodeDeleteText("").intern());
                                    commentNumStringNoSpace.set(commentNum + decodeDeleteText("").intern());
                                } else {
                                    ondeleteMyDiscussEvent.call();
                                }
                                ToastUtils.showCenter(decodeDeleteText("").intern());
                            }
                        } else {
                            ToastUtils.showCenter(decodeDeleteText("").intern());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showCenter(decodeDeleteText("").intern());
                    }

                    private String decodeDeleteText(String text) {
                        StringBuilder sb = new StringBuilder();
                        char[] chars = text.toCharArray();
                        for (int i = 0; i < chars.length; i++) {
                            switch (i % 4) {
                                case 0:
                                    sb.append((char) (chars[i] ^ 0x4163f));
                                    break;
                                case 1:
                                    sb.append((char) (chars[i] ^ 0x58651d4b));
                                    break;
                                case 2:
                                    sb.append((char) (chars[i] ^ 0x77d51e44));
                                    break;
                                default:
                                    sb.append((char) (~chars[i]));
                                    break;
                            }
                        }
                        return sb.toString();
                    }
                });
    }

    /**
     * Pages are keyed by cursor. A refresh resets mCommentPage to 0 before the request is built.
     * Each non-empty page moves it to the id of the last entry, so a page with ids 50, 48 and 45
     * leaves 45 for the next call.
     */
    public void loadCommentList(boolean refresh, int vod_id) {
        if (refresh) {
            mCommentPage = 0;
        }
        Map<String, Object> map = new HashMap<>();
        map.put(decodeText("").intern(), vod_id);
        map.put(decodeText("").intern(), mCommentPage);
        model.requestHomeVideoDetailCommentList(map)
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)

                .subscribe(new SingleObserver<BaseResponse<VideoComment1Entry>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        attachCommentListDisposable(VideoPlayDetailViewModel.this, d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<VideoComment1Entry> commentVideoBean) {
                        // A non-ok response changes nothing, not even on a refresh. Only a
                        // transport error reaches the reset in onError.
                        if (commentVideoBean.isOk()) {
                            if (refresh) {
                                // The list is cleared when the response arrives, not when the
                                // request is sent. Old comments stay visible during a refresh.
                                commentList.clear();
                            }
                            discussListNoDataVis.set(false);
                            // The count comes from the server's total, not from the number of
                            // loaded items, so it can exceed commentList.size() while pages
                            // remain.
                            commentNum = commentVideoBean.getResult().getTotal_discuss_num();
                            commentNumString.set(decodeCommentListText("").intern() + commentNum + decodeCommentListText("").intern());

                            if (commentNum > 0) {
                                commentNumStringNoSpace.set(commentNum + decodeCommentListText("").intern());
                            } else {
                                commentNumStringNoSpace.set(decodeCommentListText("").intern());
                            }
                            if (commentVideoBean.getResult().getList() != null && commentVideoBean.getResult().getList().size() > 0) {
                                appendComments(commentVideoBean.getResult().getList());
                                mCommentPage = commentVideoBean.getResult().getList().get(commentVideoBean.getResult().getList().size() - 1).getId();
                            } else {
                                // The empty state shows only when the cursor is still 0, meaning
                                // the first page was empty. A later empty page only fires
                                // discussListNoDataEvent, which marks the end of the list.
                                if (mCommentPage == 0) {
                                    discussListNoDataVis.set(true);
                                }
                                discussListNoDataEvent.call();
                            }
                            onDiscussListRefreshEvent.call();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a refresh resets the counter text, list and empty state on error. A
                        // failed load-more leaves everything and the cursor unchanged, so it can
                        // be retried.
                        if (refresh) {
                            commentNumString.set(decodeCommentListText("").intern());
                            commentList.clear();
                            discussListNoDataVis.set(true);
                        }
                    }

                    private String decodeCommentListText(String text) {
                        StringBuilder sb = new StringBuilder();
                        char[] chars = text.toCharArray();
                        for (int i = 0; i < chars.length; i++) {
                            switch (i % 4) {
                                case 0:
                                    sb.append((char) (chars[i] ^ 0x36772));
                                    break;
                                case 1:
                                    sb.append((char) (chars[i] ^ 0x582ad074));
                                    break;
                                case 2:
                                    sb.append((char) (chars[i] ^ 0x50a66ac7));
                                    break;
                                default:
                                    sb.append((char) (~chars[i]));
                                    break;
                            }
                        }
                        return sb.toString();
                    }
                });
    }

    /**
     * Uses the same endpoint as the comment list, keyed by the parent id and page. Each result
     * becomes a DiscussListEntry and is appended to the list passed in. Its index is its offset
     * plus specialClickTarget, so an offset of 3 with two results gives 3 and 4, and fc is its
     * parent index. Errors are ignored.
     */
    public void loadReplyList(int id, int page, ObservableList<ReplyItemViewModel> discussListEntries, VideoPlayDetailViewModel discussVideoBean, int specialClickTarget, int fc) {
        Map<String, Object> map = new HashMap<>();
        map.put(decodeText("").intern(), id);
        map.put(decodeText("").intern(), page);

        model.requestHomeVideoDetailCommentList(map)
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)

                .subscribe(new SingleObserver<BaseResponse<VideoComment1Entry>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<VideoComment1Entry> commentVideoBean) {
                        if (commentVideoBean.isOk()) {

                            if (commentVideoBean.getResult() != null && commentVideoBean.getResult().getList() != null) {
                                if (commentVideoBean.getResult().getList().size() > 0) {

                                    List<CommentListVideoEntry> commentItems = commentVideoBean.getResult().getList();
                                    for (int a = 0; a < commentItems.size(); a++) {
                                        DiscussListEntry discussListEntry = new DiscussListEntry();
                                        discussListEntry.setId(commentItems.get(a).getId());
                                        discussListEntry.setUser_id(commentItems.get(a).getUser_id());
                                        discussListEntry.setPid(commentItems.get(a).getPid());
                                        // Avatar and nickname are taken from the nested user info,
                                        // while id, user id, pid and content are read from the
                                        // entry itself.
                                        discussListEntry.setHead_img(commentItems.get(a).getUser_info().getHead_img());
                                        discussListEntry.setContent(commentItems.get(a).getContent());
                                        discussListEntry.setNickname(commentItems.get(a).getUser_info().getNickname());
                                        discussListEntries.add(new ReplyItemViewModel(discussVideoBean, discussListEntry, a + specialClickTarget, fc));
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Only shows a toast. The clicked item is not used.
     */
    public void onCommentClick(CommentItem item) {
        ToastUtils.showCenter(decodeText("").intern());
    }

    /**
     * On a confirmed delete, the reply held by selectReplyItem is removed from the reply list of
     * the comment at its parentPosition. The hint toggles back when that list becomes empty. The
     * server request uses reply_id.
     */
    public void deleteReply(int reply_id, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put(decodeText("").intern(), reply_id);
        model.requestHomeVideoDetailDelComment(map)
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)

                .subscribe(new SingleObserver<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<String> request) {
                        if (request.isOk()) {
                            if (request.getResult() != null) {
                             // This depends on parentPosition still matching the parent's index,
                             // which renumberComments keeps true after comment inserts and
                             // removals.
                             commentList.get(selectReplyItem.get().parentPosition).replyList.remove(selectReplyItem.get());
                                if (commentList.get(selectReplyItem.get().parentPosition).replyList.size() == 0) {
                                    commentList.get(selectReplyItem.get().parentPosition).noReplyVisible.set(true);
                                    commentList.get(selectReplyItem.get().parentPosition).replyListVisible.set(false);
                                }
                                ToastUtils.showCenter(decodeReplyDeleteText("").intern());
                            }
                        } else {
                            ToastUtils.showCenter(decodeReplyDeleteText("").intern());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showCenter(decodeReplyDeleteText("").intern());
                    }

                    private String decodeReplyDeleteText(String text) {
                        StringBuilder sb = new StringBuilder();
                        char[] chars = text.toCharArray();
                        for (int i = 0; i < chars.length; i++) {
                            switch (i % 4) {
                                case 0:
                                    sb.append((char) (chars[i] ^ 0x3583a));
                                    break;
                                case 1:
                                    sb.append((char) (chars[i] ^ 0x581f76f2));
                                    break;
                                case 2:
                                    sb.append((char) (chars[i] ^ 0x1f7366bb));
                                    break;
                                default:
                                    sb.append((char) (~chars[i]));
                                    break;
                            }
                        }
                        return sb.toString();
                    }
                });
    }

    /**
     * Only an ok response is acted on, by showing the server's message. Failures are silent.
     */
    public void submitFeedback(int vodid, String content) {
        Map<String, Object> map = new HashMap<>();
        map.put(decodeText("").intern(), vodid);
        map.put(decodeText("").intern(), content);
        model.requestHomeVideoDetailFeedback(map)
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)

                .subscribe(new SingleObserver<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        attachFeedbackDisposable(VideoPlayDetailViewModel.this, d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> feedbackRequestVideoBean) {
                        if (feedbackRequestVideoBean.isOk()) {
                            ToastUtils.showShort(feedbackRequestVideoBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Sends the type id, type and area with the fixed values 6 and 1. The result goes to
     * onRecommendLoaded, and errors are dropped by the empty error handler.
     */
    public void loadGuessVideos(int typeId, String type, String area) {
        Map<String, Object> map = new HashMap<>();
        map.put(decodeText("").intern(), typeId);
        map.put(decodeText("").intern(), type);
        map.put(decodeText("").intern(), 6);
        map.put(decodeText("").intern(), area);
        map.put(decodeText("").intern(), 1);
        // addSubscribe receives the Disposable returned by the lambda-based subscribe, so this
        // request is tracked like the others.
        addSubscribe(model.getGuessVideoList(map)
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)

                .subscribe(this::onRecommendLoaded,
                        apiException -> {
                        }));
    }

    /**
     * The same pattern as loadGuessVideos, keyed only by video id. It feeds specialList through
     * onSpecialLoaded.
     */
    public void loadSimilarVideos(int vodid) {
        Map<String, Object> map = new HashMap<>();
        map.put(decodeText("").intern(), vodid);
        addSubscribe(model.getSimilarVideoList(map)
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)

                .subscribe(this::onSpecialLoaded,
                        apiException -> {
                        }));
    }

    /**
     * Sets selectIndex, rebuilds varietySetList and writes each VideoBean's index into the
     * caller's list through setPosition. Only the item at num is marked selected. If num is
     * outside 0 to size-1, no item is selected, and an empty list never fires onSetIndexEvent.
     */
    public void setVideoSelectList(List<VideoBean> setItems, int num, String specialId) {
        selectIndex.set(num);
        varietySetList.clear();
        for (int w = 0; w < setItems.size(); w++) {
            setItems.get(w).setPosition(w);
            VarietySetItemViewModel varietySetItemViewModel = new VarietySetItemViewModel(VideoPlayDetailViewModel.this, setItems.get(w), num, specialId);
            if (num == w) {
                varietySetItemViewModel.selected.set(true);
            } else {
                varietySetItemViewModel.selected.set(false);
            }
            varietySetList.add(varietySetItemViewModel);
            onSetIndexEvent.setValue(num);
        }
    }

    /**
     * The user id is added only when AccountUtils reports login type 12. The request is retried as
     * RetryWhenHandler allows. A non-null result fills the screen and starts loadShareData. A null
     * result is treated like an error, without checking isOk.
     */
    public void loadVideoDetail(int vodid, String typePid, String specialId) {
        Map<String, Object> map = new HashMap<>();
        map.put(decodeText("").intern(), vodid);
        map.put(decodeText("").intern(), typePid);
        map.put(decodeText("").intern(), specialId);
        if (AccountUtils.getLoginType() == 12) {
            map.put(decodeText("").intern(), AccountUtils.getUserId());
        }
        model.getHomeVideoDetailListNew(map)
                .retryWhen(new RetryWhenHandler())
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<RecommandVideosEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        attachRecommendDisposable(VideoPlayDetailViewModel.this, d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<RecommandVideosEntity> entityBean) {
                        if (entityBean.getResult() != null) {
                            loadingVisibility.set(false);
                            showNetWorkErrorPage.set(false);
                            onMoreVideoInfoEvent.setValue(entityBean.getResult());
                            loadShareData(vodid, entityBean.getResult().getVod_from_id());
                            videoName.set(entityBean.getResult().getVod_name());
                            if (!StringUtils.isEmpty(entityBean.getResult().getUpload_user_name())) {
                                uploaderName.set(entityBean.getResult().getUpload_user_name());
                            }
                            if (!StringUtils.isEmpty(entityBean.getResult().getUpload_user_head_img())) {
                                uploaderAvatar.set(entityBean.getResult().getUpload_user_head_img());
                            }
                            uploaderId = entityBean.getResult().getUpload_user_id();
                            // Collection state comes from the local VideoCollectionDao, not from
                            // the server response, so it matches what addCollection and
                            // removeCollection stored on this device.
                            if (!VideoCollectionDao.getInstance().isExist(entityBean.getResult().getId())) {
                                isCollection.set(false);
                                collectionIcon.set(ContextCompat.getDrawable(BaseApplication.getInstance(), com.wholepoint.wpfilms.R.drawable.ic_video_collection));
                            } else {
                                isCollection.set(true);
                                collectionIcon.set(ContextCompat.getDrawable(BaseApplication.getInstance(), com.wholepoint.wpfilms.R.drawable.ic_video_collection_select));
                            }
                            if (!StringUtils.isEmpty(entityBean.getResult().getVod_douban_score())) {
                                // Left at its previous value when the score is empty, so a screen
                                // reused for another video can show an old score.
                                doubanScore.set(entityBean.getResult().getVod_douban_score() + decodeDetailText("").intern());
                            }
                            // Starts with the area. The year is appended after a separator only
                            // when the area is non-empty, and the tag is appended only when the
                            // tag is non-empty. An area A, year Y and tag T give A, separator, Y,
                            // separator, T.
                            String tags = "";
                            tags = entityBean.getResult().getVod_area();
                            tags = StringUtils.isEmpty(entityBean.getResult().getVod_area()) ? tags : tags + decodeDetailText("").intern() + entityBean.getResult().getVod_year();
                            tags = StringUtils.isEmpty(entityBean.getResult().getVod_tag()) ? tags : tags + decodeDetailText("").intern() + entityBean.getResult().getVod_tag();
                            videoTags.set(tags);
                            // Episode text is set only for type_pid 2 or 4. vod_isend equal to 1
                            // shows the total with a suffix. Any other value shows the serial
                            // between a prefix and a suffix. For other types the old value stays.
                            if (entityBean.getResult().getType_pid() == 2||entityBean.getResult().getType_pid() ==4 ) {
                                if (entityBean.getResult().getVod_isend() == 1) {
                                    episodeInfo.set(entityBean.getResult().getVod_total() + decodeDetailText("").intern());
                                } else {
                                    episodeInfo.set(decodeDetailText("").intern() + entityBean.getResult().getVod_serial() + decodeDetailText("").intern());
                                }
                            }

                        } else {
                            loadingVisibility.set(false);
                            showNetWorkErrorPage.set(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingVisibility.set(false);
                        showNetWorkErrorPage.set(true);
                    }

                    // Same per-character scheme as decodeText, with this helper's own constants.
                    // It is used only for the score, tag and episode text pieces.
                    private String decodeDetailText(String text) {
                        StringBuilder sb = new StringBuilder();
                        char[] chars = text.toCharArray();
                        for (int i = 0; i < chars.length; i++) {
                            switch (i % 4) {
                                case 0:
                                    sb.append((char) (chars[i] ^ 0x37f12));
                                    break;
                                case 1:
                                    sb.append((char) (chars[i] ^ 0x582d8dbd));
                                    break;
                                case 2:
                                    sb.append((char) (chars[i] ^ 0x52cbef90));
                                    break;
                                default:
                                    sb.append((char) (~chars[i]));
                                    break;
                            }
                        }
                        return sb.toString();
                    }
                });
    }

    /**
     * Works like setVideoSelectList for tvSetList, except that no specialId is given to the items.
     * The caller's VideoBeans also get their index written into them.
     */
    public void setTvSetList(List<VideoBean> setItem, int num) {
        selectIndex.set(num);
        tvSetList.clear();
        for (int w = 0; w < setItem.size(); w++) {
            setItem.get(w).setPosition(w);
            TvSetItemViewModel tvSetItemViewModel = new TvSetItemViewModel(VideoPlayDetailViewModel.this, setItem.get(w), num);
            if (num == w) {
                tvSetItemViewModel.selected.set(true);
            } else {
                tvSetItemViewModel.selected.set(false);
            }
            tvSetList.add(tvSetItemViewModel);
            onSetIndexEvent.setValue(num);
        }
    }

    /**
     * Starts an asynchronous request to the given address with a decoded suffix appended. A
     * transport failure only raises the stored fail count by one. A response is parsed into a
     * DownloadAddSuccessEntry and saved through saveDownloadRecord.
     */
    public void downloadVideo(String downloadUrl, VideoBean videoBean, RecommandVideosEntity bean, int regPosition) {
        String url = downloadUrl + decodeText("").intern();

        Log.i(decodeText("").intern(), decodeText("").intern() + url);
        HttpDownloader.get(url, new HttpDownloader.HttpCallback() {
            @Override
            public void onFailure(IOException e) {
                Log.i(decodeDownloadText("").intern(), decodeDownloadText("").intern() + e.toString());
                // The count is read and then written back through AppConfig. Two failures that
                // overlap can both read the same value.
                int fail = AppConfig.getDownloadFailCount();
                AppConfig.setDownloadFailCount(fail + 1);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    // An OkHttp body can be read only once. The string read here is used for both
                    // the log line and the parse.
                    String str = response.body().string();
                    Log.i(decodeDownloadText("").intern(), decodeDownloadText("").intern() + str + decodeDownloadText("").intern());
                    DownloadAddSuccessEntry y = JsonParser.fromJson(str,
                            new TypeToken<DownloadAddSuccessEntry>() {
                            }.getType());
                    saveDownloadRecord(videoBean, bean, y, regPosition);
                    // The flag moves from 0 to 1 only when the download switch is 1 and at least
                    // one failure has been counted. Nothing here sets it back to 0.
                    if (AppConfig.getDownloadSwitch() == 1) {
                        if (AppConfig.getDownloadFailCount() > 0) {
                            if (AppConfig.getDownloadFailFlag() == 0) {
                                AppConfig.setDownloadFailFlag(1);
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Same per-character scheme as decodeText, with this helper's own constants. It builds
            // only the log tags and messages of this callback.
            private String decodeDownloadText(String text) {
                StringBuilder sb = new StringBuilder();
                char[] chars = text.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    switch (i % 4) {
                        case 0:
                            sb.append((char) (chars[i] ^ 0x36489));
                            break;
                        case 1:
                            sb.append((char) (chars[i] ^ 0x582a66c2));
                            break;
                        case 2:
                            sb.append((char) (chars[i] ^ 0x4f559314));
                            break;
                        default:
                            sb.append((char) (~chars[i]));
                            break;
                    }
                }
                return sb.toString();
            }
        });
    }

    /**
     * Walks the list up to num. Items before num are deselected. If num is not yet selected, it is
     * selected and selectEvent fires. If it already is selected, the method returns right away.
     * With five items and num 2 already selected, items 0 and 1 are cleared and items 3 and 4 are
     * left as they were.
     */
    public void selectVarietyItem(int num) {
        for (int s = 0; s < varietySetList.size(); s++) {
            if (num == s && !varietySetList.get(s).selected.get()) {
                selectIndex.set(num);
                varietySetList.get(s).selected.set(true);
                selectEvent.setValue(num);
            } else if (num == s) {
                return;
            } else {
                varietySetList.get(s).selected.set(false);
            }
        }
    }

    /**
     * Does the same walk as selectVarietyItem over tvSetList, with the same early return when the
     * item at num is already selected.
     */
    public void selectTvItem(int num) {
        for (int s = 0; s < tvSetList.size(); s++) {
            if (num == s && !tvSetList.get(s).selected.get()) {
                tvSetList.get(s).selected.set(true);
                selectIndex.set(num);
                selectEvent.setValue(num);
            } else if (num == s) {
                return;
            } else {
                tvSetList.get(s).selected.set(false);
            }
        }
    }

    /**
     * Types 1, 2 and 4 mark num in tvSetList, type 3 marks it in varietySetList, and any other
     * type does nothing. Unlike the select methods, it leaves selectIndex alone and never fires
     * selectEvent. onSetIndexEvent fires only when the chosen list is non-empty.
     */
    public void updateSelection(int type, int num) {

        if (type == 1 || type == 2 || type == 4) {
            if (tvSetList.size() > 0) {
                for (int s = 0; s < tvSetList.size(); s++) {
                    if (num == s) {
                        tvSetList.get(s).selected.set(true);
                    } else {
                        tvSetList.get(s).selected.set(false);
                    }
                }
                onSetIndexEvent.setValue(num);
            }
        } else if (type == 3) {
            if (varietySetList.size() > 0) {
                for (int m = 0; m < varietySetList.size(); m++) {

                    if (num == m) {
                        varietySetList.get(m).selected.set(true);
                    } else {
                        varietySetList.get(m).selected.set(false);
                    }
                }
                onSetIndexEvent.setValue(num);
            }
        }
    }

    /**
     * Passes only the clicked entry's id to the screen. The screen decides what to open.
     */
    public void onSpecialClick(SpecialListEnntry itemData) {
        onSpecialClickCallEvent.setValue(itemData.getId());
    }

    /**
     * Passes the tab position to the screen through onLabelClickEvent.
     */
    public void onTabSelect(int position) {
        onLabelClickEvent.setValue(position);
    }

    /**
     * Sends the video id, type id and i. An ok response shows a toast and, when the result is
     * non-null, stores the ids returned by the server in the local collection table. isCollection
     * and collectionIcon are not changed here, and errors are ignored.
     */
    public void addCollection(int vodid, int typeid, int i) {
        Map<String, Object> map = new HashMap<>();
        map.put(decodeText("").intern(), vodid);
        map.put(decodeText("").intern(), typeid);
        map.put(decodeText("").intern(), i);
        model.requestHomeVideoDetailCollection(map)
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)

                .subscribe(new SingleObserver<BaseResponse<CollectionVideoEntry>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(BaseResponse<CollectionVideoEntry> response) {

                        if (response.isOk()) {
                            ToastUtils.showCenter(decodeCollectionText("").intern());
                            if (response.getResult() != null) {
                                VideoCollectionEntry video = new VideoCollectionEntry();
                                video.setId(response.getResult().getVod_id());
                                video.setType_pid(response.getResult().getType_pid());
                                VideoCollectionDao.getInstance().insert(video);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    // Same per-character scheme as decodeText, with this helper's own constants.
                    private String decodeCollectionText(String text) {
                        StringBuilder sb = new StringBuilder();
                        char[] chars = text.toCharArray();
                        for (int i = 0; i < chars.length; i++) {
                            switch (i % 4) {
                                case 0:
                                    sb.append((char) (chars[i] ^ 0x40024));
                                    break;
                                case 1:
                                    sb.append((char) (chars[i] ^ 0x5862bdbb));
                                    break;
                                case 2:
                                    sb.append((char) (chars[i] ^ 0x50d0389d));
                                    break;
                                default:
                                    sb.append((char) (~chars[i]));
                                    break;
                            }
                        }
                        return sb.toString();
                    }
                });
    }

    /**
     * The local record, the flag and the icon change only after the server confirms. A failed
     * request leaves the item shown as collected.
     */
    public void removeCollection(int vodid) {
        Map<String, Object> map = new HashMap<>();
        map.put(decodeText("").intern(), vodid);
        model.requestDelCollectionVideo(map)
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .subscribe(response -> {
                    if (response.isOk()) {
                        VideoCollectionDao.getInstance().delete(vodid);
                        isCollection.set(false);
                        collectionIcon.set(ContextCompat.getDrawable(BaseApplication.getInstance(), com.wholepoint.wpfilms.R.drawable.ic_video_collection));
                    }
                }, e -> {
                });
    }

    /**
     * Started by a successful loadVideoDetail with that video's source id. A usable result reaches
     * the screen as onShareDataEvent, and failures are silent.
     */
    public void loadShareData(int vodid, String vod_from_id) {
        Map<String, Object> map = new HashMap<>();
        map.put(decodeText("").intern(), vodid);
        map.put(decodeText("").intern(), vod_from_id);

        model.getVideoShare(map)
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)

                .subscribe(new SingleObserver<BaseResponse<VideoShareDataEntry>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        attachShareDisposable(VideoPlayDetailViewModel.this, d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<VideoShareDataEntry> videoShareData) {
                        if (videoShareData.isOk() && videoShareData.getResult() != null) {
                            onShareDataEvent.setValue(videoShareData.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Reports how long the video was watched. The response and any error are ignored, and the
     * request is not registered with addSubscribe.
     */
    public void reportStayTime(int vodid, int specialId, int index, int stopDuration, int totalDuration) {
        Map<String, Object> map = new HashMap<>();
        map.put(decodeText("").intern(), vodid);
        map.put(decodeText("").intern(), specialId);
        map.put(decodeText("").intern(), index);
        map.put(decodeText("").intern(), stopDuration);
        map.put(decodeText("").intern(), totalDuration);
        model.requestHomeVideoDetailStayTime(map)
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)

                .subscribe(new SingleObserver<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * A delay of 0 still queues the runnable on mainHandler's looper. downloadVideo therefore runs
     * after the current message finishes, not inside this call.
     */
    public void downloadVideoDelayed(String downloadUrl, VideoBean videoBean, RecommandVideosEntity bean, int regPosition) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                downloadVideo(downloadUrl, videoBean, bean, regPosition);
            }
        }, 0L);
    }

    /**
     * A toast shows only for action 1, and it shows on both success and error. The response's ok
     * state is not checked.
     */
    public void submitFeedbackForm(int action, String phone, String content, int specialId, int vodid, String from) {
        Map<String, Object> map = new HashMap<>();
        map.put(decodeText("").intern(), action);
        map.put(decodeText("").intern(), content);
        map.put(decodeText("").intern(), phone);
        map.put(decodeText("").intern(), specialId);
        map.put(decodeText("").intern(), vodid);
        map.put(decodeText("").intern(), from);
        model.getFeedBackSubmit(map)
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)

                .subscribe(new SingleObserver<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // Any action other than 1 completes with no feedback to the user.
                        if (action == 1) {
                            ToastUtils.showCenter(decodeFeedbackText("").intern());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (action == 1) {
                            ToastUtils.showCenter(decodeFeedbackText("").intern());
                        }
                    }

                    // Same per-character scheme as decodeText, with this helper's own constants.
                    // It is used only for the action 1 toasts.
                    private String decodeFeedbackText(String text) {
                        StringBuilder sb = new StringBuilder();
                        char[] chars = text.toCharArray();
                        for (int i = 0; i < chars.length; i++) {
                            switch (i % 4) {
                                case 0:
                                    sb.append((char) (chars[i] ^ 0x2735e));
                                    break;
                                case 1:
                                    sb.append((char) (chars[i] ^ 0x56ad0e31));
                                    break;
                                case 2:
                                    sb.append((char) (chars[i] ^ 0x772143b5));
                                    break;
                                default:
                                    sb.append((char) (~chars[i]));
                                    break;
                            }
                        }
                        return sb.toString();
                    }
                });
    }

    /**
     * The playback time in milliseconds is turned into whole seconds by integer division, so 65432
     * becomes 65. The server gets the seat number and content with that time. An ok reply sends
     * the content back through onSendSuccessEvent.
     */
    public void addBarrage(int vod_id, int seat_num, String barrageContent, long currentTime) {
        Map<String, Object> map = new HashMap<>();
        map.put(decodeText("").intern(), vod_id);
        map.put(decodeText("").intern(), seat_num);
        map.put(decodeText("").intern(), barrageContent);
        int time = (int) (currentTime / 1000);
        map.put(decodeText("").intern(), time);
        model.requestHomeVideoDetailAddBarrage(map)
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)

                .subscribe(new SingleObserver<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<String> barrageRequestVideoBean) {
                        if (barrageRequestVideoBean.isOk()) {
                            onSendSuccessEvent.setValue(barrageContent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * The static attach helpers let the anonymous observers hand their Disposable to this
     * instance's addSubscribe from onSubscribe. Each simply forwards d.
     */
    public static void attachConfigDisposable(VideoPlayDetailViewModel model, Disposable d) {
        model.addSubscribe(d);
    }

    /**
     * With no network, this shows a toast and stops before any state changes. Otherwise the
     * fast-click guard decides whether the error page is hidden, loading is shown and loginEvent
     * fires. A tap that comes too fast does nothing.
     */
    private void checkNetworkAndLogin() {
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            ToastUtils.showCenter(decodeText("").intern());
            return;
        }


        if (!AccountUtils.isFastClick()) {
            showNetWorkErrorPage.set(false);
            loadingVisibility.set(true);
            loginEvent.call();
        }

    }

    public static void attachRecommendDisposable(VideoPlayDetailViewModel model, Disposable d) {
        model.addSubscribe(d);
    }

    public static void attachShareDisposable(VideoPlayDetailViewModel model, Disposable d) {
        model.addSubscribe(d);
    }

    public static void attachFeedbackDisposable(VideoPlayDetailViewModel model, Disposable d) {
        model.addSubscribe(d);
    }

    public static void attachCommentListDisposable(VideoPlayDetailViewModel model, Disposable d) {
        model.addSubscribe(d);
    }

    /**
     * Static accessors for the comment counter and cursor. The setters return the value they
     * stored. They do not refresh commentNumString, so callers must update the text themselves.
     */
    public static int getCommentNum(VideoPlayDetailViewModel model) {
        return model.commentNum;
    }

    public static int setCommentNum(VideoPlayDetailViewModel model, int num) {
        model.commentNum = num;
        return num;
    }

    public static int getMCommentPage(VideoPlayDetailViewModel model) {
        return model.mCommentPage;
    }

    public static int setMCommentPage(VideoPlayDetailViewModel model, int num) {

        model.mCommentPage = num;
        return num;
    }

    public static void attachAddCommentDisposable(VideoPlayDetailViewModel model, Disposable d) {
        model.addSubscribe(d);
    }

    /**
     * Called from the barrage observer's onSubscribe, so the next loadBarrages call can cancel
     * this request. It returns the same disposable it stored.
     */
    public static Disposable setBarrageDisposable(VideoPlayDetailViewModel model, Disposable d) {

        model.barrageDisposable = d;
        return d;
    }

    /**
     * Each character is changed by its index modulo 4: indexes 0, 1 and 2 are XORed with that
     * branch's constant, and index 3 is inverted bit by bit. Casting back to char keeps only the
     * low 16 bits of the result, so only the low 16 bits of each constant have any effect. The
     * output always has the input's length.
     */
    private static String decodeText(String text) {
                                             StringBuilder sb = new StringBuilder();
                                             char[] chars = text.toCharArray();
                                             for (int i = 0; i < chars.length; i++) {
                                                         switch (i % 4) {
                                                                     case 0:
                                                                                     sb.append((char) (chars[i] ^ 0x1e7f2));
                                                                                         break;
                                                                             case 1:
                                                                                     sb.append((char) (chars[i] ^ 0x56768d09));
                                                                                         break;
                                                                                             case 2:
                                                                                                     sb.append((char) (chars[i] ^ 0xaba3789f));
                                                                                                             break;
                                                                                         default:
                                                                                                 sb.append((char) (~chars[i]));
                                                                                                         break;
                                                                                     }
                                                                             }
                                                             return sb.toString();
                                         }
}
