/*
 * Plays one video and everything around it. initData reads the video id and the resume point from
 * watch history, wires the player, barrage, share and cast buttons, then starts load(); the
 * answers arrive as view-model events. The detail event (showDetail) fills vodDetail and episodes,
 * narrows them to finished downloads when the screen was opened from the downloads screen, and
 * starts the first episode. From then on episodeIndex names the episode on screen, and the popups,
 * cast, barrage and download calls read it. Player state goes back to the view model as commands.
 * Stopping saves history, and leaving reports stay time.
 */
package com.ys.resemble.ui.homecontent.videodetail;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.databinding.ViewDataBinding;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.BaseActivity;
import com.ys.resemble.data.local.VideoDownloadDao;
import com.ys.resemble.data.local.VideoLookHistoryDao;
import com.ys.resemble.databinding.ActivityVideoPlayDetailBinding;
import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.entity.VideoBean;
import com.ys.resemble.entity.table.VideoDownloadEntity;
import com.ys.resemble.entity.table.VideoLookHistoryEntry;
import com.ys.resemble.ui.MainActivity;
import com.ys.resemble.ui.channelcontent.SpecialDetailNewActivity;
import com.ys.resemble.ui.mine.DownloadActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.codec.hexxor.ApiClient;
import app.codec.xorpad.ClingPlayEvent;
import app.codec.xorpad.ResultEvent;
import app.common.core.cast.control.ClingPlayControl;
import app.common.core.cast.listener.BrowseRegistryListener;
import app.common.core.cast.service.manager.ClingManager;
import app.common.core.util.AppConfig;
import app.device.DeviceListAdapter;
import app.device.model.DeviceItem;
import app.kit.core.cling.device.RxUtils;
import app.player.core.util.AdDownloadEvent;
import app.player.core.util.HttpDownloader;
import app.player.download.AdPopup;
import app.player.download.SkipPopup;
import app.player.download.TvEpisodePopup;
import app.player.download.VarietyDownloadPopup;
import app.player.download.VarietyEpisodePopup;
import app.player.download.VarietyPopup;
import app.player.download.VideoDetailPopup;
import app.player.download.VideoDownloadPopup;
import app.player.download.VideoDownloadPopup2;
import app.player.download.VideoMorePopup;
import app.player.download.VideoSpeedPopup;
import app.video.episodes.EpisodeSelectPopup;
import app.codec.xorpad.CollectionSelectedEvent;
import app.codec.xorpad.CommentReplyTarget;
import app.core.main.event.CommentActionEvent;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;
import d.a.a.b.a.d_2;
import d.a.a.c.DanmakuView;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.bus.RxBus;

/**
 * The player screen every list opens with the video's id (under the blank key the senders use): the player
 * with its barrage, the episodes, the detail, comments, related videos, and the panels of the buttons.
 */
public class VideoPlayDetailActivity extends BaseActivity<ActivityVideoPlayDetailBinding, VideoPlayDetailViewModel> {
    /**
     * Read once from the intent and copied to the view model; every request of this screen uses
     * it.
     */
    private int videoId;
    /**
     * Null until showDetail runs; the button handlers read it directly, so they depend on the
     * detail having arrived.
     */
    private RecommandVideosEntity vodDetail;
    /**
     * Either the detail's play list or only its downloaded entries; in the download case index i
     * here and index i in downloads name the same episode.
     */
    private List<VideoBean> episodes = new ArrayList<>();
    // opened from the downloads screen: the episodes downloaded, played from their files
    private List<VideoDownloadEntity> downloads;
    /**
     * Index into episodes (and downloads) of the episode playEpisode last started.
     */
    private int episodeIndex;
    /**
     * Zero when the history has no entry for this video; otherwise showDetail seeks to it once,
     * after the first episode starts.
     */
    private long resumePosition;
    /**
     * Mirrors the last fullscreenEvent. It picks the toggle command, the variety episode popup and
     * the dialog themes.
     */
    private boolean fullscreen;
    /**
     * Set by a reply tap and used once by the next non-blank sendComment, which then clears it.
     */
    private CommentReplyTarget replyTarget;
    /**
     * Main-looper handler for barrage tasks; onDestroy removes everything still queued on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private QrLoadingPopup qrPopup;
    /**
     * The download sheet opened last, kept so downloadAfterAd can pass an ad-finished download on
     * to it.
     */
    private PopupWindow downloadPopup;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_video_play_detail;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public VideoPlayDetailViewModel initViewModel() {
        return new VideoPlayDetailViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }

