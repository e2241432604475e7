/*
 * Backs the download screen: it builds the list of unfinished downloads from server progress and
 * the list of finished videos from the local download history, and it deletes either kind through
 * one shared bottom-sheet confirmation dialog. The constructor reads the history, picks the empty
 * view or the list, fills the finished list and subscribes to HistoryEvent, so every later post
 * (from refreshDownloads or a delete) rebuilds that list on the main thread. The delete overloads
 * record what is pending and show the dialog. confirmDelete reads that state and calls
 * requestDelete, whose HTTP callback removes the history row. onDestroy stops each row's service
 * and update runnable.
 */
package com.ys.resemble.ui.mine;

import android.app.Application;
import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.common.core.event.HistoryEvent;
import app.common.core.ui.item.DownloadItem;
import app.common.core.ui.item.PendingDelete;
import app.player.core.util.CacheSizeUtil;
import app.common.core.util.DownloadService;
import app.player.core.util.HttpDownloader;
import app.player.download.DialogHelper;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.AppApplication;
import com.ys.resemble.data.AppRepository;
import com.ys.resemble.data.local.VideoDownloadDao;
import com.ys.resemble.databinding.DialogVideoDeleteBinding;
import com.ys.resemble.entity.DownloadInfoEntry;
import com.ys.resemble.entity.table.VideoDownloadEntity;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import app.ui.toast.AppContext;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.goldze.mvvmhabit.base.BaseViewModel;

import okhttp3.Response;

public class DownloadVideoViewModel extends BaseViewModel<AppRepository> {
    public ObservableBoolean editing = new ObservableBoolean(false);
    public ObservableField<String> selectText = new ObservableField<String>(xorChars("").intern());

    /**
     * These two flags are always set as a pair with opposite values, so exactly one of the empty
     * view and the list is shown.
     */
    public ObservableField<Boolean> showEmptyView = new ObservableField(false), showList = new ObservableField<>(false);
    public ObservableField<String> cacheSizeText = new ObservableField<>();
    public ObservableField<String> availableSpaceText = new ObservableField<>();
    /**
     * firstLoad lets refreshDownloads rebuild rows only on its first call. deleteSingle picks the
     * finished-video path in confirmDelete and in the requestDelete callback.
     */
    public boolean firstLoad = true,deleteSingle = false;
    public ObservableArrayList<DownloadItem> selectedItems = new ObservableArrayList<>();
    public ObservableArrayList<DownloadItem> items = new ObservableArrayList<>();
    public ItemBinding<DownloadItem> itemBinding = ItemBinding.of(12, R.layout.item_downnloading_video);
    public ObservableBoolean finished = new ObservableBoolean(false);
    public ObservableArrayList<PendingDelete> completeItems = new ObservableArrayList<>();
    public ItemBinding<PendingDelete> completeBinding = ItemBinding.of(12, R.layout.item_download_complete);
    /**
     * Rows from VideoDownloadDao, replaced in the constructor and again in refreshDownloads
     * whenever a download reaches 100 percent.
     */
    public List<VideoDownloadEntity> history = new ArrayList<>();
    public DownloadService downloadService;//视频下载服务
    public Dialog deleteDialog;
    public DownloadVideoActivity activity;
    public DialogVideoDeleteBinding dialogBinding;
    /**
     * pendingItem and pendingDelete are written by the delete overloads and read later by
     * confirmDelete when the dialog is confirmed.
     */
    public DownloadItem pendingItem;
    public PendingDelete pendingDelete;

