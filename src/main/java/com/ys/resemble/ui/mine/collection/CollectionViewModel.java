/*
 * Backs the screen that manages the user's collected videos, in the same pattern as the
 * special-topic list. loadCollection sends a page number, adds the user id for one login type, and
 * turns each returned entry into a CollectionItemViewModel in items, with three flags selecting
 * the loading, empty or error view. Select-all, delete and refresh commands are bound to the view.
 * Delete removes the selected items from items and sends their joined ids to deleteCollection.
 * Both network observers pass their Disposable to addSubscribe through static helpers. Local
 * VideoCollectionDao rows are deleted only when the delete reply reports ok.
 */
package com.ys.resemble.ui.mine.collection;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.codec3.RxTransformers;
import app.core.shared.ui.mine.collection.CollectionItemViewModel;
import app.account.AccountUtils;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.data.AppRepository;
import com.ys.resemble.data.local.VideoCollectionDao;
import com.ys.resemble.entity.VideoCollectionBeanEntry;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailActivity;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 收藏管理界面的ViewModel逻辑
 */
public class CollectionViewModel extends BaseViewModel<AppRepository> {

    /**
     * Only read by refresh; nothing in this class changes it, so refresh reloads whatever page it
     * holds, 0 unless set from outside.
     */
    public int page = 0;
    public ObservableBoolean errorState = new ObservableBoolean(false);
    /**
     * Starts true so the loading view shows until loadCollection's first reply or error, each of
     * which sets it false.
     */
    public ObservableBoolean loadingState = new ObservableBoolean(true);
    public ObservableBoolean emptyState = new ObservableBoolean(false);
    /**
     * Only cleared here, once deleting empties the list; no code in this class sets it true.
     */
    public ObservableBoolean deleteEnabled = new ObservableBoolean(false);
    //全选按钮的文字
    public ObservableField<String> selectAllText = new ObservableField<>(decode("").intern());
    //删除的id集合
    public List<String> selectedIds = new ArrayList<>();
    //被勾选的集合
    public ObservableArrayList<CollectionItemViewModel> selectedItems = new ObservableArrayList<>();
    //RecyclerView需要的数据源，所有Item的集合
    public ObservableArrayList<CollectionItemViewModel> items = new ObservableArrayList<>();
    //View的Item的布局
    public ItemBinding<CollectionItemViewModel> itemBinding = ItemBinding.of(12, R.layout.item_mine_collection);
    //批量删除
    public BindingCommand deleteCommand = new BindingCommand(() -> {
        deleteSelected();
    });
    //全选 or 取消
    public BindingCommand selectAllCommand = new BindingCommand(() -> {
        toggleSelectAll();
    });
    //重新请求网络
    public BindingCommand refreshCommand = new BindingCommand(() -> {
        this.refresh();
    });


    public CollectionViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    /**
     * 网络请求时，添加RxJava的订阅者到管理者中。用于集中取消Rxjava消息订阅。
     */
    public static void addDisposableForLoad(CollectionViewModel model, Disposable disposable) {
        // Called from loadCollection's onSubscribe, before any result arrives, so the request is
        // registered while still in flight.
        model.addSubscribe(disposable);
    }

    /**
     * Does the same as addDisposableForLoad; deleteCollection's observer calls this one.
     */
    public static void addDisposableForDelete(CollectionViewModel model, Disposable disposable) {
        model.addSubscribe(disposable);
    }

    /*
     * 批量删除: 将勾选的Item从列表中移除，收集其id并执行删除操作
     * */
    private void deleteSelected() {
        // The id list is shared across calls, so it is emptied first to avoid resending ids from
        // an earlier delete.
        selectedIds.clear();
        for (CollectionItemViewModel item : selectedItems) {
            // The row disappears from the bound list immediately, whether or not the server delete
            // later succeeds.
            items.remove(item);
            // Concatenation turns the id into its decimal text, which deleteCollection parses back
            // with Integer.parseInt.
            selectedIds.add(item.entry.getId() + "");
        }
        // Runs even with no selection; the joined parameter then has no ids in it.
        deleteCollection(selectedIds);
        // Only an emptied list disables deletion; removing some items leaves the flag as it was.
        if (items.size() == 0) {
            this.deleteEnabled.set(false);
        }
    }

    /*
     * 全选 or 取消: 勾选全部Item，或取消全部勾选
     * */
    private void toggleSelectAll() {
        // The current label, compared by content, picks the direction: while it equals this value
        // all items are checked and the label changes to the other text, otherwise all are
        // unchecked and the label goes back to this value.
        String selectAll = decode("").intern();
        if (selectAllText.get().equals(selectAll)) {
            for (CollectionItemViewModel itemViewModel : items) {
                itemViewModel.checked.set(true);
                selectedItems.add(itemViewModel);
            }
            selectAllText.set(decode("").intern());
        } else {
            for (CollectionItemViewModel itemViewModel : items) {
                itemViewModel.checked.set(false);
                selectedItems.clear();
            }
            selectAllText.set(selectAll);
        }

    }

