/*
 * Shows a full-screen popup that lists a variety show's episodes so the user can pick one to
 * download. The constructor marks episodes already found in the local download history, checks the
 * preselected episode, and wires the sort, item, cache and close listeners. Tapping an episode not
 * yet downloaded leads to checkDownloadStatus, either directly or after an ad picked by
 * showAdBySource; a successful check runs showDownloadMenu, which animates and then asks the view
 * model to download. Tapping an unfinished download fetches progress over HTTP, and
 * DownloadInfoLoader parses it on the handler and shows a bottom dialog that can cancel the
 * download. The fields videos, selectedPosition and streamId carry state from a tap to these later
 * callbacks.
 */
package app.player.download;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.codec.hexxor.ApiClient;
import app.account.AccountUtils;
import app.player.core.util.AdDispatcher;
import app.player.core.util.AnchorMenu;
import app.common.core.util.AppConfig;
import app.player.core.util.CacheSizeUtil;
import app.player.core.util.HttpDownloader;
import app.player.core.util.JsonParser;
import app.player.core.util.sourceone.InterstitialAdLoader;
import app.util.text.RewardAdLoader;
import ads.provider.RewardVideoManager;

import com.google.gson.reflect.TypeToken;
import com.moqi.sdk.manager.MQRewardProperty;
import com.moqi.sdk.manager.MQRewardVideoLoader;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.AppApplication;
import com.ys.resemble.data.local.AdNumShowDao;
import com.ys.resemble.data.local.VideoDownloadDao;
import com.ys.resemble.entity.AdInfoDetailEntry;
import com.ys.resemble.entity.DownloadInfoEntry;
import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.entity.VideoBean;
import com.ys.resemble.entity.table.VideoDownloadEntity;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailViewModel;
import com.ys.resemble.ui.mine.DownloadActivity;
import com.ys.resemble.widgets.dialog.VarietyDownnloadAdapter;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.toast.StringUtils;
import app.ui.toast.ToastUtils;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.NetworkUtil;

import okhttp3.Response;

/**
 * 综艺详情进入弹框
 */
public class VarietyDownloadPopup extends PopupWindow {

    /**
     * Context passed in by the caller; it inflates the popup and progress layouts, builds the
     * progress dialog and is handed to the network, toast and ad helpers.
     */
    public Context context;
    public RecyclerView recyclerView;
    public RelativeLayout rootLayout;
    public TextView sortView;
    public TextView alreadyUsedView;
    public TextView availableView;
    public TextView openDownloadView;
    public RelativeLayout openCacheLayout;
    public VarietyDownnloadAdapter adapter;
    public VideoPlayDetailViewModel viewModel;
    /**
     * Local download records from VideoDownloadDao; the constructor loads them, and each tap on an
     * unfinished download reloads them so streamId is looked up in fresh data.
     */
    public List<VideoDownloadEntity> downloadHistory = new ArrayList<>();
    /**
     * A single Runnable instance, so startDownload can cancel a pending parse with removeCallbacks
     * before it posts a new one.
     */
    public DownloadInfoLoader infoLoader;
    /**
     * Raw response body written by the HTTP callback in startDownload and read later by
     * infoLoader; only the latest response is kept.
     */
    public String infoJson;
    public List<DownloadInfoEntry> downloadInfos = new ArrayList<>();
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the popup, so
     * infoLoader and the dialog work it triggers run on that thread.
     */
    public Handler handler = new Handler();
    public TextView messageView;
    public TextView cancelView;
    public TextView sureView;
    /**
     * Stream id of the tapped unfinished episode, taken from the matching history entry; it stays
     * empty when no entry matches. updateProgress compares it with each entry's resource, and the
     * confirm button passes it to removeHistory.
     */
    public String streamId = "";
    /**
     * Progress dialog, created by the first updateProgress call and reused afterwards together
     * with messageView, cancelView and sureView.
     */
    public Dialog dialog;
    /**
     * Download percentage shown in the dialog; it is reset to empty on every updateProgress call,
     * so a stream missing from the response shows the no-progress message.
     */
    public String percentText = "";
    /**
     * List shown by the adapter. It holds the same VideoBean objects as allVideos, but the sort
     * button reverses it in place, so an index here can differ from the index of the same episode
     * in allVideos.
     */
    public List<VideoBean> videos = new ArrayList<>();
    /**
     * The caller's list, kept in its original order; the constructor changes the download and
     * check flags of its beans directly.
     */
    public List<VideoBean> allVideos;
    /**
     * Index into videos of the last episode tapped; the confirm button in the progress dialog uses
     * it to reset that row in the adapter.
     */
    public int selectedPosition;
    /**
     * Index in allVideos of the episode picked in showDownloadMenu, found by matching collection
     * so it survives a reversed videos list.
     */
    public int collectionIndex = 0;

