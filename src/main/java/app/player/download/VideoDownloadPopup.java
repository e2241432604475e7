/*
 * A full-screen popup lists a title's episodes for offline download and routes each tap down one
 * of two paths. For an episode not yet marked as downloading, the tap either goes straight to a
 * server download-statistics call or first walks a rotating chain of ad sources. A successful
 * statistics reply then starts the download through the view model after an icon animation. For an
 * episode already marked, the tap fetches progress JSON over HTTP, and a handler-posted runnable
 * parses it and opens a dialog that can cancel the download and delete its history. The selected
 * position, fetched JSON and stream id are fields shared between these asynchronous steps.
 */
package app.player.download;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import app.util.text.RewardAdLoader;
import app.player.core.util.sourceone.InterstitialAdLoader;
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
import com.ys.resemble.widgets.dialog.VideoDownloadAdapter;

import app.ui.toast.StringUtils;
import app.ui.toast.ToastUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.NetworkUtil;

import okhttp3.Response;

/**
 * 视频下载弹窗
 */
public class VideoDownloadPopup extends PopupWindow {

    public Context context;
    public RelativeLayout rootLayout;
    public RecyclerView recyclerView;
    public TextView usedTextView;
    public TextView availableView;
    public TextView openDownloadView;
    public VideoDownloadAdapter adapter;
    /**
     * Replaced from the local download history in the constructor and again each time the progress
     * dialog is built, so it holds the DAO contents from that moment.
     */
    public List<VideoDownloadEntity> downloadHistory = new ArrayList<>();
    public TextView messageView;
    public TextView cancelView;
    public TextView sureView;
    public Dialog confirmDialog;
    /**
     * Written by the list click before any network work. It is read later by the progress dialog
     * and its confirm button, so both act on the last-tapped episode.
     */
    public int selectedIndex;
    /**
     * The same list the adapter shows; the constructor rewrites its download flags before the
     * adapter is created.
     */
    public List<VideoBean> videos;
    public VideoPlayDetailViewModel viewModel;
    /**
     * Raw body of the last progress response. It is written on the HTTP callback and read by the
     * refresher when it runs.
     */
    public String infoJson;
    /**
     * One runnable instance, so removeCallbacks can drop a still-pending refresh before a new one
     * is posted.
     */
    public DownloadInfoRefresher refresher;
    public List<DownloadInfoEntry> downloadInfos = new ArrayList<>();
    /**
     * Stream id of the selected episode as found in local history. It is reset at every dialog
     * build, and the confirm button uses it to decide whether to delete history.
     */
    public String streamId = "";
    public String downloadPercent = "";
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * the popup. The refresher therefore opens the dialog on that thread, not on the HTTP callback
     * thread.
     */
    public Handler handler = new Handler();
    public RelativeLayout openCacheLayout;