    private void refresh() {
        // Reloads using the current value of the page field.
        this.loadCollection(page);
    }

    /**
     * 视频item点击事件
     */
    public void onItemClick(int videoId) {
        // The video id is passed as a single int extra for VideoPlayDetailActivity to read.
        Bundle bundle = new Bundle();
        bundle.putInt(decode("").intern(), videoId);
        startActivity(VideoPlayDetailActivity.class, bundle);
    }

    /**
     * 加载收藏列表
     */
    public void loadCollection(int page) {
        //网络请求
        Map<String, Object> map = new HashMap<>();
        // Two parameters are always sent: a fixed value of 1 and the requested page.
        map.put(decode("").intern(), 1);
        map.put(decode("").intern(), page);

        // Only for login type 18 is the user id read and added; other login types send just the
        // two parameters above.
        if (AccountUtils.getLoginType() == 18) {
            String userId = AccountUtils.getUserId();
            map.put(decode("").intern(), userId);
        }
        model.getVideoCollection(map)
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<List<VideoCollectionBeanEntry>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        CollectionViewModel.addDisposableForLoad(CollectionViewModel.this, d);
                    }

                    // Closes any progress dialog as soon as a reply arrives, whatever its status.
                    @Override
                    public void onSuccess(BaseResponse<List<VideoCollectionBeanEntry>> listBaseResponse) {
                        //网络成功
                        dismissDialog();
                        // Three outcomes: an ok reply with entries fills the list, an ok reply
                        // with a null or empty result shows the empty view, and a reply that is
                        // not ok shows the error view. For example, an ok reply with two entries
                        // leaves items holding exactly those two wrappers.
                        if (listBaseResponse.isOk()) {
                            if ((listBaseResponse.getResult() != null) && (listBaseResponse.getResult().size() > 0)) {
                                // 刷新完成
                                emptyState.set(false);
                                errorState.set(false);
                                loadingState.set(false);

                                //加载数据
                                items.clear();
                                for (int i = 0; i < listBaseResponse.getResult().size(); i++) {
                                    CollectionItemViewModel itemViewModel = new CollectionItemViewModel(
                                            CollectionViewModel.this
                                            , listBaseResponse.getResult().get(i)
                                    );
                                    items.add(itemViewModel);
                                }
                            } else {
                                // items keeps its previous rows; only the flags switch to the
                                // empty view.
                                emptyState.set(true);
                                errorState.set(false);
                                loadingState.set(false);
                            }
                        } else {
                            //请求错误
                            emptyState.set(false);
                            errorState.set(true);
                            loadingState.set(false);
                        }
                    }

                    // Errors from the chain after handleErrors show the error view and leave items
                    // unchanged.
                    @Override
                    public void onError(Throwable e) {
                        //请求错误
                        emptyState.set(false);
                        errorState.set(true);
                        loadingState.set(false);
                    }

                });
    }

    /**
     * 执行删除操作
     */
    public void deleteCollection(final List<String> ids) {
        // Joins ids with a separator between neighbours and none after the last, building the text
        // by repeated concatenation; for ids a, b the result is a, separator, b.
        String tempId = "";
        for (int i = 0; i < ids.size(); i++) {
            //判断是第几位，准备拼接ids
            if (i == ids.size() - 1) {
                //这是最后一位，不需要添加分隔符
                tempId = tempId + ids.get(i);
            } else {
                //遍历拼接id
                tempId = tempId + ids.get(i) + decode("").intern();
            }
        }
        //网络请求
        Map<String, Object> map = new HashMap<>();
        // All ids travel as one map value in a single delete request.
        map.put(decode("").intern(), tempId);
        model.requestDelCollectionVideo(map)
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        CollectionViewModel.addDisposableForDelete(CollectionViewModel.this, d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> baseResponseResponse) {
                        // Local rows are deleted only when the reply reports ok; on a reply that
                        // is not ok, or on an error, the local store keeps rows that are already
                        // gone from items.
                        if (baseResponseResponse.isOk()) {
                            for (String id : ids) {
                                // Each id text is parsed back to an int for the DAO, reversing the
                                // conversion done in deleteSelected.
                                VideoCollectionDao.getInstance().delete(Integer.parseInt(id));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                });
    }

    // 解码混淆后的字符串
    private static String decode(String s) {
        // Transforms each char by its index mod 4: indexes 0, 1 and 2 are XORed with separate
        // constants, and index 3 is bitwise complemented. The (char) cast keeps the low 16 bits of
        // each int result, so the output has exactly as many chars as the input.
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    {
                        builder.append((char) (cs[i] ^ 0x44abc));
                        break;
                    }
                case 1:
                    {
                        builder.append((char) (cs[i] ^ 0x587e7c06));
                        break;
                    }
                case 2:
                    {
                        builder.append((char) (cs[i] ^ 0xb74e48fa));
                        break;
                    }
                default:
                    {
                        builder.append((char) ~cs[i]);
                        break;
                    }
            }
        }
        return builder.toString();
    }
}