    @Override
    public void initData() {
        super.initData();
        // Stays 0 when the intent carries no such extra.
        videoId = getIntent().getIntExtra("", 0);
        viewModel.videoId = videoId;
        // Every entry is scanned; if several match this id, the last one's position wins.
        for (VideoLookHistoryEntry entry : VideoLookHistoryDao.getInstance().queryHistory()) {
            if (entry.getId() == videoId) {
                resumePosition = entry.getContentPosition();
            }
        }
        qrPopup = new QrLoadingPopup(this);
        binding.videoPlayer.setPlayerListener(new VideoPlayerView.PlayerListener() {
            @Override
            public void onPlayingChanged(boolean playing) {
                (playing ? viewModel.onPalyerPlayingCommand : viewModel.onPalyerPausedCommand).execute();
            }

            @Override
            public void onProgress(long position, long duration) {
                binding.danmakuView.c(position);
            }

            @Override
            public void onPlayEnd() {
                playNext();
            }
        });
        binding.danmakuView.setCallback(new PlayerReadyListener(this));
        binding.danmakuView.prepare();
        binding.tvSendBarrage.setOnClickListener(v -> sendBarrage());
        // Each QR listener gets its own one-slot Bitmap array and flag array, which it can fill
        // and flip across clicks; the two listeners share neither.
        binding.videoPlayer.getShotView().setOnClickListener(new QrClickListener(this, new Bitmap[1], binding.ivQr, new boolean[1], binding.flPlayer, 0, 0));
        binding.tvShare.setOnClickListener(new ShareQrClickListener(this, new Bitmap[1], binding.ivQr, new boolean[1], binding.flPlayer, 0, 0));
        // The cast button shows only when the configured projection value is 1.
        binding.tvCast.setVisibility(AppConfig.getProjection() == 1 ? View.VISIBLE : View.GONE);
        binding.tvCast.setOnClickListener(v -> showDevices());
        load();
    }