    /**
     * position is an index into allVideos, before any sorting; it picks the checked row and the
     * starting scroll. vodUrl goes to the adapter, and activity is kept only for the ad paths in
     * the item listener.
     */
    public VarietyDownloadPopup(Activity activity, Context context, List<VideoBean> allVideos, String vodUrl, int position, RecommandVideosEntity videoDetailEntry, VideoPlayDetailViewModel viewModel) {
        super(context);
        this.context = context;
        this.viewModel = viewModel;

        int vodId = videoDetailEntry.getId();
        infoLoader = new DownloadInfoLoader();
        this.allVideos = allVideos;
        // Flags come only from history entries whose id equals this show's id. For example, a
        // complete entry whose URL equals episode 3's URL sets both download and completeDownload
        // on episode 3; an incomplete one sets only download.
        downloadHistory = VideoDownloadDao.getInstance().queryHistory();
        if (downloadHistory.size() > 0) {
            for (int i = 0; i < downloadHistory.size(); i++) {
                if (downloadHistory.get(i).getId() == videoDetailEntry.getId()) {
                    for (int j = 0; j < allVideos.size(); j++) {
                        // P2P episodes (is_p2p 1) are keyed by vod_url and all others by the
                        // original URL; the item listener and showDownloadMenu use the same rule,
                        // so history lookups and download requests agree.
                        String vod_url = allVideos.get(j).getIs_p2p() == 1 ? allVideos.get(j).getVod_url() : allVideos.get(j).getOrginal_url();
                        if (vod_url.equals(downloadHistory.get(i).getUrl())) {
                            allVideos.get(j).setDownload(true);
                            if (downloadHistory.get(i).getComplete() == 1) {
                                allVideos.get(j).setCompleteDownload(true);
                            }
                        }
                    }
                }
            }
        } else {
            // With an empty history, download flags left on the shared beans are cleared so no row
            // shows as downloaded.
            for (int i = 0; i < allVideos.size(); i++) {
                if (allVideos.get(i).isDownload()) {
                    allVideos.get(i).setDownload(false);
                }
            }
        }
        View view = LayoutInflater.from(context).inflate(R.layout.pop_layout_video_detail_variety_download, null);
        rootLayout = view.findViewById(R.id.rl_view);
        recyclerView = view.findViewById(R.id.rv_list);
        sortView = view.findViewById(R.id.tv_sort);
        alreadyUsedView = view.findViewById(R.id.tv_already_used);
        availableView = view.findViewById(R.id.tv_available);
        openDownloadView = view.findViewById(R.id.tv_open_download);
        openCacheLayout = view.findViewById(R.id.rl_open_cache);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Used and available sizes come from CacheSizeUtil, and the surrounding text is built by
        // decodeText.
        alreadyUsedView.setText(decodeText("").intern() + CacheSizeUtil.getUsedSize(context) + decodeText("").intern());
        availableView.setText(decodeText("").intern() + CacheSizeUtil.getAvailableSize(context));
        // Only the row at position is checked and every other row is cleared; a position outside
        // the list leaves every row unchecked.
        for (int i = 0; i < allVideos.size(); i++) {
            if (position == i) {
                allVideos.get(i).setCheck(true);
            } else {
                allVideos.get(i).setCheck(false);
            }
        }
        // Copies the references, not the beans, so flag changes made through either list are seen
        // in both.
        videos.addAll(allVideos);
        adapter = new VarietyDownnloadAdapter(context, videos, vodUrl);
        recyclerView.setAdapter(adapter);
        // Opens the list at the preselected episode rather than at the top.
        recyclerView.scrollToPosition(position);
        view.findViewById(R.id.ll_sort).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enabled state of sortView doubles as the sort toggle; each tap flips it and
                // sets the matching label.
                if (sortView.isEnabled()) {
                    sortView.setEnabled(false);
                    sortView.setText(decodeSortText("").intern());
                } else {
                    sortView.setEnabled(true);
                    sortView.setText(decodeSortText("").intern());
                }

                // Reversing in place changes which episode each adapter position refers to, and
                // the item listener reads videos by that position, so the reverse and the refresh
                // must go together; the list then scrolls back to the top.
                Collections.reverse(videos);
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(0);
            }

