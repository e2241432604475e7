/*
 * Shows a full-screen popup that lists a show's episodes in a six-column grid and lets the user
 * start, inspect or cancel downloads. The constructor flags episodes found in the local download
 * history, builds the views and wires the click handlers. Tapping an episode that is not
 * downloaded goes either through an ad rotation (showAdFromList and the four show methods it picks
 * from) or straight to requestDownloadStats, whose success calls startDownload. Tapping an episode
 * already in the history calls requestStreamStatus, whose response DownloadRefresher parses on the
 * handler's thread before showDownloadInfo opens a dialog that can call deleteDownload. The
 * handlers share videoList, sourceList, selectedIndex and currentResource.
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

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.ys.resemble.widgets.dialog.TvAndComicDownloadAdapter;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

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
 * Extends PopupWindow, so its size, focus and touch behaviour are set in the constructor and
 * partly overridden again in showAsDropDown.
 */
public class VideoDownloadPopup2 extends PopupWindow {
    public Context context;
    public VideoPlayDetailViewModel viewModel;
    public RelativeLayout contentLayout;
    public RecyclerView recyclerView;
    public TextView alreadyUsedView,availableView,openDownloadView,messageView,cancelView,sureView;
    public TvAndComicDownloadAdapter adapter;
    public RelativeLayout openCacheLayout;
    public Dialog loadingDialog;
    /**
     * Download records from VideoDownloadDao, loaded in the constructor and reloaded on each tap
     * of an episode already marked as downloading, so matching sees records added since the popup
     * opened.
     */
    public List<VideoDownloadEntity> historyList = new ArrayList<>();
    public List<DownloadInfoEntry> downloadInfoList = new ArrayList<>();
    public String downloadInfoJson;
    /**
     * Created with the looper of the thread that runs the constructor, so DownloadRefresher runs
     * there even though it is posted from an HTTP callback.
     */
    public Handler handler = new Handler();
    public DownloadRefresher refresher;
    /**
     * Stream id of the history record whose url matches the tapped episode, or empty when none
     * matched; it picks the percentage in showDownloadInfo and gates deleteDownload.
     */
    public String currentResource = "";
    public String downloadPercent = "";
    public TextView sortView;
    /**
     * Empty list handed to the adapter at construction; the adapter only gets real data through
     * setData at the end of the constructor.
     */
    public List<VideoBean> adapterList = new ArrayList<>();
    /**
     * Display list holding the same VideoBean objects as sourceList; the sort toggle reverses it
     * in place, so after a sort its indices no longer match sourceList.
     */
    public List<VideoBean> videoList = new ArrayList<>();
    /**
     * The caller's list object in its original order; startDownload maps a display position back
     * into it by collection number.
     */
    public List<VideoBean> sourceList;
    /**
     * selectedIndex is set on every episode tap and read by the dialog's confirm button;
     * currentIndex is only set in startDownload. Both start at zero.
     */
    public int selectedIndex,currentIndex = 0;