    public BindingCommand cancelCommand = new BindingCommand(this::closeDeleteDialog);
    public BindingCommand confirmCommand = new BindingCommand(this::confirmDelete);
    public BindingCommand selectAllCommand = new BindingCommand(this::toggleSelectAll);
    public BindingCommand deleteCommand = new BindingCommand(this::deleteSelected);
    public DownloadVideoViewModel(@NonNull Application application, AppRepository model, DownloadService downloadService,DownloadVideoActivity activity) {
        super(application, model);
        this.downloadService = downloadService;
        this.activity = activity;
        // The dialog view is inflated once with no parent and bound to this instance, so its
        // cancel and confirm commands reach this view model; every delete call reuses it.
        dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(AppContext.getContext()), R.layout.dialog_video_delete, null, false);
        dialogBinding.setViewModel(this);
        cacheSizeText.set(xorChars("").intern() + CacheSizeUtil.getUsedSize(application) + xorChars("").intern());
        availableSpaceText.set(xorChars("").intern() + CacheSizeUtil.getAvailableSize(application));
        /**
         * 下载的视频的历史记录
         * */
        history = VideoDownloadDao.getInstance().queryHistory();
        Log.i(xorChars("").intern(),xorChars("").intern()+history.toString());
        // The choice rests only on whether any history rows exist, finished or not.
        if (history.size()>0){
            showEmptyView.set(false);
            showList.set(true);
        }else {
            showList.set(false);
            showEmptyView.set(true);
        }
        showComplete(history);
        // Posts may come from a background thread; observeOn moves each rebuild of the bound
        // completeItems list to the UI thread.
        addSubscribe(RxBus.getDefault().toObservable(HistoryEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> showComplete(event.history)));
    }

    // The finished downloads, one row per video with its downloaded episodes.
    public void showComplete(List<VideoDownloadEntity> history) {
        // The LinkedHashMap groups complete rows by entity id in first-seen order. For example,
        // complete rows with ids 7, 7, 9 give two rows: id 7 holding two entities and id 9 holding
        // one. Rows whose complete flag is not 1 are skipped.
        Map<Integer, PendingDelete> videos = new LinkedHashMap<>();
        for (VideoDownloadEntity entity : history) {
            if (entity.getComplete() == 1) {
                videos.computeIfAbsent(entity.getId(), id -> new PendingDelete(this)).items.add(entity);
            }
        }
        // The whole list is replaced, so an empty or all-unfinished history leaves it empty.
        completeItems.clear();
        completeItems.addAll(videos.values());
    }

    private void closeDeleteDialog() {
        deleteDialog.dismiss();
    }

    private void confirmDelete() {
        deleteDialog.dismiss();
        // A finished video deletes only the streamid of its first grouped entity; completeItems
        // changes later, when the delete callback posts a HistoryEvent. An unfinished row is
        // removed from items at once, before the server answers.
        if (deleteSingle){
            requestDelete(pendingDelete.items.get(0).getStreamid());
        }else {
            items.remove(pendingItem);
            requestDelete(pendingItem.info.getResource());
        }
    }

    private void toggleSelectAll() {
        // The current label decides the direction: one value marks every row and adds it to
        // selectedItems, the other unmarks every row and clears selectedItems. The label is then
        // switched.
        if (selectText.get().equals(xorChars("").intern())) {
            for (DownloadItem item : items) {
                item.selected.set(true);
                selectedItems.add(item);
            }
            selectText.set(xorChars("").intern());
        } else {
            for (DownloadItem item : items) {
                item.selected.set(false);
                selectedItems.clear();
            }
            selectText.set(xorChars("").intern());
        }
    }

    private void deleteSelected() {
        // Each selected row leaves the list, has its download service cancelled and cleared, and
        // then gets a server delete by its resource id.
        for (DownloadItem item : selectedItems) {
            items.remove(item);
            if (item.service != null) {
                item.service.cancel();
                item.service = null;
            }
            // 从服务器删除
            requestDelete(item.info.getResource());
        }
        // Edit mode ends only when no unfinished rows remain.
        if (items.size() == 0) {
            editing.set(false);
        }
    }

    /**
     * 删除正在下载或者已完成的视频
     */
    public void delete(DownloadItem item) {
        pendingItem = item;
        deleteSingle = false;
        // The dialog is created on first use and then shown again for every later delete.
        if (deleteDialog == null) {
            deleteDialog = DialogHelper.createBottomDialog(activity.getContext(), dialogBinding.getRoot(), true);
        }
        deleteDialog.show();
    }

    // The same dialog for a finished video: it deletes the first of its downloaded episodes.
    public void delete(PendingDelete item) {
        // The other overload is called with null only to show the dialog; deleteSingle is then
        // forced to true, and pendingItem stays null. This order works because confirmDelete runs
        // on a later click, after both fields are set.
        delete((DownloadItem) null);
        pendingDelete = item;
        deleteSingle = true;
    }

    /**
     * 刷新正在下载的item的数据
     */
    public void refreshDownloads(List<DownloadInfoEntry> resource,DownloadingAdapter downloadingAdapter) {
        // The rebuild runs only when both the server list and the local history have entries.
        // Otherwise the list is hidden, the service is cancelled and dropped, and the stored
        // history is cleared.
        if (resource.size()>0&&history.size()>0){
            if (firstLoad){
                // The shared service and each row's service and update callback are stopped before
                // rows are replaced, so the old rows stop updating.
                downloadService.cancel();
                if (items.size()>0){
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).service.cancel();
                        items.get(i).handler.removeCallbacks(items.get(i).updateRunnable); // 移除回调
                    }
                }
                int itemIndex =0;
                // keep is true when no rows exist, so every unfinished entry is appended.
                // Otherwise existing slots are overwritten in order, with itemIndex counting
                // reused slots. For example, 3 rows and 2 unfinished entries overwrite slots 0 and
                // 1, leave itemIndex at 2, and the trim below removes row 2.
                boolean whether = false,keep = items.size() > 0? false:true;
                for (int i = 0; i < resource.size(); i++) {
                    // Below 100 percent an entry counts as in progress. At 100 percent, each
                    // history row with the same streamid is marked complete with the downloaded
                    // size.
                    if (resource.get(i).getDownload_percent()<100){
                        if (!keep&&itemIndex<items.size()){
                            DownloadItem addItem = new DownloadItem(this,resource.get(i),history, false);
                            items.set(itemIndex, addItem);
                            itemIndex++;
                        }else {
                            DownloadItem addItem = new DownloadItem(this,resource.get(i),history, false);
                            items.add(addItem);
                        }
                    }else {
                        for (int j = 0; j < history.size(); j++) {
                            if (resource.get(i).getResource().equals(history.get(j).getStreamid())){
                                VideoDownloadDao.getInstance().updateHistory(1,history.get(j).getStreamid(),resource.get(i).getDownload_size());
                                whether = true;
                            }
                        }
                    }
                    // Once set, whether stays true for the rest of the loop, so history is re-read
                    // and a HistoryEvent is posted on each later iteration as well.
                    if (whether){
                        /**
                         * 有电影下载完成时，重新读取历史记录
                         * 然后发送刷新已下载界面的事件
                         * */
                        history = VideoDownloadDao.getInstance().queryHistory();
                        me.goldze.mvvmhabit.bus.RxBus.getDefault().post(new HistoryEvent(history));
                    }
                }
                if (!keep){
                    // 从末尾删除多余的item，避免删除时下标错位
                    for (int i = items.size() - 1; i >= itemIndex; i--) {
                        items.remove(i);
                    }
                }
                // With no unfinished downloads left, the empty view is shown and the shared
                // service is stopped.
                if (items.size()==0){
                    showEmptyView.set(true);
                    showList.set(false);
                    downloadService.cancel();
                }
            }
        }else {
            showList.set(false);
            showEmptyView.set(true);
            downloadService.cancel();
            downloadService = null;
            VideoDownloadDao.getInstance().clearHistory();
        }
        // This is cleared after any call, including the branch that wipes history, so later calls
        // never rebuild rows.
        firstLoad = false;
    }

    public void requestDelete(String streamid){
        // The delete URL joins fixed text segments around AppApplication.port and the stream id.
        String remoteDelete = xorChars("").intern() + AppApplication.port + xorChars("").intern()+streamid+xorChars("").intern();
        Log.i(xorChars("").intern(),xorChars("").intern()+remoteDelete);
        HttpDownloader.get(remoteDelete, new HttpDownloader.HttpCallback() {
            @Override
            public void onResponse(Response response) {
                Log.i(xorCallbackChars("").intern(),xorCallbackChars("").intern());
                // Both paths remove the history row. Only the finished-video path posts a fresh
                // HistoryEvent to rebuild completeItems. deleteSingle is read when the response
                // arrives, not when the request was sent.
                if (!deleteSingle){
                    VideoDownloadDao.getInstance().deleteHistory(streamid);
                }else {
                    VideoDownloadDao.getInstance().deleteHistory(streamid);
                    RxBus.getDefault().post(new HistoryEvent(VideoDownloadDao.getInstance().queryHistory()));
                }
                // Unfinished rows were already removed before the request, so this only switches
                // to the empty view once none remain.
                if (items.size()==0){
                    showEmptyView.set(true);
                    showList.set(false);
                }
            }

            @Override
            public void onFailure(IOException e) {
                // On failure the event is only logged; the history row stays, and a row already
                // removed from items is not restored.
                Log.i(xorCallbackChars("").intern(),xorCallbackChars("").intern()+e.toString());
            }

            // 字符串解码
            private String xorCallbackChars(String text) {
                StringBuilder builder = new StringBuilder();
                char[] charArray = text.toCharArray();
                for (int i = 0; i < charArray.length; ++i) {
                    int slot = (i%4);
                    switch(slot){
                        case 0:
                            builder.append((char)(charArray[i]^0x59426));
                            break;
                        case 1:
                            builder.append((char)(charArray[i]^0x5A19054A));
                            break;
                        case 2:
                            builder.append((char)(charArray[i]^0xD405359A));
                            break;
                        default:
                            builder.append((char)(~charArray[i]));
                            break;
                    }
                }
                return builder.toString();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Each remaining row's service and pending update runnable are stopped before the base
        // class tears down.
        if (items.size()>0){
            for (int i = 0; i < items.size(); i++) {
                items.get(i).service.cancel();
                items.get(i).handler.removeCallbacks(items.get(i).updateRunnable); // 移除回调
            }
        }
        super.onDestroy();
    }
    // 字符串解码
    private static String xorChars(String text) {
        StringBuilder builder = new StringBuilder();
        char[] charArray = text.toCharArray();
        for (int i = 0; i < charArray.length; ++i) {
            int slot = (i%4);
            switch(slot){
                case 0:
                    builder.append((char)(charArray[i]^0x4AEE8));
                    break;
                case 1:
                    builder.append((char)(charArray[i]^0x59C4F81E));
                    break;
                case 2:
                    builder.append((char)(charArray[i]^0x6C16F518));
                    break;
                default:
                    builder.append((char)(~charArray[i]));
                    break;
            }
        }
        return builder.toString();
    }
}