            // Decodes an obfuscated string literal.
            private static String decodeSortText(String s) {
                StringBuilder builder = new StringBuilder();
                char[] chars = s.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (chars[i] ^ 0x4796c));
                            break;
                        case 1:
                            builder.append((char) (chars[i] ^ 0x588d7bac));
                            break;
                        case 2:
                            builder.append((char) (chars[i] ^ 0xec19b1bb));
                            break;
                        default:
                            builder.append((char) ~chars[i]);
                            break;
                    }
                }
                return builder.toString();
            }
        });
        adapter.setOnItemClickListener(new VarietyDownnloadAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int id, TextView selectedTextView) {
                // Rapid repeated taps are dropped so one tap cannot start two checks or two ads.
                if (AccountUtils.isFastClick()) {
                    return;
                }
                // Without a network the tap only shows a toast, and selectedPosition keeps its
                // earlier value.
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    ToastUtils.showCenter(decodeItemText("").intern());
                    return;
                }

                // Stored before any branch so the progress dialog's confirm button later resets
                // the right row.
                selectedPosition = id;
                // For an episode not yet downloaded, VIP users, apps with no ad_position_5 entries
                // and users with free downloads left go straight to the status check; everyone
                // else is first sent through an ad.
                if (!videos.get(id).isDownload()) {
                    boolean isVip = AppConfig.isVip();
                    if (isVip) {
                        checkDownloadStatus(videoDetailEntry.getId(),
                                videos.get(id).getCollection(),
                                id, selectedTextView, videoDetailEntry);
                    } else {
                        if (AppApplication.adInfoEntry.getAd_position_5() == null ||
                                AppApplication.adInfoEntry.getAd_position_5().size() <= 0) {
                            checkDownloadStatus(videoDetailEntry.getId(),
                                    videos.get(id).getCollection(),
                                    id, selectedTextView, videoDetailEntry);
                        } else {
                            // The count is only read here; showDownloadMenu decrements it once the
                            // status check succeeds.
                            int freeDownloadCount = AppConfig.getFreeDownloadCount();
                            if (freeDownloadCount > 0) {
                                checkDownloadStatus(videoDetailEntry.getId(),
                                        videos.get(id).getCollection(),
                                        id, selectedTextView, videoDetailEntry);
                            } else {
                                List<AdInfoDetailEntry> adInfoDetailEntryList = AppApplication.adInfoEntry.getAd_position_5();
                                int adSize = adInfoDetailEntryList.size();
                                // Ad rotation goes one past the stored index and wraps. With 3
                                // entries a stored 0 gives 1, and a stored 2 (or anything larger)
                                // gives 0.
                                int adIndex = AdNumShowDao.getInstance().getNum(24);
                                if (adIndex >= adSize - 1) {
                                    adIndex = 0;
                                } else {
                                    adIndex += 1;
                                }
                                // Ad mode 1 passes needCheck false, so every show*Ad method shows
                                // the ad even for entries whose new_user_has_ad is 0; other modes
                                // pass true and let such entries skip straight to the status
                                // check.
                                if (AppConfig.getAdMode() == 1) {
                                    showAdBySource(adInfoDetailEntryList, context, activity, videoDetailEntry, id, selectedTextView, adIndex, false, 0);
                                } else {
                                    showAdBySource(adInfoDetailEntryList, context, activity, videoDetailEntry, id, selectedTextView, adIndex, true, 0);
                                }
                            }
                        }
                    }
                } else {
                    // A finished episode only shows a toast. An unfinished one has its stream id
                    // looked up and its progress fetched.
                    if (videos.get(id).isCompleteDownload()) {
                        ToastUtils.showCenter(decodeItemText("").intern());
                    } else {
                        String url = videos.get(id).getIs_p2p() == 1 ? videos.get(id).getVod_url() : videos.get(id).getOrginal_url();
                        // Reset first so an id left from an earlier episode is never reused when
                        // no history entry has this URL.
                        streamId = "";
                        downloadHistory = VideoDownloadDao.getInstance().queryHistory();
                        for (int i = 0; i < downloadHistory.size(); i++) {
                            // When several history entries share the URL, the last one in the list
                            // wins.
                            if (url.equals(downloadHistory.get(i).getUrl())) {
                                streamId = downloadHistory.get(i).getStreamid();
                            }
                        }
                        // The progress URL joins decoded text around AppApplication.port.
                        startDownload(decodeItemText("").intern() + AppApplication.port + decodeItemText("").intern(), context, id);
                    }
                }
            }

            // Decodes an obfuscated string literal.
            private static String decodeItemText(String s) {
                StringBuilder builder = new StringBuilder();
                char[] chars = s.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (chars[i] ^ 0x45f43));
                            break;
                        case 1:
                            builder.append((char) (chars[i] ^ 0x5880cca3));
                            break;
                        case 2:
                            builder.append((char) (chars[i] ^ 0xba7264d7));
                            break;
                        default:
                            builder.append((char) ~chars[i]);
                            break;
                    }
                }
                return builder.toString();
            }
        });
        openCacheLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the popup before the view model opens DownloadActivity.
                dismiss();
                viewModel.startActivity(DownloadActivity.class);
            }

            // Decodes an obfuscated string literal.
            private static String decodeCacheText(String s) {
                StringBuilder builder = new StringBuilder();
                char[] chars = s.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (chars[i] ^ 0x3a284));
                            break;
                        case 1:
                            builder.append((char) (chars[i] ^ 0x583b345c));
                            break;
                        case 2:
                            builder.append((char) (chars[i] ^ 0xdcd44e1e));
                            break;
                        default:
                            builder.append((char) ~chars[i]);
                            break;
                    }
                }
                return builder.toString();
            }
        });

        // Tapping the top area closes the popup without starting anything.
        view.findViewById(R.id.rl_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }

            // Decodes an obfuscated string literal.
            private static String decodeTopText(String s) {
                StringBuilder builder = new StringBuilder();
                char[] chars = s.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (chars[i] ^ 0x27d40));
                            break;
                        case 1:
                            builder.append((char) (chars[i] ^ 0x56ae58e6));
                            break;
                        case 2:
                            builder.append((char) (chars[i] ^ 0x78bc24e4));
                            break;
                        default:
                            builder.append((char) ~chars[i]);
                            break;
                    }
                }
                return builder.toString();
            }
        });

        this.setContentView(view);
        // Full width and height by default; showAsDropDown may later shrink the height on newer
        // platform versions.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setTouchable(true);
        // Outside touches and focus let a tap outside the content or the back key dismiss the
        // popup.
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.pop_shop_anim);
        this.setBackgroundDrawable(context.getResources().getDrawable(R.color.popupwindow_background));
    }

    /**
     * 选集下载按钮
     *
     * @param selectedPos    选中集数
     * @param selectedView   选中集数TextView
     * @param videoDetailEntry  视频详情
     */
    public void showDownloadMenu(int selectedPos, TextView selectedView, RecommandVideosEntity videoDetailEntry) {
        // One free download is used whenever the count is positive, whatever path led here; the
        // count never drops below zero.
        int freeDownloadCount = AppConfig.getFreeDownloadCount();
        if (freeDownloadCount > 0) {
            AppConfig.setFreeDownloadCount(freeDownloadCount - 1);
        }

        // The adapter marks the selected row as downloading before the animation starts.
        adapter.setDownloading(videos, selectedPos);
        // Maps the chosen episode back to allVideos by collection; the last match wins. With 10
        // episodes shown reversed, position 0 holds collection 10, so collectionIndex becomes 9.
        for (int i = 0; i < allVideos.size(); i++) {
            if (videos.get(selectedPos).getCollection() == allVideos.get(i).getCollection()) {
                collectionIndex = i;
            }
        }
        // An icon flies from the tapped row to the open-download view; the download request is
        // sent only when this animation calls onFinish.
        AnchorMenu anchorMenu = new AnchorMenu(this.context, rootLayout);
        anchorMenu.setStartView(selectedView);
        anchorMenu.setEndView(openDownloadView);
        anchorMenu.setImageResource(R.drawable.ic_video_download_icon);
        anchorMenu.start(new AnchorMenu.OnFinishListener() {
            @Override
            public void onFinish() {
                String url = videos.get(selectedPos).getIs_p2p() == 1 ? videos.get(selectedPos).getVod_url() : videos.get(selectedPos).getOrginal_url();
                // The URL follows the same P2P rule as the history lookup. The bean comes from
                // videos, while collectionIndex points into allVideos.
                viewModel.downloadVideoDelayed(url, videos.get(selectedPos), videoDetailEntry, collectionIndex);
            }

            // Decodes an obfuscated string literal.
            private static String decodeAnimText(String s) {
                StringBuilder builder = new StringBuilder();
                char[] chars = s.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (chars[i] ^ 0x3e70e));
                            break;
                        case 1:
                            builder.append((char) (chars[i] ^ 0x58561988));
                            break;
                        case 2:
                            builder.append((char) (chars[i] ^ 0x42ffb4bb));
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
     * The response body is read inside the callback, and parsing is handed to infoLoader through
     * the handler. A body read that throws an IOException is only printed, so no dialog appears.
     */
    public void startDownload(String url, Context context, int id) {
        Log.i(decodeText("").intern(), decodeText("").intern() + url);
        HttpDownloader.get(url, new HttpDownloader.HttpCallback() {
            @Override
            public void onResponse(Response response) {
                try {
                    infoJson = response.body().string();
                    if (handler != null) {
                        // Removing before posting merges taps that arrive within 500 ms into one
                        // parse of the latest infoJson.
                        handler.removeCallbacks(infoLoader);
                        handler.postDelayed(infoLoader, 500);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
                // A failed request is only logged; the user sees no dialog and no toast.
                Log.i(decodeInfoText("").intern(), decodeInfoText("").intern() + e.toString());
            }

            // Decodes an obfuscated string literal.
            private static String decodeInfoText(String s) {
                StringBuilder builder = new StringBuilder();
                char[] chars = s.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (chars[i] ^ 0x2ad25));
                            break;
                        case 1:
                            builder.append((char) (chars[i] ^ 0x56bd6162));
                            break;
                        case 2:
                            builder.append((char) (chars[i] ^ 0xad920d0c));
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
     * The request sends the video id and the sort value under two keys built by decodeText;
     * callers pass the episode's collection number as sort. The network call runs on the io
     * scheduler, and the result arrives on the main thread.
     */
    public void checkDownloadStatus(int id, int sort, int checkPosition, TextView selectedView, RecommandVideosEntity videoDetailEntry) {

        Map<String, Object> params = new HashMap<>();
        params.put(decodeText("").intern(), id);
        params.put(decodeText("").intern(), sort);

        ApiClient.getService()
                .getDownloadStatisInfo(params)
                .compose(upstream -> upstream.subscribeOn(Schedulers.io()))
                .compose(upstream -> upstream.observeOn(AndroidSchedulers.mainThread()))
                .subscribe(new SingleObserver<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // Only an OK response opens the download menu; any other response shows
                        // the server's message and leaves the row unchanged.
                        if (response.isOk()) {
                            showDownloadMenu(checkPosition, selectedView, videoDetailEntry);
                        } else {
                            ToastUtils.showCenter(response.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing error shows a toast, and no download starts.
                        ToastUtils.showCenter(decodeStatusText("").intern());
                    }

                    // Decodes an obfuscated string literal.
                    private static String decodeStatusText(String s) {
                        StringBuilder builder = new StringBuilder();
                        char[] chars = s.toCharArray();
                        for (int i = 0; i < chars.length; i++) {
                            switch (i % 4) {
                                case 0:
                                    builder.append((char) (chars[i] ^ 0x42d68));
                                    break;
                                case 1:
                                    builder.append((char) (chars[i] ^ 0x58715feb));
                                    break;
                                case 2:
                                    builder.append((char) (chars[i] ^ 0x857da1d2));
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
     * Runs on the handler after startDownload stores a response. It reads the shared infoJson at
     * run time, not at post time.
     */
    public class DownloadInfoLoader implements Runnable {

        @Override
        public void run() {
            // A body that JsonParser cannot read as DownloadInfoEntry data is ignored, so no
            // dialog appears.
            if (JsonParser.canParse(infoJson, DownloadInfoEntry.class)) {
                downloadInfos = JsonParser.fromJson(infoJson, new TypeToken<List<DownloadInfoEntry>>() {
                    // Decodes an obfuscated string literal.
                    private static String decodeTypeText(String s) {
                        StringBuilder builder = new StringBuilder();
                        char[] chars = s.toCharArray();
                        for (int i = 0; i < chars.length; i++) {
                            switch (i % 4) {
                                case 0:
                                    builder.append((char) (chars[i] ^ 0x439e8));
                                    break;
                                case 1:
                                    builder.append((char) (chars[i] ^ 0x5872c48a));
                                    break;
                                case 2:
                                    builder.append((char) (chars[i] ^ 0x8724e278));
                                    break;
                                default:
                                    builder.append((char) ~chars[i]);
                                    break;
                            }
                        }
                        return builder.toString();
                    }
                }.getType());
                // An empty list shows no dialog; a non-empty list updates it even if none of its
                // entries match streamId.
                if (downloadInfos.size() > 0) {
                    updateProgress(context, downloadInfos);
                }
            }
        }

        // Decodes an obfuscated string literal.
        private static String decodeLoaderText(String s) {
            StringBuilder builder = new StringBuilder();
            char[] chars = s.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                switch (i % 4) {
                    case 0:
                        builder.append((char) (chars[i] ^ 0x3f4b6));
                        break;
                    case 1:
                        builder.append((char) (chars[i] ^ 0x5857d83b));
                        break;
                    case 2:
                        builder.append((char) (chars[i] ^ 0x44ce0e05));
                        break;
                    default:
                        builder.append((char) ~chars[i]);
                        break;
                }
            }
            return builder.toString();
        }
    }

    /**
     * Deletes the local history record only after a response arrives for the removal URL built
     * from id, whatever its status; a failed request is logged and the local record stays.
     */
    public void removeHistory(String id) {

        String url = decodeText("").intern() + AppApplication.port + decodeText("").intern() + id + decodeText("").intern();
        Log.i(decodeText("").intern(), decodeText("").intern() + url);
        HttpDownloader.get(url, new HttpDownloader.HttpCallback() {
            @Override
            public void onResponse(Response response) {
                Log.i(decodeRemoveText("").intern(), decodeRemoveText("").intern());
                VideoDownloadDao.getInstance().deleteHistory(id);
            }

            @Override
            public void onFailure(IOException e) {
                Log.i(decodeRemoveText("").intern(), decodeRemoveText("").intern() + e.toString());

            }

            // Decodes an obfuscated string literal.
            private static String decodeRemoveText(String s) {
                StringBuilder builder = new StringBuilder();
                char[] chars = s.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (chars[i] ^ 0x40cc6));
                            break;
                        case 1:
                            builder.append((char) (chars[i] ^ 0x58642546));
                            break;
                        case 2:
                            builder.append((char) (chars[i] ^ 0x5277e30d));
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
     * On Android N and above, the height is set so the popup runs from the anchor's bottom edge to
     * the bottom of the screen, plus the status bar height. With heightPixels 2000, rect.bottom
     * 600 and a 60 px status bar, the height is 1460; older versions keep MATCH_PARENT.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom + AccountUtils.getStatusBarHeight(context);//设置弹窗的高度
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * Picks the percentage of the entry whose resource equals streamId (the last match wins),
     * builds the dialog on first use, and sets its message and buttons on every call.
     */
    public void updateProgress(Context context, List<DownloadInfoEntry> downloadInfos) {
        percentText = "";
        for (int i = 0; i < downloadInfos.size(); i++) {
            if (streamId.equals(downloadInfos.get(i).getResource())) {
                // Appending to an empty string turns the percentage into text, so a value of 42
                // becomes "42".
                percentText = downloadInfos.get(i).getDownload_percent() + "";
            }
        }
        if (dialog == null) {
            View v = LayoutInflater.from(context).inflate(R.layout.pop_layout_download_info_movies, null);
            messageView = v.findViewById(com.fenneLin.R.id.tv_message);
            cancelView = v.findViewById(com.kc.openset.R.id.tv_cancel);
            sureView = v.findViewById(R.id.tv_sure);
            dialog = DialogHelper.createBottomDialog(context, v, true);
            // Touches outside the dialog do not close it; only the two buttons do.
            dialog.setCanceledOnTouchOutside(false);
        }
        // With no matching entry, a fixed message is shown; otherwise the percentage is wrapped in
        // decoded text.
        if (StringUtils.isEmpty(percentText)) {
            messageView.setText(decodeText("").intern());
        } else {
            messageView.setText(decodeText("").intern() + percentText + decodeText("").intern());
        }


        // Listeners are set again on each call and replace the earlier ones; they read
        // selectedPosition and streamId when clicked, not when set.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

            // Decodes an obfuscated string literal.
            private static String decodeCancelText(String s) {
                StringBuilder builder = new StringBuilder();
                char[] chars = s.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (chars[i] ^ 0x373e6));
                            break;
                        case 1:
                            builder.append((char) (chars[i] ^ 0x582c34dd));
                            break;
                        case 2:
                            builder.append((char) (chars[i] ^ 0x51260c0e));
                            break;
                        default:
                            builder.append((char) ~chars[i]);
                            break;
                    }
                }
                return builder.toString();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming resets the row in the adapter, closes the dialog, and sends the
                // removal request only when a stream id was found.
                adapter.cancelDownload(videos, selectedPosition);
                dialog.dismiss();
                if (!StringUtils.isEmpty(streamId)) {
                    removeHistory(streamId);
                }
            }

            // Decodes an obfuscated string literal.
            private static String decodeSureText(String s) {
                StringBuilder builder = new StringBuilder();
                char[] chars = s.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (chars[i] ^ 0x4ed46));
                            break;
                        case 1:
                            builder.append((char) (chars[i] ^ 0x59df52a3));
                            break;
                        case 2:
                            builder.append((char) (chars[i] ^ 0xae366e4c));
                            break;
                        default:
                            builder.append((char) ~chars[i]);
                            break;
                    }
                }
                return builder.toString();
            }
        });

        dialog.show();
    }

    /**
     * Video-ad path. When needCheck is true and the entry's new_user_has_ad is 0, the ad is
     * skipped and the status check runs. Otherwise the popup closes, adIndex is saved so the next
     * rotation starts after it, and the ad goes to AdDispatcher with the video id and collection.
     * This method does not call checkDownloadStatus on the ad path.
     */
    public void showVideoAd(Context context, Activity activity, AdInfoDetailEntry entity, int adIndex, RecommandVideosEntity videoDetailEntry, int id,
                            TextView selectedView, boolean needCheck) {
        if (needCheck) {
            if (entity.getNew_user_has_ad() == 0) {
                checkDownloadStatus(videoDetailEntry.getId(),
                        videos.get(id).getCollection(),
                        id, selectedView, videoDetailEntry);
                return;
            }
        }
        this.dismiss();
        AdNumShowDao.getInstance().updateDownloadIndex(adIndex);
        RewardVideoManager rewardVideoManager = new RewardVideoManager(context, entity.getSdk_ad_id());
        // The AdSlot gets the reward video manager in its third argument and null in all the
        // others.
        AdSlot adSlot = new AdSlot(context, null, rewardVideoManager, null, null);
        AdDispatcher.showVideoAd(rewardVideoManager, rootLayout, entity, adSlot, context, videoDetailEntry.getId(), videos.get(id).getCollection());
    }

    /**
     * Same flow as showVideoAd. This path builds its loader with the activity and the current user
     * id as reward property, and places it in the fourth AdSlot argument.
     */
    public void showMqRewardAd(Context context, Activity activity, AdInfoDetailEntry entity, int adIndex, RecommandVideosEntity videoDetailEntry, int id,
                               TextView selectedView, boolean needCheck) {
        if (needCheck) {
            if (entity.getNew_user_has_ad() == 0) {
                checkDownloadStatus(videoDetailEntry.getId(),
                        videos.get(id).getCollection(),
                        id, selectedView, videoDetailEntry);
                return;
            }
        }

        this.dismiss();
        AdNumShowDao.getInstance().updateDownloadIndex(adIndex);
        MQRewardProperty mqRewardProperty = new MQRewardProperty();
        mqRewardProperty.setUserID(AccountUtils.getUserId());
        MQRewardVideoLoader mqRewardVideoLoader = new MQRewardVideoLoader(activity, entity.getSdk_ad_id(), mqRewardProperty);
        AdSlot adSlot = new AdSlot(context, null, null, mqRewardVideoLoader, null);
        AdDispatcher.showMqRewardAd(activity, rootLayout, entity, adSlot, mqRewardVideoLoader, videoDetailEntry.getId(), videos.get(id).getCollection());
    }

    /**
     * Same flow as showVideoAd. The reward ad loader is built from the activity and goes in the
     * fifth AdSlot argument.
     */
    public void showRewardAd(Context context, Activity activity, AdInfoDetailEntry entity, int adIndex, RecommandVideosEntity videoDetailEntry, int id,
                             TextView selectedView, boolean needCheck) {
        if (needCheck) {
            if (entity.getNew_user_has_ad() == 0) {
                checkDownloadStatus(videoDetailEntry.getId(),
                        videos.get(id).getCollection(),
                        id, selectedView, videoDetailEntry);
                return;
            }
        }

        this.dismiss();
        AdNumShowDao.getInstance().updateDownloadIndex(adIndex);
        RewardAdLoader rewardAdLoader = new RewardAdLoader(activity, entity.getSdk_ad_id());
        AdSlot adSlot = new AdSlot(context, null, null, null, rewardAdLoader);
        AdDispatcher.showRewardAd(rewardAdLoader, rootLayout, entity, adSlot, activity, videoDetailEntry.getId(), videos.get(id).getCollection());
    }

    /**
     * Same flow as showVideoAd. The interstitial loader goes in the second AdSlot argument, and
     * the activity is passed to AdDispatcher.
     */
    public void showInterstitialAd(Context context, Activity activity, AdInfoDetailEntry entity, int adIndex, RecommandVideosEntity videoDetailEntry, int id,
                                   TextView selectedView, boolean needCheck) {
        if (needCheck) {
            if (entity.getNew_user_has_ad() == 0) {
                checkDownloadStatus(videoDetailEntry.getId(),
                        videos.get(id).getCollection(),
                        id, selectedView, videoDetailEntry);
                return;
            }
        }

        this.dismiss();
        AdNumShowDao.getInstance().updateDownloadIndex(adIndex);
        InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(activity, entity.getSdk_ad_id());

        AdSlot adSlot = new AdSlot(context, interstitialAdLoader, null, null, null);

        AdDispatcher.showInterstitialAd(interstitialAdLoader, rootLayout, entity, adSlot, activity, videoDetailEntry.getId(), videos.get(id).getCollection());
    }

    /**
     * Tries ad entries from adIndex onward and wraps at the end. Source ids 1, 2, 4 and 5 map to
     * the interstitial, video, MQ reward and reward-ad methods. An entry with a positive num is
     * skipped once the counter read for its source reaches num; a num of zero or less means no
     * cap. adsTried counts the skips. For example, with 2 capped entries and a start at 1, index 1
     * is skipped, then index 0, and when adsTried reaches 2 the status check runs with no ad.
     */
    public void showAdBySource(List<AdInfoDetailEntry> adInfoDetailEntryList, Context context, Activity activity, RecommandVideosEntity videoDetailEntry, int id, TextView selectedView, int adIndex, boolean needCheck, int adsTried) {
        // This check must run before get(adIndex), so a full round of skipped entries ends the
        // recursion instead of looping.
        if (adsTried == adInfoDetailEntryList.size()) {
            checkDownloadStatus(videoDetailEntry.getId(), videos.get(id).getCollection(), id, selectedView, videoDetailEntry);
            return;
        }
        AdInfoDetailEntry entity = adInfoDetailEntryList.get(adIndex);

        if (entity.getAd_source_id() == 1) {
            if (entity.getNum() > 0) {
                int sdkNum = AdNumShowDao.getInstance().getNum(9);
                // A stored count of 3 with num 5 shows the ad; a stored count of 5 skips to the
                // next entry.
                if (entity.getNum() > sdkNum) {
                    showInterstitialAd(context, activity, entity, adIndex, videoDetailEntry, id, selectedView, needCheck);
                } else {
                    adIndex += 1;
                    // Wraps to the first entry so the search can continue from the start of the
                    // list.
                    if (adIndex == adInfoDetailEntryList.size()) {
                        adIndex = 0;
                    }
                    showAdBySource(adInfoDetailEntryList, context, activity, videoDetailEntry, id, selectedView, adIndex, needCheck, adsTried + 1);
                }
            } else {
                showInterstitialAd(context, activity, entity, adIndex, videoDetailEntry, id, selectedView, needCheck);
            }
        } else if (entity.getAd_source_id() == 2) {
            if (entity.getNum() > 0) {
                int sdkNum = AdNumShowDao.getInstance().getNum(10);
                if (entity.getNum() > sdkNum) {
                    showVideoAd(context, activity, entity, adIndex, videoDetailEntry, id, selectedView, needCheck);
                } else {
                    adIndex += 1;
                    if (adIndex == adInfoDetailEntryList.size()) {
                        adIndex = 0;
                    }
                    showAdBySource(adInfoDetailEntryList, context, activity, videoDetailEntry, id, selectedView, adIndex, needCheck, adsTried + 1);
                }
            } else {
                showVideoAd(context, activity, entity, adIndex, videoDetailEntry, id, selectedView, needCheck);
            }
        } else if (entity.getAd_source_id() == 4) {
            if (entity.getNum() > 0) {
                int sdkNum = AdNumShowDao.getInstance().getNum(30);
                if (entity.getNum() > sdkNum) {
                    showMqRewardAd(context, activity, entity, adIndex, videoDetailEntry, id, selectedView, needCheck);
                } else {
                    adIndex += 1;
                    if (adIndex == adInfoDetailEntryList.size()) {
                        adIndex = 0;
                    }
                    showAdBySource(adInfoDetailEntryList, context, activity, videoDetailEntry, id, selectedView, adIndex, needCheck, adsTried + 1);
                }
            } else {
                showMqRewardAd(context, activity, entity, adIndex, videoDetailEntry, id, selectedView, needCheck);
            }
        } else if (entity.getAd_source_id() == 5) {
            if (entity.getNum() > 0) {
                int sdkNum = AdNumShowDao.getInstance().getNum(103);
                if (entity.getNum() > sdkNum) {
                    showRewardAd(context, activity, entity, adIndex, videoDetailEntry, id, selectedView, needCheck);
                } else {
                    adIndex += 1;
                    if (adIndex == adInfoDetailEntryList.size()) {
                        adIndex = 0;
                    }
                    showAdBySource(adInfoDetailEntryList, context, activity, videoDetailEntry, id, selectedView, adIndex, needCheck, adsTried + 1);
                }
            } else {
                showRewardAd(context, activity, entity, adIndex, videoDetailEntry, id, selectedView, needCheck);
            }
        }
    }

    // Decodes an obfuscated string literal.
    private static String decodeText(String s) {
        // Builds each output character from the input character at the same index, chosen by index
        // mod 4: positions 0 to 2 XOR with their own constant, and the cast to char keeps only its
        // low 16 bits; position 3 takes the bitwise complement. The output has the same length as
        // the input.
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x37589));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x582c441e));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0x5127d9e3));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }

}