    /**
     * The constructor changes the caller's VideoBean objects (download, complete and check flags),
     * and those changes are seen through videoList, sourceList and the caller's list alike.
     */
    public VideoDownloadPopup2(Activity activity, Context context, List<VideoBean> list, int position,RecommandVideosEntity recommandVideosEntity, VideoPlayDetailViewModel viewModel) {
        super(context);
        this.context = context;
        this.viewModel = viewModel;
        this.refresher = new DownloadRefresher();
        sourceList = list;
        // Only records whose id equals the shown entity's id are compared, so history from other
        // titles never marks these episodes.
        this.historyList = VideoDownloadDao.getInstance().queryHistory();
        if (historyList.size()>0){
            for (int index=0;index<historyList.size();index++){
                if (historyList.get(index).getId()==recommandVideosEntity.getId()){
                    for (int item=0;item<list.size();item++){
                        String url = "";
                        // The url compared against the history depends on the p2p flag: a value of
                        // 1 selects vod_url, any other value, for example 0, selects orginal_url.
                        // The same rule is used in the click handler and in startDownload, so all
                        // three comparisons stay consistent.
                        url = list.get(item).getIs_p2p()==1?list.get(item).getVod_url():list.get(item).getOrginal_url();
                        if (url.equals(historyList.get(index).getUrl())){
                            list.get(item).setDownload(true);
                            // A record with complete == 1 also marks the episode as fully
                            // downloaded, which the click handler later uses to refuse a second
                            // download.
                            if (historyList.get(index).getComplete()==1){
                                list.get(item).setCompleteDownload(true);
                            }
                        }
                    }
                }
            }
        }else {
            // With an empty history every stale download flag is cleared, so no episode is shown
            // as downloading without a record behind it.
            for (int item=0;item<list.size();item++){
                if (list.get(item).isDownload()){
                    list.get(item).setDownload(false);
                }
            }
        }


        View convertView = LayoutInflater.from(context).inflate(R.layout.pop_layout_video_detail_tv_download, null);
        contentLayout = convertView.findViewById(R.id.rl_view);
        recyclerView = convertView.findViewById(R.id.rv_list);
        sortView = convertView.findViewById(R.id.tv_sort);
        // Six cells per row in the episode grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 6);
        recyclerView.setLayoutManager(gridLayoutManager);
        alreadyUsedView = convertView.findViewById(R.id.tv_already_used);
        availableView = convertView.findViewById(R.id.tv_available);
        openDownloadView = convertView.findViewById(R.id.tv_open_download);
        openCacheLayout = convertView.findViewById(R.id.rl_open_cache);
        // Cache used and available sizes come from CacheSizeUtil and are shown as text around
        // fixed labels.
        alreadyUsedView.setText(decode("").intern()+ CacheSizeUtil.getUsedSize(context)+decode("").intern());
        availableView.setText(decode("").intern()+CacheSizeUtil.getAvailableSize(context));
        // Exactly one episode ends up checked when position is inside the list; every other
        // episode is cleared, which resets any check left over from an earlier popup.
        for (int item=0;item<list.size();item++){
            if (position==item){
                list.get(item).setCheck(true);
            }else {
                list.get(item).setCheck(false);
            }
        }
        // Copies the references, not the beans, so the sort can reorder videoList without touching
        // sourceList.
        videoList.addAll(list);
        adapter = new TvAndComicDownloadAdapter(context,adapterList);
        recyclerView.setAdapter(adapter);
        convertView.findViewById(R.id.ll_sort).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enabled state of sortView doubles as the sort-direction flag; each click
                // flips it and swaps its label.
                if (sortView.isEnabled()){
                    sortView.setEnabled(false);
                    sortView.setText(decode("").intern());
                }else {
                    sortView.setEnabled(true);
                    sortView.setText(decode("").intern());
                }
                // Reverses the display order in place and redraws the grid, then scrolls to the
                // top so the new first episode is visible.
                Collections.reverse(videoList);
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(0);
            }