    // Only a request with one value names the video to the server (the others keep their last value alone),
    // so the related topics go first; the public config, then the detail follow.
    private void load() {
        viewModel.loadSimilarVideos(videoId);
        viewModel.loadPublicConfig();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Every config answer requests the detail again, so a reload, which asks for config anew,
        // also refreshes the detail.
        viewModel.configEvent.observe(this, v -> viewModel.loadVideoDetail(videoId, "", ""));
        // A reload hides the error page, shows the loading state and reruns the whole request
        // chain.
        viewModel.reloadEvent.observe(this, v -> {
            viewModel.showNetWorkErrorPage.set(false);
            viewModel.loadingVisibility.set(true);
            load();
        });
        viewModel.onMoreVideoInfoEvent.observe(this, this::showDetail);
        viewModel.selectEvent.observe(this, this::playEpisode);
        viewModel.onBarrageListEvent.observe(this, list -> {
            // Barrages still on screen are cleared first; sending the new list is posted, so it
            // runs after this observer returns.
            binding.danmakuView.clearDanmakusOnScreen();
            handler.post(new BarrageSendTask(this, list));
        });
        // Text the server accepted is shown at once, without waiting for the next barrage list.
        viewModel.onSendSuccessEvent.observe(this, text -> addBarrage(this, false, text, binding.videoPlayer.v(), 1));
        viewModel.onCollectionBtnClickEvent.observe(this, v -> toggleCollection());
        viewModel.getIntroEvent().observe(this, v -> new VideoDetailPopup(this, this, vodDetail).showAsDropDown(binding.flPlayer));
        viewModel.onSpeedClickEvent.observe(this, v -> new VideoSpeedPopup(this, (speed, pitch) -> binding.videoPlayer.setSpeed(speed), binding.tvSpeed)
                .showAtLocation(binding.getRoot(), Gravity.END, 0, 0));
        // Needs the detail shown and episodes to hold episodeIndex, since it reads the current
        // episode's title.
        viewModel.onMoreClickEvent.observe(this, v -> new VideoMorePopup(this, this, vodDetail, viewModel, binding.videoPlayer, null,
                vodDetail.getType_id(), episodes.get(episodeIndex).getTitle()).showAtLocation(binding.getRoot(), Gravity.END, 0, 0));
        viewModel.onChoicenessClickEvent.observe(this, v -> showEpisodes());
        viewModel.onDownBtnClickEvent.observe(this, v -> showDownloads());
        // The button only asks for the change; fullscreenEvent below applies it and updates the
        // fullscreen flag.
        viewModel.getFullscreenClickEvent().observe(this, v -> (fullscreen ? viewModel.onPlayerFullscreenOffCommand : viewModel.onPlayerFullscreenOnCommand).execute());
        viewModel.fullscreenEvent.observe(this, this::setFullscreen);
        // Loading more comments passes false; a refresh, or deleting one's own comment, reloads
        // with true.
        viewModel.onMoreDiscussEvent.observe(this, v -> viewModel.loadCommentList(false, videoId));
        viewModel.refreshableEvent.observe(this, v -> viewModel.loadCommentList(true, videoId));
        viewModel.ondeleteMyDiscussEvent.observe(this, v -> viewModel.loadCommentList(true, videoId));
        viewModel.onCommitBtnClickEvent.observe(this, v -> sendComment());
        viewModel.onReplyCommentEvent.observe(this, target -> {
            // The target stays until the next send; the input is focused so the reply can be typed
            // at once.
            replyTarget = target;
            binding.etInput.requestFocus();
        });
        viewModel.onSpecialClickCallEvent.observe(this, id -> {
            Bundle bundle = new Bundle();
            bundle.putInt("", id);
            startActivity(SpecialDetailNewActivity.class, bundle);
        });
        // Starting play shows the shot view; any stop saves the history entry, so the place is
        // kept even if the screen is then killed.
        viewModel.playerStateEvent.observe(this, playing -> {
            if (playing) {
                binding.videoPlayer.setShotVisibility(View.VISIBLE);
            } else {
                saveHistory();
            }
        });
        addSubscribe(RxBus.getDefault().toObservable(CommentActionEvent.class).subscribe(event -> {
            // Action 1 deletes the comment at its position; any other action starts a reply to it
            // through the same event a reply tap uses.
            if (event.action == 1) {
                viewModel.deleteComment(event.item, event.item.position);
            } else {
                viewModel.onReplyCommentEvent.setValue(new CommentReplyTarget(event.item.entry, event.item.position));
            }
        }));
        addSubscribe(RxBus.getDefault().toObservable(AdDownloadEvent.class).subscribe(this::downloadAfterAd));
        // An episode picked in a popup goes through selectEpisode, the same route playNext uses.
        addSubscribe(RxBus.getDefault().toObservable(CollectionSelectedEvent.class).subscribe(event -> selectEpisode(event.position)));
    }