    public VideoDownloadPopup(Activity activity, Context context, List<VideoBean> movies, RecommandVideosEntity entity, VideoPlayDetailViewModel viewModel) {
        super(context);
        this.context = context;
        this.viewModel = viewModel;
        videos = movies;

        refresher = new DownloadInfoRefresher();

        // Syncs episode flags with local history before the adapter binds them. Every downloading
        // flag is first cleared. Then each history row whose id equals this title's id marks the
        // episode with the same vod URL as downloading, and as complete when the row's complete
        // field is 1. With an empty history, only the downloading flags are cleared.
        downloadHistory = VideoDownloadDao.getInstance().queryHistory();
        if (downloadHistory.size() > 0) {
            for (int j = 0; j < movies.size(); j++) {
                movies.get(j).setDownload(false);
            }
            for (int i = 0; i < downloadHistory.size(); i++) {
                if (downloadHistory.get(i).getId() == entity.getId()) {
                    for (int j = 0; j < movies.size(); j++) {
                        if (movies.get(j).getVod_url().equals(downloadHistory.get(i).getUrl())) {
                            movies.get(j).setDownload(true);
                            if (downloadHistory.get(i).getComplete() == 1) {
                                movies.get(j).setCompleteDownload(true);
                            }
                        }
                    }
                }
            }
        } else {
            for (int i = 0; i < movies.size(); i++) {
                if (movies.get(i).isDownload()) {
                    movies.get(i).setDownload(false);
                }
            }
        }

        // openDownloadView is the end point of the icon animation, and openCacheLayout opens the
        // downloads screen.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_layout_video_detail_video_download, null);
        rootLayout = view.findViewById(R.id.rl_view);
        recyclerView = view.findViewById(R.id.rv_list);
        usedTextView = view.findViewById(R.id.tv_already_used);
        availableView = view.findViewById(R.id.tv_available);
        openDownloadView = view.findViewById(R.id.tv_open_download);
        openCacheLayout = view.findViewById(R.id.rl_open_cache);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Storage figures are read once here and are not refreshed while the popup stays open.
        usedTextView.setText(decodeString("").intern() + CacheSizeUtil.getUsedSize(context) + decodeString("").intern());
        availableView.setText(decodeString("").intern() + CacheSizeUtil.getAvailableSize(context));

        //设置适配器
        adapter = new VideoDownloadAdapter(context, movies, entity.getVod_name());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new VideoDownloadAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // Rapid repeated taps are dropped, and with no network only a toast is shown; in
                // both cases selectedIndex is left untouched.
                if (AccountUtils.isFastClick()) {
                    return;
                }
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    ToastUtils.showCenter(decodeClickString("").intern());
                    return;
                }

                selectedIndex = position;