            // 解码字符串
            private String decode(String s) {
                StringBuilder builder = new StringBuilder();
                char[] chars = s.toCharArray();
                for (int index=0;index<chars.length;index++){
                    switch (index % 4){
                        case 0: builder.append((char)(chars[index]^0x37abd)); break;
                        case 1: builder.append((char)(chars[index]^0x582d157f)); break;
                        case 2: builder.append((char)(chars[index]^0x5297b0a1)); break;
                        default: builder.append((char)~chars[index]); break;
                    }
                }
                return builder.toString();
            }
        });
        adapter.setOnItemClickListener(new TvAndComicDownloadAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index, TextView downloadView) {
                // Drops taps that arrive too quickly after the previous one, so one episode cannot
                // start two flows.
                if (AccountUtils.isFastClick()){
                    return;
                }
                // Without a network connection only a toast is shown and nothing else happens.
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    ToastUtils.showCenter(decode("").intern());
                    return;
                }
                // Remembered so the confirm button of the status dialog cancels the episode tapped
                // here.
                selectedIndex = index;
                // An episode already flagged as downloading opens the status flow instead of
                // starting a new download.
                if (videoList.get(index).isDownload()) {
                    // A completed download only shows a toast; no request is made.
                    if (videoList.get(index).isCompleteDownload()) {
                        ToastUtils.showCenter(decode("").intern());
                        return;
                    }
                    String url = "";
                    url = videoList.get(index).getIs_p2p()==1?videoList.get(index).getVod_url():videoList.get(index).getOrginal_url();
                    // Reset before matching so a stale stream id from an earlier tap is never
                    // reused; if several records share the url, the last one in the history wins.
                    currentResource = "";
                    historyList = VideoDownloadDao.getInstance().queryHistory();
                    for (int i=0;i<historyList.size();i++){
                        String history = historyList.get(i).getUrl();
                        if (url.equals(history)){
                            currentResource = historyList.get(i).getStreamid();
                        }
                    }
                    // The status request goes to an address built around AppApplication.port; the
                    // reply is handled asynchronously through the handler.
                    requestStreamStatus(decode("").intern() + AppApplication.port + decode("").intern(), context,index);
                } else {
                    // A new download goes straight to requestDownloadStats when the user is
                    // ad-free, when ad position 5 has no entries, or when free downloads remain;
                    // only otherwise does the ad rotation run.
                    if (!AppConfig.isAdFree()) {
                        if (AppApplication.adInfoEntry.getAd_position_5() != null && AppApplication.adInfoEntry.getAd_position_5().size() > 0) {
                            if (AppConfig.getFreeDownloadCount() <= 0) {
                                List<AdInfoDetailEntry> list = AppApplication.adInfoEntry.getAd_position_5();
                                // Picks the next ad entry from a stored counter with wrap-around.
                                // Example with three entries: a stored 1 gives 2, while a stored 2
                                // (at or past size − 1) gives 0.
                                int showItem = AdNumShowDao.getInstance().getNum(24);
                                if (showItem>=list.size()-1){
                                    showItem = 0;
                                }else {
                                    showItem+=1;
                                }
                                // With the new-user switch at 1, isCheck is false and every chosen
                                // ad is shown; otherwise isCheck is true and entries whose
                                // new_user_has_ad is 0 are skipped in favour of a direct download.
                                if (AppConfig.getNewUserAdSwitch()==1){
                                    showAdFromList(list,context,activity,recommandVideosEntity,index,downloadView,showItem,false,0);
                                }else {
                                    showAdFromList(list,context,activity,recommandVideosEntity,index,downloadView,showItem,true,0);
                                }
                            }else {
                                requestDownloadStats(recommandVideosEntity.getId(),videoList.get(index).getCollection(),index,downloadView,recommandVideosEntity);
                            }
                        }else {
                            requestDownloadStats(recommandVideosEntity.getId(),videoList.get(index).getCollection(),index,downloadView,recommandVideosEntity);
                        }
                    }else {
                        requestDownloadStats(recommandVideosEntity.getId(),videoList.get(index).getCollection(),index,downloadView,recommandVideosEntity);
                    }
                }
            }

            // 解码字符串
            private String decode(String s) {
                StringBuilder builder = new StringBuilder();
                char[] chars = s.toCharArray();
                for (int index=0;index<chars.length;index++){
                    switch (index % 4){
                        case 0: builder.append((char)(chars[index]^0x43937)); break;
                        case 1: builder.append((char)(chars[index]^0x5872bd5e)); break;
                        case 2: builder.append((char)(chars[index]^0x8723fe4e)); break;
                        default: builder.append((char)~chars[index]); break;
                    }
                }
                return builder.toString();
            }
        });
        openCacheLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the popup before opening the download list so it does not stay over
                // the new screen.
                dismiss();
                viewModel.startActivity(DownloadActivity.class);
            }
        });
        // A tap on the top area outside the panel closes the popup.
        convertView.findViewById(R.id.rl_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The popup covers the whole screen, takes focus and closes on outside touches.
        setContentView(convertView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.pop_shop_anim);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.popupwindow_background));
        // Data is set only after the listeners are in place; the grid then scrolls so the episode
        // at position is visible.
        adapter.setData(videoList, position);
        recyclerView.scrollToPosition(position);
    }

    /**
     * Spends one free download when any are left; the count is only decremented while above zero,
     * so it never goes negative.
     */
    public void startDownload(final int position, final TextView downloadView,RecommandVideosEntity recommandVideosEntity) {
        if (AppConfig.getFreeDownloadCount() > 0) {
            AppConfig.setFreeDownloadCount(AppConfig.getFreeDownloadCount() - 1);
        }
        // Marks the episode as downloading in the adapter right away, before the animation ends
        // and before the view model is asked to download.
        adapter.setDownloading(videoList, position);
        // Translates the display position into a sourceList index by matching collection numbers;
        // the last match wins, and with no match currentIndex keeps its earlier value.
        for (int index=0;index<sourceList.size();index++){
            if (videoList.get(position).getCollection()==sourceList.get(index).getCollection()){
                currentIndex = index;
            }
        }
        // Plays an icon animation from the tapped cell to the open-download label inside
        // contentLayout.
        AnchorMenu menu = new AnchorMenu(context, contentLayout);
        menu.setStartView(downloadView);
        menu.setEndView(openDownloadView);
        menu.setImageResource(R.drawable.ic_video_download_icon);
        menu.start(new AnchorMenu.OnFinishListener() {
            @Override
            public void onFinish() {
                // The download is handed to the view model only when the animation finishes, using
                // the same p2p rule to choose the url.
                String url = "";
                url = videoList.get(position).getIs_p2p()==1?videoList.get(position).getVod_url():videoList.get(position).getOrginal_url();
                viewModel.downloadVideoDelayed(url, videoList.get(position),recommandVideosEntity,currentIndex);
            }
        });
    }

    public void requestStreamStatus(String url, Context context,int position) {
        // streamUrl is built only for the log line; the request itself uses url unchanged.
        String streamUrl = decode("").intern()+url;
        Log.i(decode("").intern(), streamUrl);
        HttpDownloader.get(url, new HttpDownloader.HttpCallback() {
            @Override
            public void onFailure(IOException e) {
                String error = decode("").intern()+e.toString();
                Log.i(decode("").intern(),error);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    // The body is stored in a field for DownloadRefresher to parse. Removing any
                    // pending refresher before posting a new one 500 ms later collapses quick
                    // successive responses into a single refresh.
                    downloadInfoJson = response.body().string();
                    if (handler != null) {
                        handler.removeCallbacks(refresher);
                        handler.postDelayed(refresher, 500);
                    }
                } catch (IOException e) {
                    // A failure to read the body is only printed, and no refresh is posted.
                    e.printStackTrace();
                }
            }

            // 解码字符串
            private String decode(String s) {
                StringBuilder builder = new StringBuilder();
                char[] chars = s.toCharArray();
                for (int index=0;index<chars.length;index++){
                    switch (index % 4){
                        case 0: builder.append((char)(chars[index]^0x47b78)); break;
                        case 1: builder.append((char)(chars[index]^0x588d8ec8)); break;
                        case 2: builder.append((char)(chars[index]^0xec257f83)); break;
                        default: builder.append((char)~chars[index]); break;
                    }
                }
                return builder.toString();
            }
        });
    }

    /**
     * 获取下载统计数据
     */
    public void requestDownloadStats(int movie_id,int collection,final int position, final TextView downloadView,RecommandVideosEntity recommandVideosEntity){
        // Sends the movie id and episode collection as two parameters; a successful, ok response
        // starts the download, a non-ok response shows the server's message, and an error shows a
        // fixed toast.
        Map<String,Object> params = new HashMap<>();
        params.put(decode("").intern(),movie_id);
        params.put(decode("").intern(),collection);
        ApiClient.getService().getDownloadStatisInfo(params)
                .compose(SingleTransformerTwo.INSTANCE)
                .compose(SingleTransformerOne.INSTANCE)
                .subscribe(new SingleObserver<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) { }
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        if (!baseResponse.isOk()){
                            ToastUtils.showCenter(baseResponse.getMessage());
                            return;
                        }
                        startDownload( position, downloadView,recommandVideosEntity);
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showCenter(decode("").intern());
                    }

                    // 解码字符串
                    private String decode(String s) {
                        StringBuilder builder = new StringBuilder();
                        char[] chars = s.toCharArray();
                        for (int index=0;index<chars.length;index++){
                            switch (index % 4){
                                case 0: builder.append((char)(chars[index]^0x35d51)); break;
                                case 1: builder.append((char)(chars[index]^0x58298262)); break;
                                case 2: builder.append((char)(chars[index]^0x4f01dc7f)); break;
                                default: builder.append((char)~chars[index]); break;
                            }
                        }
                        return builder.toString();
                    }
                });
    }

    /**
     * 删除下载
     */
    public void deleteDownload(final String streamId){
        // The stream id is placed inside the local address on AppApplication.port; deleteUrl
        // exists only for the log line.
        String url = decode("").intern() + AppApplication.port + decode("").intern()+streamId+decode("").intern();
        String deleteUrl = decode("").intern() + url;
        Log.i(decode("").intern(), deleteUrl);
        HttpDownloader.get(url, new HttpDownloader.HttpCallback() {
            @Override
            public void onFailure(IOException e) {
                // On failure the history record is kept, so the episode still appears as
                // downloading next time.
                String error = decode("").intern()+e.toString();
                Log.i(decode("").intern(),error);
            }

            @Override
            public void onResponse(Response response) {
                Log.i(decode("").intern(), decode("").intern());
                // Runs for any HTTP response, since the status code is not checked, and removes
                // the history record with this stream id.
                VideoDownloadDao.getInstance().deleteHistory(streamId);
            }

            // 解码字符串
            private String decode(String s) {
                StringBuilder builder = new StringBuilder();
                char[] chars = s.toCharArray();
                for (int index=0;index<chars.length;index++){
                    switch (index % 4){
                        case 0: builder.append((char)(chars[index]^0x3e228)); break;
                        case 1: builder.append((char)(chars[index]^0x58559d08)); break;
                        case 2: builder.append((char)(chars[index]^0x42d48981)); break;
                        default: builder.append((char)~chars[index]); break;
                    }
                }
                return builder.toString();
            }
        });
    }
    /**
     * 重写showAsDropDown方法，使其兼容7.0以上版本
     */
    @Override
    public void showAsDropDown(View anchor) {
        // From Android N on, the height is set to the space below the anchor plus the status bar.
        // Example: heightPixels 2000, anchor bottom 600 and status bar 60 give 1460. Below N the
        // MATCH_PARENT height from the constructor stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h + AccountUtils.getStatusBarHeight(context));
        }
        super.showAsDropDown(anchor);
    }

    /**
     * 显示下载状态
     */
    public void showDownloadInfo(Context context,List<DownloadInfoEntry> list){
        // Reset first so a percentage from an earlier call is not shown; entries with an empty
        // resource are skipped, and the last entry matching currentResource wins.
        downloadPercent = "";
        for (int index=0;index<list.size();index++){
            if (!StringUtils.isEmpty(list.get(index).getResource())){
                if (currentResource.equals(list.get(index).getResource())){
                    downloadPercent = list.get(index).getDownload_percent()+"";
                }
            }
        }
        // The dialog is built once and reused on later calls; views and the outside-touch setting
        // are only set up the first time.
        if (loadingDialog==null){
            View view = LayoutInflater.from(context).inflate(R.layout.pop_layout_download_info_movies,null);
            messageView = view.findViewById(com.fenneLin.R.id.tv_message);
            cancelView = view.findViewById(com.kc.openset.R.id.tv_cancel);
            sureView = view.findViewById(R.id.tv_sure);
            loadingDialog = DialogHelper.createBottomDialog(context,view, true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // With no matching entry one message is shown, otherwise a message with the percentage
        // placed between two fixed parts.
        if (StringUtils.isEmpty(downloadPercent)){
            messageView.setText(decode("").intern());
        }else {
            messageView.setText(decode("").intern()+downloadPercent+decode("").intern());
        }
        // Listeners are set again on every call, replacing the earlier ones, which is harmless
        // because they only read fields.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.dismiss();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels the episode remembered in selectedIndex in the adapter, then asks the
                // local server to delete the stream only when a stream id was found.
                adapter.cancelDownload(videoList, selectedIndex);
                loadingDialog.dismiss();
                if (!StringUtils.isEmpty(currentResource)){
                    deleteDownload(currentResource);
                }
            }
        });
        loadingDialog.show();
    }

    /**
     * Runs on the handler's thread with whatever body requestStreamStatus stored last; an
     * unparseable body or an empty list shows nothing.
     */
    public class DownloadRefresher implements Runnable {
        @Override
        public void run() {
            boolean isArray = JsonParser.canParse(downloadInfoJson, DownloadInfoEntry.class);
            if (isArray) {
                downloadInfoList = JsonParser.fromJson(downloadInfoJson, new TypeToken<List<DownloadInfoEntry>>() {
                }.getType());
                if (downloadInfoList.size()>0){
                    showDownloadInfo(context,downloadInfoList);
                }
            }
        }
    }

    /**
     * 显示广告组
     */
    public void showAdFromList(List<AdInfoDetailEntry> adList,Context context,Activity activity,RecommandVideosEntity recommandVideosEntity,int videoIndex,
                               TextView downloadView,int adIndex,boolean isCheck,int adsTried){
        // adsTried counts entries skipped because their cap was reached; once it equals the list
        // size every entry has been tried, and the download proceeds without an ad. The recursion
        // is therefore at most one level deeper than the list is long.
        if (adsTried==adList.size()){
            requestDownloadStats(recommandVideosEntity.getId(),videoList.get(videoIndex).getCollection(),videoIndex,downloadView,recommandVideosEntity);
            return;
        }
        // Each supported source (ids 1, 2, 4, 5) is handled the same way: a positive num is a cap
        // compared against that source's stored count, and num zero or below means no cap. An
        // entry with any other source id shows no ad and starts no download.
        AdInfoDetailEntry detailEntry = adList.get(adIndex);
        if (detailEntry.getAd_source_id()==1){
            if (detailEntry.getNum()>0){
                // Cap above the stored count under key 9 shows the ad; otherwise the next entry is
                // tried. Example with three entries: adIndex 2 becomes 3, wraps to 0, and adsTried
                // goes up by one.
                if (detailEntry.getNum()>AdNumShowDao.getInstance().getNum(9)){
                    showSourceOneAd(context,activity,detailEntry,adIndex,recommandVideosEntity,videoIndex,downloadView,isCheck);
                }else {
                    adIndex+=1;
                    if (adIndex==adList.size()){
                        adIndex = 0;
                    }
                    showAdFromList(adList,context,activity,recommandVideosEntity,videoIndex,downloadView,adIndex,isCheck,adsTried+1);
                }
            }else {
                showSourceOneAd(context,activity,detailEntry,adIndex,recommandVideosEntity,videoIndex,downloadView,isCheck);
            }

        }else if (detailEntry.getAd_source_id()==2){
            if (detailEntry.getNum()>0){
                // Same cap check for source 2, using the count stored under key 10.
                if (detailEntry.getNum()>AdNumShowDao.getInstance().getNum(10)){
                    showSourceTwoAd(context,activity,detailEntry,adIndex,recommandVideosEntity,videoIndex,downloadView,isCheck);
                }else {
                    adIndex+=1;
                    if (adIndex==adList.size()){
                        adIndex = 0;
                    }
                    showAdFromList(adList,context,activity,recommandVideosEntity,videoIndex,downloadView,adIndex,isCheck,adsTried+1);
                }

            }else {
                showSourceTwoAd(context,activity,detailEntry,adIndex,recommandVideosEntity,videoIndex,downloadView,isCheck);
            }
        }else if (detailEntry.getAd_source_id()==4){
            if (detailEntry.getNum()>0){
                // Same cap check for source 4, using the count stored under key 30.
                if (detailEntry.getNum()>AdNumShowDao.getInstance().getNum(30)){
                    showRewardVideoAd(context,activity,detailEntry,adIndex,recommandVideosEntity,videoIndex,downloadView,isCheck);
                }else {
                    adIndex+=1;
                    if (adIndex==adList.size()){
                        adIndex = 0;
                    }
                    showAdFromList(adList,context,activity,recommandVideosEntity,videoIndex,downloadView,adIndex,isCheck,adsTried+1);
                }

            }else {
                showRewardVideoAd(context,activity,detailEntry,adIndex,recommandVideosEntity,videoIndex,downloadView,isCheck);
            }
        }else if (detailEntry.getAd_source_id()==5){
            if (detailEntry.getNum()>0){
                // Same cap check for source 5, using the count stored under key 103.
                if (detailEntry.getNum()>AdNumShowDao.getInstance().getNum(103)){
                    showSourceFiveAd(context,activity,detailEntry,adIndex,recommandVideosEntity,videoIndex,downloadView,isCheck);
                }else {
                    adIndex+=1;
                    if (adIndex==adList.size()){
                        adIndex = 0;
                    }
                    showAdFromList(adList,context,activity,recommandVideosEntity,videoIndex,downloadView,adIndex,isCheck,adsTried+1);
                }
            }else {
                showSourceFiveAd(context,activity,detailEntry,adIndex,recommandVideosEntity,videoIndex,downloadView,isCheck);
            }
        }
    }

    /**
     * 显示来源1的广告
     */
    public void showSourceOneAd(Context context,Activity activity,AdInfoDetailEntry detailEntry,int adIndex,RecommandVideosEntity recommandVideosEntity,int videoIndex,
                                TextView downloadView,boolean isCheck){
        // When new-user checking is on and the entry has new_user_has_ad == 0, the ad is skipped
        // and the download goes straight to requestDownloadStats.
        if (isCheck&&detailEntry.getNew_user_has_ad() == 0) {
            requestDownloadStats(recommandVideosEntity.getId(),videoList.get(videoIndex).getCollection(),videoIndex,downloadView,recommandVideosEntity);
            return;
        }
        // The popup is dismissed before the ad is shown, and the chosen index is stored so the
        // next rotation continues from it.
        dismiss();
        AdNumShowDao.getInstance().updateDownloadIndex(adIndex);
        InterstitialAdLoader customSplashAdLoader = new InterstitialAdLoader(activity, detailEntry.getSdk_ad_id());
        // AdSlot gets the loader in its first loader position and null in the other three; each
        // show method fills exactly one position.
        AdSlot slot = new AdSlot(context, customSplashAdLoader, null, null, null);
        // AdDispatcher receives the movie id and collection number rather than this popup, so
        // nothing here starts the download after the ad.
        AdDispatcher.showInterstitialAd(customSplashAdLoader, contentLayout, detailEntry, slot, activity, recommandVideosEntity.getId(), videoList.get(videoIndex).getCollection());
    }

    /**
     * 显示来源2的广告
     */
    public void showSourceTwoAd(Context context,Activity activity,AdInfoDetailEntry detailEntry,int adIndex,RecommandVideosEntity recommandVideosEntity,int videoIndex,
                                TextView downloadView,boolean isCheck){
        // Same new-user skip as source 1, leading straight to the download statistics request.
        if (isCheck&&detailEntry.getNew_user_has_ad() == 0) {
            requestDownloadStats(recommandVideosEntity.getId(),videoList.get(videoIndex).getCollection(),videoIndex,downloadView,recommandVideosEntity);
            return;
        }
        dismiss();
        AdNumShowDao.getInstance().updateDownloadIndex(adIndex);
        // Source 2 uses a RewardVideoManager, which goes into the second loader position of
        // AdSlot.
        RewardVideoManager rewardVideoManager = new RewardVideoManager(context, detailEntry.getSdk_ad_id());
        AdSlot slot = new AdSlot(context, null, rewardVideoManager, null, null);
        AdDispatcher.showVideoAd(rewardVideoManager, contentLayout, detailEntry, slot, context, recommandVideosEntity.getId(), videoList.get(videoIndex).getCollection());
    }

    /**
     * 显示来源4的激励视频广告
     */
    public void showRewardVideoAd(Context context,Activity activity,AdInfoDetailEntry detailEntry,int adIndex,RecommandVideosEntity recommandVideosEntity,int videoIndex,
                               TextView downloadView,boolean isCheck){
        if (isCheck&&detailEntry.getNew_user_has_ad() == 0) {
            // In the skip path the download request is made only when this is not a fast repeat
            // click; a fast repeat shows neither an ad nor a download.
            if (!AccountUtils.isFastClick()){
                requestDownloadStats(recommandVideosEntity.getId(),videoList.get(videoIndex).getCollection(),videoIndex,downloadView,recommandVideosEntity);
            }
            return;
        }
        dismiss();
        AdNumShowDao.getInstance().updateDownloadIndex(adIndex);
        // The reward property carries the current user id into the loader.
        MQRewardProperty property1 = new MQRewardProperty();
        property1.setUserID(AccountUtils.getUserId());
        MQRewardVideoLoader videoLoader = new MQRewardVideoLoader(activity,detailEntry.getSdk_ad_id(), property1);
        // This loader goes into the third loader position of AdSlot.
        AdSlot slot = new AdSlot(context, null, null, videoLoader, null);
        AdDispatcher.showMqRewardAd(activity, contentLayout, detailEntry, slot, videoLoader, recommandVideosEntity.getId(), videoList.get(videoIndex).getCollection());
    }
    /**
     * 显示来源5的广告
     */
    public void showSourceFiveAd(Context context,Activity activity,AdInfoDetailEntry detailEntry,int adIndex,RecommandVideosEntity recommandVideosEntity,int videoIndex,
                                 TextView downloadView,boolean isCheck){
        // Same new-user skip as the other sources.
        if (isCheck&&detailEntry.getNew_user_has_ad() == 0) {
            requestDownloadStats(recommandVideosEntity.getId(),videoList.get(videoIndex).getCollection(),videoIndex,downloadView,recommandVideosEntity);
            return;
        }
        dismiss();
        AdNumShowDao.getInstance().updateDownloadIndex(adIndex);
        RewardAdLoader rewardAdLoader = new RewardAdLoader(activity,detailEntry.getSdk_ad_id());
        // RewardAdLoader goes into the fourth loader position of AdSlot.
        AdSlot slot = new AdSlot(context, null, null, null, rewardAdLoader);
        AdDispatcher.showRewardAd(rewardAdLoader, contentLayout, detailEntry, slot, activity, recommandVideosEntity.getId(), videoList.get(videoIndex).getCollection());
    }

    // 解码字符串
    private static String decode(String s) {
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int index=0;index<chars.length;index++){
            switch (index % 4){
                case 0: builder.append((char)(chars[index]^0x6d2a2)); break;
                case 1: builder.append((char)(chars[index]^0x5bb2853f)); break;
                case 2: builder.append((char)(chars[index]^0x14086b20)); break;
                default: builder.append((char)~chars[index]); break;
            }
        }
        return builder.toString();
    }
}