    private void showDetail(RecommandVideosEntity entity) {
        vodDetail = entity;
        // Each detail event rebuilds the list from scratch, so a reload also redoes the download
        // filter below.
        episodes = entity.getVod_play_list() == null ? new ArrayList<>() : entity.getVod_play_list();
        // Keeps only finished downloads of this video whose collection matches an episode, adding
        // both in pairs. Example: with collections 1 to 5 and only 2 and 4 finished, episodes
        // becomes [2, 4], and index 1 plays the file of collection 4.
        if (getIntent().getBooleanExtra(DownloadActivity.class.getName(), false)) {
            downloads = new ArrayList<>();
            List<VideoBean> downloaded = new ArrayList<>();
            for (VideoDownloadEntity download : VideoDownloadDao.getInstance().queryHistory()) {
                for (VideoBean episode : episodes) {
                    if (download.getId() == videoId && download.getComplete() == 1 && download.getCollection() == episode.getCollection()) {
                        downloads.add(download);
                        downloaded.add(episode);
                    }
                }
            }
            episodes = downloaded;
        }
        // type_pid 3 fills the variety selection list; every other type fills the TV set list.
        if (entity.getType_pid() == 3) {
            viewModel.setVideoSelectList(episodes, 0, "");
        } else {
            viewModel.setTvSetList(episodes, 0);
        }
        viewModel.loadGuessVideos(entity.getType_id(), String.valueOf(entity.getType_pid()), entity.getVod_area());
        viewModel.loadCommentList(true, videoId);
        // Nothing plays when there are no episodes. The resume seek comes after playEpisode, so it
        // overrides the opening skip, and it applies to the first episode.
        if (!episodes.isEmpty()) {
            playEpisode(0);
            if (resumePosition > 0) {
                binding.videoPlayer.seekTo(resumePosition);
            }
        }
    }

    private void showEpisodes() {
        // Downloads take precedence and list the download entries. Otherwise a non-variety title
        // gets the TV popup, and a variety title gets a fullscreen or normal popup.
        if (downloads != null) {
            (vodDetail.getType_pid() == 3 ? new app.video.episodes.VarietyEpisodePopup(this, downloads, episodeIndex)
                    : new EpisodeSelectPopup(this, downloads, episodeIndex)).showAsDropDown(binding.flPlayer);
        } else if (vodDetail.getType_pid() != 3) {
            new TvEpisodePopup(this, episodes, episodeIndex).showAsDropDown(binding.flPlayer);
        } else if (fullscreen) {
            new VarietyEpisodePopup(this, episodes, vodDetail.getVod_pic(), "", episodeIndex).showAsDropDown(binding.flPlayer);
        } else {
            new VarietyPopup(this, episodes, "", "", episodeIndex).showAsDropDown(binding.flPlayer);
        }
    }

    private void showDownloads() {
        // type_pid 1 gets the first sheet, 3 the variety sheet for the current episode's URL, and
        // every other type the sheet that starts at episodeIndex.
        if (vodDetail.getType_pid() == 1) {
            downloadPopup = new VideoDownloadPopup(this, this, episodes, vodDetail, viewModel);
        } else if (vodDetail.getType_pid() == 3) {
            downloadPopup = new VarietyDownloadPopup(this, this, episodes, episodes.get(episodeIndex).getVod_url(), episodeIndex, vodDetail, viewModel);
        } else {
            downloadPopup = new VideoDownloadPopup2(this, this, episodes, episodeIndex, vodDetail, viewModel);
        }
        downloadPopup.showAsDropDown(binding.flPlayer);
    }

    // The main screen binds the cast service on ClingPlayEvent; the devices its registry listener finds fill the list.
    private void showDevices() {
        RxBus.getDefault().post(new ClingPlayEvent());
        // The dialog starts with the devices already found, then follows additions and removals
        // the main screen's registry listener reports.
        DeviceListAdapter adapter = new DeviceListAdapter(this, fullscreen ? 2 : 1);
        adapter.addAll(RxUtils.getInstance().getDevices());
        MainActivity.mBrowseRegistryListener.setOnDeviceListChangedListener(new BrowseRegistryListener.OnDeviceListChangedListener() {
            @Override
            public void onDeviceAdded(DeviceItem device) {
                adapter.add(device);
            }

            @Override
            public void onDeviceRemoved(DeviceItem device) {
                adapter.remove(device);
            }
        });
        // A dark dialog in fullscreen, a light one otherwise.
        new AlertDialog.Builder(this, fullscreen ? android.R.style.Theme_Material_Dialog_Alert : android.R.style.Theme_Material_Light_Dialog_Alert)
                .setAdapter(adapter, (dialog, which) -> cast(adapter.getItem(which))).show();
    }