                // An episode not yet marked as downloading needs the statistics call. An ad comes
                // first only when the user is not ad-free, ad position 5 has entries and no free
                // downloads remain; every other combination calls requestDownloadStat directly.
                if (!movies.get(position).isDownload()) {
                    if (!AppConfig.isAdFree()) {
                        if (AppApplication.adInfoEntry.getAd_position_5() != null && AppApplication.adInfoEntry.getAd_position_5().size() > 0) {
                            if (AppConfig.getFreeDownloadCount() <= 0) {
                                List<AdInfoDetailEntry> ad_position_5 = AppApplication.adInfoEntry.getAd_position_5();
                                // The first ad to try is the stored index plus one, wrapping to
                                // zero at the end. With three ads, a stored 0 gives 1, a stored 2
                                // gives 0, and any larger stored value also gives 0, so a
                                // non-negative stored value always lands inside the list.
                                int i = AdNumShowDao.getInstance().getNum(24);
                                if (i >= ad_position_5.size() - 1) {
                                    i = 0;
                                } else {
                                    i += 1;
                                }

                                // User type 1 is passed as isNewUser false and every other type as
                                // true; true lets entries whose new_user_has_ad is 0 skip their
                                // ad.
                                if (AppConfig.getUserType() == 1) {
                                    showAdChain(ad_position_5, context, activity, entity, position, textView, i, false, 0);
                                } else {
                                    showAdChain(ad_position_5, context, activity, entity, position, textView, i, true, 0);
                                }

                            } else {
                                requestDownloadStat(entity.getId(), movies.get(position).getCollection(), position, textView, entity);
                            }
                        } else {
                            requestDownloadStat(entity.getId(), movies.get(position).getCollection(), position, textView, entity);
                        }
                    } else {
                        requestDownloadStat(entity.getId(), movies.get(position).getCollection(), position, textView, entity);
                    }
                } else {
                    // An already-complete episode only gets a toast. One still in progress
                    // triggers the progress request, whose URL is built around the configured
                    // port.
                    if (movies.get(position).isCompleteDownload()) {
                        ToastUtils.showCenter(decodeClickString("").intern());
                        return;
                    }

                    String url = decodeClickString("").intern()
                            + AppApplication.port
                            + decodeClickString("").intern();
                    fetchDownloadInfo(url, context, position);
                }
            }

            // Rebuilds a string one char at a time. Positions 0, 1 and 2 of each group of four are
            // XORed with their own constant and position 3 is bitwise inverted. The char cast
            // keeps only the low 16 bits of each result, so the output is as long as the input.
            private static String decodeClickString(String s) {
                StringBuilder builder = new StringBuilder();
                char[] chars = s.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (chars[i] ^ 0x3c92e));
                            break;
                        case 1:
                            builder.append((char) (chars[i] ^ 0x5849481a));
                            break;
                        case 2:
                            builder.append((char) (chars[i] ^ 0x1022dbfd));
                            break;
                        default:
                            builder.append((char) ~chars[i]);
                            break;
                    }
                }
                return builder.toString();
            }
        });

        // Dismisses the popup, then asks the view model to open the downloads screen.
        openCacheLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                viewModel.startActivity(DownloadActivity.class);
            }
        });

        // The top area acts as a tap-to-close region.
        view.findViewById(R.id.rl_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //导入View
        setContentView(view);
        // The popup is full-screen, focusable and outside-touchable, and has a background drawable
        // set, so a PopupWindow can be dismissed by an outside tap or the back key.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.pop_shop_anim);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.popupwindow_background));
    }


    public void showDownloadPopup(int position, TextView textView, RecommandVideosEntity entity) {
        // Each started download uses up one free download while any remain, so the count stops at
        // zero. At zero, the ad path in the click handler becomes active.
        if (AppConfig.getFreeDownloadCount() > 0) {
            AppConfig.setFreeDownloadCount(AppConfig.getFreeDownloadCount() - 1);
        }

        // The toast appears only on a connected network that is not Wi-Fi; with no network nothing
        // is shown here.
        if (!NetworkUtil.isWifi(context)) {
            if (NetworkUtil.isNetworkAvailable(context)) {
                ToastUtils.showCenter(decodeString("").intern());
            }
        }
        // The adapter is told this episode is downloading before the animation starts, so the row
        // changes right away.
        adapter.setDownloading(videos, position);
        AnchorMenu menu = new AnchorMenu(context, rootLayout);
        menu.setStartView(textView);
        menu.setEndView(openDownloadView);
        menu.setImageResource(R.drawable.ic_video_download_icon);
        // The download request is issued only when the icon animation from the tapped row to the
        // open-download view finishes. Episodes with is_p2p equal to 1 use the vod URL; others use
        // the original URL.
        menu.start(new AnchorMenu.OnFinishListener() {
            @Override
            public void onFinish() {
                String url;
                if (videos.get(position).getIs_p2p() == 1) {
                    url = videos.get(position).getVod_url();
                } else {
                    url = videos.get(position).getOrginal_url();
                }

                viewModel.downloadVideoDelayed(url, videos.get(position), entity, position);
            }
        });
    }

    // 显示广告
    public void showAdChain(List<AdInfoDetailEntry> datas, Context context, Activity activity, RecommandVideosEntity entity, int position, TextView textView, int index, boolean isNewUser, int adsTried) {
        // Once every entry has been tried and skipped, the chain falls back to the statistics
        // request, so exhausting all entries still leads to the download. For example, with three
        // entries starting at index 2 and all capped out, the calls visit 2, 0 and 1 with adsTried
        // 0, 1 and 2; the fourth call sees adsTried 3 and makes the request.
        if (adsTried == datas.size()) {
            requestDownloadStat(entity.getId(), videos.get(position).getCollection(), position, textView, entity);
            return;
        }
        AdInfoDetailEntry adInfoDetailEntry = datas.get(index);
        // Each source id has its own shown-count key in AdNumShowDao: 9, 10, 30 and 103 for ids 1,
        // 2, 4 and 5. A positive num is a cap compared with that count; a num of zero or less
        // shows the ad with no cap check. At the cap, the next index is tried, wrapping to zero.
        if (adInfoDetailEntry.getAd_source_id() == 1) {
            if (adInfoDetailEntry.getNum() > 0) {
                if (adInfoDetailEntry.getNum() > AdNumShowDao.getInstance().getNum(9)) {
                    showAdSource1(context, activity, adInfoDetailEntry, index, entity, position, textView, isNewUser);
                } else {
                    index++;
                    if (index == datas.size()) {
                        index = 0;
                    }
                    showAdChain(datas, context, activity, entity, position, textView, index, isNewUser, adsTried + 1);
                }
            } else {
                showAdSource1(context, activity, adInfoDetailEntry, index, entity, position, textView, isNewUser);
            }
        } else if (adInfoDetailEntry.getAd_source_id() == 2) {
            if (adInfoDetailEntry.getNum() > 0) {
                if (adInfoDetailEntry.getNum() > AdNumShowDao.getInstance().getNum(10)) {
                    showAdSource2(context, activity, adInfoDetailEntry, index, entity, position, textView, isNewUser);
                } else {
                    index++;
                    if (index == datas.size()) {
                        index = 0;
                    }
                    showAdChain(datas, context, activity, entity, position, textView, index, isNewUser, adsTried + 1);
                }
            } else {
                showAdSource2(context, activity, adInfoDetailEntry, index, entity, position, textView, isNewUser);
            }
        } else if (adInfoDetailEntry.getAd_source_id() == 4) {
            if (adInfoDetailEntry.getNum() > 0) {
                if (adInfoDetailEntry.getNum() > AdNumShowDao.getInstance().getNum(30)) {
                    showAdSource4(context, activity, adInfoDetailEntry, index, entity, position, textView, isNewUser);
                } else {
                    index++;
                    if (index == datas.size()) {
                        index = 0;
                    }
                    showAdChain(datas, context, activity, entity, position, textView, index, isNewUser, adsTried + 1);
                }
            } else {
                showAdSource4(context, activity, adInfoDetailEntry, index, entity, position, textView, isNewUser);
            }
        } else if (adInfoDetailEntry.getAd_source_id() == 5) {
            if (adInfoDetailEntry.getNum() > 0) {
                if (adInfoDetailEntry.getNum() > AdNumShowDao.getInstance().getNum(103)) {
                    showAdSource5(context, activity, adInfoDetailEntry, index, entity, position, textView, isNewUser);
                } else {
                    index++;
                    if (index == datas.size()) {
                        index = 0;
                    }
                    showAdChain(datas, context, activity, entity, position, textView, index, isNewUser, adsTried + 1);
                }
            } else {
                showAdSource5(context, activity, adInfoDetailEntry, index, entity, position, textView, isNewUser);
            }
        }
    }

    // 广告源1
    public void showAdSource1(Context context, Activity activity, AdInfoDetailEntry adInfoDetailEntry, int position, RecommandVideosEntity entity, int movieIndex, TextView textView, boolean isNewUser) {
        // Here position is the ad's index in the list and movieIndex is the episode position,
        // matching the order in which showAdChain passes them. A new user facing an entry whose
        // new_user_has_ad is 0 skips the ad and goes straight to the statistics request.
        if (isNewUser && (adInfoDetailEntry.getNew_user_has_ad() == 0)) {
            requestDownloadStat(entity.getId(), videos.get(movieIndex).getCollection(), movieIndex, textView, entity);
            return;
        }

        // Before the ad loads, the popup is closed and the chosen ad index is stored. The title id
        // and episode collection are handed to AdDispatcher together with the loader and the popup
        // root.
        dismiss();
        AdNumShowDao.getInstance().updateDownloadIndex(position);
        InterstitialAdLoader csjInterstitialLoader = new InterstitialAdLoader(activity, adInfoDetailEntry.getSdk_ad_id());
        // AdSlot takes four loader slots and only the one for this source is filled; the
        // interstitial loader goes in the first slot.
        AdSlot adSlot = new AdSlot(context, csjInterstitialLoader, null, null, null);
        AdDispatcher.showInterstitialAd(csjInterstitialLoader, rootLayout, adInfoDetailEntry, adSlot, activity, entity.getId(), videos.get(movieIndex).getCollection());

    }

    // 广告源2
    public void showAdSource2(Context context, Activity activity, AdInfoDetailEntry adInfoDetailEntry, int position, RecommandVideosEntity entity, int movieIndex, TextView textView, boolean isNewUser) {
        // Same new-user gate as the other sources; this one builds a reward video manager for the
        // second AdSlot slot.
        if (isNewUser && (adInfoDetailEntry.getNew_user_has_ad() == 0)) {
            requestDownloadStat(entity.getId(), videos.get(movieIndex).getCollection(), movieIndex, textView, entity);
            return;
        }

        dismiss();
        AdNumShowDao.getInstance().updateDownloadIndex(position);
        RewardVideoManager ylhRewardVideoManager = new RewardVideoManager(context, adInfoDetailEntry.getSdk_ad_id());
        AdSlot adSlot = new AdSlot(context, null, ylhRewardVideoManager, null, null);
        AdDispatcher.showVideoAd(ylhRewardVideoManager, rootLayout, adInfoDetailEntry, adSlot, context, entity.getId(), videos.get(movieIndex).getCollection());

    }

    // 广告源4
    public void showAdSource4(Context context, Activity activity, AdInfoDetailEntry adInfoDetailEntry, int position, RecommandVideosEntity entity, int movieIndex, TextView textView, boolean isNewUser) {
        // Same gate as the others; the reward loader carries the current user id in its property
        // object and fills the third AdSlot slot.
        if (isNewUser && (adInfoDetailEntry.getNew_user_has_ad() == 0)) {
            requestDownloadStat(entity.getId(), videos.get(movieIndex).getCollection(), movieIndex, textView, entity);
            return;
        }

        dismiss();
        AdNumShowDao.getInstance().updateDownloadIndex(position);

        MQRewardProperty mqRewardProperty = new MQRewardProperty();
        mqRewardProperty.setUserID(AccountUtils.getUserId());
        MQRewardVideoLoader advance4RewardVideoAdLoader = new MQRewardVideoLoader(activity, adInfoDetailEntry.getSdk_ad_id(), mqRewardProperty);
        AdSlot adSlot = new AdSlot(context, null, null, advance4RewardVideoAdLoader, null);
        AdDispatcher.showMqRewardAd(activity, rootLayout, adInfoDetailEntry, adSlot, advance4RewardVideoAdLoader, entity.getId(), videos.get(movieIndex).getCollection());
    }

    // 广告源5
    public void showAdSource5(Context context, Activity activity, AdInfoDetailEntry adInfoDetailEntry, int position, RecommandVideosEntity entity, int movieIndex, TextView textView, boolean isNewUser) {
        // Same gate; the reward loader fills the fourth AdSlot slot.
        if (isNewUser && (adInfoDetailEntry.getNew_user_has_ad() == 0)) {
            requestDownloadStat(entity.getId(), videos.get(movieIndex).getCollection(), movieIndex, textView, entity);
            return;
        }

        dismiss();
        AdNumShowDao.getInstance().updateDownloadIndex(position);
        RewardAdLoader rewardAdLoader = new RewardAdLoader(activity, adInfoDetailEntry.getSdk_ad_id());
        AdSlot adSlot = new AdSlot(context, null, null, null, rewardAdLoader);
        AdDispatcher.showRewardAd(rewardAdLoader, rootLayout, adInfoDetailEntry, adSlot, activity, entity.getId(), videos.get(movieIndex).getCollection());

    }

    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 onward, the height is recomputed so the popup fills the space below the
        // anchor. For example, with a 2000 px screen and an anchor whose top is at 600 and whose
        // height is 100, the height becomes 1300. The content view's context must be an Activity
        // here, or the cast fails.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Activity activity = (Activity) getContentView().getContext();
            int screenHeight = AccountUtils.getScreenHeight(activity);
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            setHeight(screenHeight - location[1] - anchor.getHeight());
        }
        super.showAsDropDown(anchor);
    }


    /**
     * 获取下载信息
     */
    public void fetchDownloadInfo(String url, Context context, int position) {
        // Only the request URL is logged before the GET.
        String s = decodeString("").intern() + url;
        Log.i(decodeString("").intern(), s);
        //get 请求
        HttpDownloader.get(url, new HttpDownloader.HttpCallback() {
            @Override
            public void onResponse(Response response) {
                try {
                    // A response body can be read only once, so it is kept as text. A failed read
                    // is printed and no refresh is scheduled.
                    infoJson = response.body().string();
                    if (handler != null) {
                        // Any pending refresh is removed first, so repeated responses within 500
                        // ms lead to one dialog built from the latest JSON.
                        handler.removeCallbacks(refresher);
                        handler.postDelayed(refresher, 500);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
                // Failure is only logged, and no dialog appears.
                String s = decodeFetchString("").intern() + e.toString();
                Log.i(decodeFetchString("").intern(), s);
            }

            // Same four-position scheme as decodeString, with different constants.
            private static String decodeFetchString(String s) {
                StringBuilder builder = new StringBuilder();
                char[] chars = s.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (chars[i] ^ 0x13c1e));
                            break;
                        case 1:
                            builder.append((char) (chars[i] ^ 0x32bd245));
                            break;
                        case 2:
                            builder.append((char) (chars[i] ^ 0x638acb81));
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
     * 刷新下载数据
     */
    public class DownloadInfoRefresher implements Runnable {
        @Override
        public void run() {
            // Parsing is skipped when JsonParser rejects the text, and an empty list opens no
            // dialog; in either case the user sees nothing.
            if (JsonParser.canParse(infoJson, DownloadInfoEntry.class)) {
                downloadInfos = JsonParser.fromJson(infoJson, new TypeToken<List<DownloadInfoEntry>>() {
                }.getType());

                if (downloadInfos.size() > 0) {
                    showDownloadInfoDialog(context, downloadInfos);
                }
            }
        }
    }


    /**
     * 上报下载统计
     */
    public void requestDownloadStat(int vodId, int collection, int position, TextView textView, RecommandVideosEntity entity) {
        // The two request parameters are the title id and the episode's collection number.
        Map<String, Object> map = new HashMap<>();
        map.put(decodeString("").intern(), vodId);
        map.put(decodeString("").intern(), collection);
        ApiClient.getService().getDownloadStatisInfo(map)
                .compose(SingleTransformerTwo.INSTANCE)
                .compose(SingleTransformerOne.INSTANCE)
                .subscribe(new SingleObserver<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        // Only an ok response moves on to the download animation and request. A
                        // non-ok reply shows the server message and the error path shows a fixed
                        // toast; neither touches the flags or the free-download count.
                        if (baseResponse.isOk()) {
                            showDownloadPopup(position, textView, entity);
                        } else {
                            ToastUtils.showCenter(baseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showCenter(decodeStatString("").intern());
                    }

                    // Same four-position scheme, with different constants.
                    private static String decodeStatString(String s) {
                        StringBuilder builder = new StringBuilder();
                        char[] chars = s.toCharArray();
                        for (int i = 0; i < chars.length; i++) {
                            switch (i % 4) {
                                case 0:
                                    builder.append((char) (chars[i] ^ 0x4ece3));
                                    break;
                                case 1:
                                    builder.append((char) (chars[i] ^ 0x59df4ee3));
                                    break;
                                case 2:
                                    builder.append((char) (chars[i] ^ 0xae35fa69));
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
     * 删除历史记录
     */
    public void deleteDownloadHistory(String streamId) {
        //get 请求
        HttpDownloader.get(decodeString("").intern() + AppApplication.port + decodeString("").intern() + streamId + decodeString("").intern(), new HttpDownloader.HttpCallback() {
            @Override
            public void onResponse(Response response) {
                // When a response arrives, the local history row for this stream id is removed as
                // well.
                VideoDownloadDao.getInstance().deleteHistory(streamId);
            }

            @Override
            public void onFailure(IOException e) {
                // On failure only a log line is written, and the local history is kept.
                String s = decodeDeleteString("").intern() + e.toString();
                Log.i(decodeDeleteString("").intern(), s);
            }

            // Same four-position scheme, with different constants.
            private static String decodeDeleteString(String s) {
                StringBuilder builder = new StringBuilder();
                char[] chars = s.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (chars[i] ^ 0x3fca9));
                            break;
                        case 1:
                            builder.append((char) (chars[i] ^ 0x58624d26));
                            break;
                        case 2:
                            builder.append((char) (chars[i] ^ 0x50a66b31));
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
     * 下载弹窗
     */
    public void showDownloadInfoDialog(Context context, List<DownloadInfoEntry> dataBeans) {
        // Both values are reset first, so a stream id or percentage from an earlier episode cannot
        // carry over into this dialog.
        streamId = "";
        downloadPercent = "";
        downloadHistory = VideoDownloadDao.getInstance().queryHistory();
        // The selected episode's stream id comes from the history row with the same vod URL; with
        // several matches, the last one wins.
        if (downloadHistory.size() > 0) {
            for (int j = 0; j < downloadHistory.size(); j++) {
                if (videos.get(selectedIndex).getVod_url().equals(downloadHistory.get(j).getUrl())) {
                    streamId = downloadHistory.get(j).getStreamid();
                }
            }
        }
        // The percentage comes from the server entry whose resource equals that stream id, again
        // with the last match winning. With no match, the percentage stays empty and the message
        // without a figure is used.
        for (int i = 0; i < dataBeans.size(); i++) {
            if (streamId.equals(dataBeans.get(i).getResource())) {
                downloadPercent = dataBeans.get(i).getDownload_percent() + "";
            }
        }

        // The dialog and its views are built once and then reused. It cannot be closed by an
        // outside tap, only through its buttons.
        if (confirmDialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.pop_layout_download_info_movies, null);
            messageView = view.findViewById(com.fenneLin.R.id.tv_message);
            cancelView = view.findViewById(com.kc.openset.R.id.tv_cancel);
            sureView = view.findViewById(R.id.tv_sure);
            confirmDialog = DialogHelper.createBottomDialog(context, view, true);
            confirmDialog.setCanceledOnTouchOutside(false);
        }
        if (StringUtils.isEmpty(downloadPercent)) {
            messageView.setText(decodeString("").intern());
        } else {
            messageView.setText(decodeString("").intern() + downloadPercent + decodeString("").intern());
        }

        // Listeners are set on every call, each replacing the previous one, so the buttons act on
        // the current selectedIndex and streamId.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming first cancels the download in the adapter, then closes the dialog.
                // History is deleted on the server and locally only when a stream id was found.
                adapter.cancelDownload(videos, selectedIndex);

                confirmDialog.dismiss();

                if (!StringUtils.isEmpty(streamId)) {
                    deleteDownloadHistory(streamId);
                }
            }
        });

        confirmDialog.show();
    }

    // 解码混淆字符串
    private static String decodeString(String s) {
        // Turns an encoded literal into text. Within each group of four chars, the first three are
        // XORed with their own constant and the fourth is bitwise inverted; the char cast keeps
        // only the low 16 bits of each constant. The nested copies in the callbacks use the same
        // scheme with their own constants.
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x4ff98));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x59e18d1c));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0xb02feb71));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }
}