    // Plays the episode on screen on the device, then the main screen shows its floating control.
    private void cast(DeviceItem device) {
        ClingManager.getInstance().setSelectedDevice(device);
        // Always casts the current episode's original URL, even while a local download plays here.
        // runOnUiThread moves the success post onto the main thread, whichever thread calls
        // success.
        MainActivity.mClingPlayControl.playNew(episodes.get(episodeIndex).getOrginal_url(), new ClingPlayControl.ControlCallback() {
            @Override
            public void success(Map<String, String> output) {
                runOnUiThread(() -> RxBus.getDefault().post(new ResultEvent()));
            }

            @Override
            public void fail(String message) {
            }
        });
    }

    // The ad a download asked for is done: the download goes on through its sheet's statistics call.
    private void downloadAfterAd(AdDownloadEvent event) {
        // Picks the episode whose collection matches, or 0 when none does; on duplicates the last
        // match wins. Example: collections [1, 2, 3] and event.collection 3 give index 2.
        int index = 0;
        for (int i = 0; i < episodes.size(); i++) {
            if (episodes.get(i).getCollection() == event.collection) {
                index = i;
            }
        }
        // The call depends on the sheet's class; with no sheet opened yet, nothing happens.
        if (downloadPopup instanceof VideoDownloadPopup) {
            ((VideoDownloadPopup) downloadPopup).requestDownloadStat(event.vodId, event.collection, index, null, vodDetail);
        } else if (downloadPopup instanceof VideoDownloadPopup2) {
            ((VideoDownloadPopup2) downloadPopup).requestDownloadStats(event.vodId, event.collection, index, null, vodDetail);
        } else if (downloadPopup instanceof VarietyDownloadPopup) {
            ((VarietyDownloadPopup) downloadPopup).checkDownloadStatus(event.vodId, event.collection, index, null, vodDetail);
        }
    }

    private void setFullscreen(boolean on) {
        fullscreen = on;
        // Landscape follows the sensor in fullscreen; leaving it locks to portrait.
        setRequestedOrientation(on ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout params are changed in place, so the requestLayout below is what makes the new
        // height show.
        binding.flPlayer.getLayoutParams().height = on ? ViewGroup.LayoutParams.MATCH_PARENT : getResources().getDimensionPixelSize(R.dimen.detail_player_height);
        binding.flPlayer.requestLayout();
    }

    private void selectEpisode(int index) {
        // Routes by type as showDetail does: type_pid 3 to the variety selection, everything else
        // to the TV selection.
        if (vodDetail.getType_pid() == 3) {
            viewModel.selectVarietyItem(index);
        } else {
            viewModel.selectTvItem(index);
        }
    }

    private void playEpisode(int index) {
        episodeIndex = index;
        // A download plays from the local m3u8 that HttpDownloader serves for its stream id;
        // otherwise the original URL plays.
        binding.videoPlayer.setPlayUri(downloads == null ? episodes.get(index).getOrginal_url()
                : HttpDownloader.localUrl(downloads.get(index).getStreamid() + ".m3u8"));
        // When SkipPopup marks this video as skipping openings, play starts at OPENING.
        if (SkipPopup.isSkipping(videoId)) {
            binding.videoPlayer.seekTo(SkipPopup.OPENING);
        }
        binding.videoPlayer.startPlayer();
        // Barrages are requested per episode index, so each episode gets its own list.
        viewModel.loadBarrages(index, videoId);
    }

    // The next episode, or, past the last one of a show still running, the update prompt.
    private void playNext() {
        // Example: with 5 episodes and episodeIndex 4 there is no next, so AdPopup is created only
        // when vod_isend is 0; otherwise play just stops.
        if (episodeIndex + 1 < episodes.size()) {
            selectEpisode(episodeIndex + 1);
        } else if (vodDetail.getVod_isend() == 0) {
            new AdPopup(this, this, 0, 0);
        }
    }

    private void toggleCollection() {
        // Boolean.TRUE.equals counts a null value as not collected. Adding sets the flag and icon
        // before the request; removing leaves them to the view model.
        if (Boolean.TRUE.equals(viewModel.isCollection.get())) {
            viewModel.removeCollection(videoId);
        } else {
            viewModel.isCollection.set(true);
            viewModel.collectionIcon.set(getResources().getDrawable(R.drawable.ic_video_collection_select));
            viewModel.addCollection(videoId, vodDetail.getType_pid(), vodDetail.getType_id());
        }
    }

    private void sendComment() {
        String text = binding.etInput.getText().toString().trim();
        // Blank input sends nothing and keeps any reply target.
        if (text.isEmpty()) {
            return;
        }
        // A reply carries the replied comment's id; a top-level comment sends 0 and a null target.
        viewModel.addComment(videoId, text, replyTarget == null ? 0 : replyTarget.comment.getId(), replyTarget);
        replyTarget = null;
        binding.etInput.setText("");
    }

    private void sendBarrage() {
        // Uses the same input box as comments; blank text sends nothing.
        String text = binding.etInput.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        // Sent with episodeIndex, so the barrage belongs to the episode on screen.
        viewModel.addBarrage(videoId, episodeIndex, text, binding.videoPlayer.v());
        binding.etInput.setText("");
    }

    private void saveHistory() {
        // Nothing is saved before the detail arrives, since name and picture come from it.
        if (vodDetail == null) {
            return;
        }
        VideoLookHistoryEntry entry = new VideoLookHistoryEntry();
        entry.setId(videoId);
        entry.setName(vodDetail.getVod_name());
        entry.setPic(vodDetail.getVod_pic());
        entry.setContentPosition(binding.videoPlayer.v());
        entry.setDuration(binding.videoPlayer.getDuration());
        VideoLookHistoryDao.getInstance().insertHistory(entry);
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.videoPlayer.onPause();
    }

    @Override
    protected void onDestroy() {
        if (vodDetail != null) {
            // Reported only when a detail was shown. Both times go in whole seconds, so a duration
            // of 95,400 ms reports 95.
            viewModel.reportStayTime(videoId, 0, episodeIndex, (int) (binding.videoPlayer.v() / 1000), (int) (binding.videoPlayer.getDuration() / 1000));
        }
        // Drops queued barrage tasks so none runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * These static accessors expose the activity's private state to code that only holds the
     * activity.
     */
    public static ViewDataBinding getBinding(VideoPlayDetailActivity activity) {
        return activity.binding;
    }

    public static Handler getHandler(VideoPlayDetailActivity activity) {
        return activity.handler;
    }

    public static QrLoadingPopup getQrPopup(VideoPlayDetailActivity activity) {
        return activity.qrPopup;
    }

    public static RecommandVideosEntity getVodDetail(VideoPlayDetailActivity activity) {
        return activity.vodDetail;
    }

    /**
     * Width of the display in pixels, not of the player view.
     */
    public static int getDisplayWidth(VideoPlayDetailActivity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static DanmakuView getPlayer(VideoPlayDetailActivity activity) {
        return activity.binding.danmakuView;
    }

    public static VideoPlayerView getPlayerControl(VideoPlayDetailActivity activity) {
        return activity.binding.videoPlayer;
    }

    public static void addBarrage(VideoPlayDetailActivity activity, boolean fromList, String content, long time, int type) {
        // The text and time are wrapped in a d_2 and added to the barrage view.
        activity.binding.danmakuView.addDanmaku(new d_2(content, time));
    }

    /** The wait shown while the QR code of a share loads. */
    public static class QrLoadingPopup extends PopupWindow {
        /**
         * Two gray frames of 300 ms each; public and not started here.
         */
        public AnimationDrawable loadingAnimation = new AnimationDrawable();

        QrLoadingPopup(VideoPlayDetailActivity activity) {
            // The content is a bare ImageView, at least 48 by 48, showing the animation.
            super(new ImageView(activity), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            loadingAnimation.addFrame(new ColorDrawable(Color.GRAY), 300);
            loadingAnimation.addFrame(new ColorDrawable(Color.LTGRAY), 300);
            ((ImageView) getContentView()).setImageDrawable(loadingAnimation);
            ((ImageView) getContentView()).setMinimumWidth(48);
            ((ImageView) getContentView()).setMinimumHeight(48);
        }
    }
}
