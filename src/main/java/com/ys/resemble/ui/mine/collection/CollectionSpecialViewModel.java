/*
 * Backs a screen listing the user's collected special topics. loadSpecialCollection fetches
 * entries through the repository and wraps each one in a SpecialCollectionItemViewModel held in
 * items. Three observable flags choose between the loading, empty and error views. The view drives
 * three commands: select-all checks or unchecks every item and fills or clears selectedItems,
 * delete takes the selected items out of items and passes their ids on to deleteCollection, and
 * refresh runs the load again. deleteCollection joins the ids into one request parameter and, on a
 * successful reply, removes each id from the local SpecialCollectionDao store.
 */
package com.ys.resemble.ui.mine.collection;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.codec3.RxTransformers;
import app.core.shared.ui.mine.collection.SpecialCollectionItemViewModel;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.data.AppRepository;
import com.ys.resemble.data.local.SpecialCollectionDao;
import com.ys.resemble.entity.SpecialMineCollectionEntry;
import com.ys.resemble.ui.channelcontent.SpecialDetailNewActivity;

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

public class CollectionSpecialViewModel extends BaseViewModel<AppRepository> {

    public ObservableBoolean errorState = new ObservableBoolean(false);
    /**
     * Starts true so the loading view shows until the first reply; every branch of
     * loadSpecialCollection's callbacks sets it false.
     */
    public ObservableBoolean loadingState = new ObservableBoolean(true);
    public ObservableBoolean emptyState = new ObservableBoolean(false);
    /**
     * Only cleared here, when deleting empties the list; nothing in this class sets it true.
     */
    public ObservableBoolean deleteEnabled = new ObservableBoolean(false);
    //全选按钮的文字
    public ObservableField<String> selectAllText = new ObservableField<>(decode("").intern());
    //删除的id集合
    public List<String> selectedIds = new ArrayList<>();
    //被勾选的集合
    public ObservableArrayList<SpecialCollectionItemViewModel> selectedItems = new ObservableArrayList<>();
    //RecyclerView需要的数据源，所有Item的集合
    public ObservableArrayList<SpecialCollectionItemViewModel> items = new ObservableArrayList<>();
    //View的Item的布局
    public ItemBinding<SpecialCollectionItemViewModel> itemBinding = ItemBinding.of(12, R.layout.item_mine_collection_special);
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


    /**
     * The repository passed in becomes model, which both network calls go through.
     */
    public CollectionSpecialViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    /*
     * 批量删除: 将勾选的Item从列表中移除，收集其id并执行删除操作
     * */
    private void deleteSelected() {
        // Cleared first because the same list is reused on each call, so ids from an earlier
        // delete would otherwise be sent again.
        selectedIds.clear();
        for (SpecialCollectionItemViewModel item : selectedItems) {
            // Removing from the observable list updates the bound RecyclerView at once, before the
            // server has answered.
            items.remove(item);
            // Concatenating with an empty literal turns the numeric id into its decimal text;
            // deleteCollection later parses it back with Integer.parseInt.
            selectedIds.add(item.entry.getId() + "");
        }
        // Runs even when nothing is selected; with no ids the joining loop adds nothing and the
        // request still goes out.
        deleteCollection(selectedIds);
        // A partial delete leaves the delete button as it was; it is switched off only once no
        // items remain.
        if (items.size() == 0) {
            this.deleteEnabled.set(false);
        }
    }

    /*
     * 全选 or 取消: 勾选全部Item，或取消全部勾选
     * */
    private void toggleSelectAll() {
        // The label's text, compared by content, picks the direction: while it equals this value
        // every item is checked and the label switches to the other text, otherwise every item is
        // unchecked and the label returns to this value.
        String selectAll = decode("").intern();
        if (selectAllText.get().equals(selectAll)) {
            for (SpecialCollectionItemViewModel itemViewModel : items) {
                itemViewModel.checked.set(true);
                selectedItems.add(itemViewModel);
            }
            selectAllText.set(decode("").intern());
        } else {
            for (SpecialCollectionItemViewModel itemViewModel : items) {
                itemViewModel.checked.set(false);
                selectedItems.clear();
            }
            selectAllText.set(selectAll);
        }

    }

    /**
     * Reloads the whole list; there is no paging here.
     */
    private void refresh() {
        this.loadSpecialCollection();
    }

    /**
     * 专题item点击事件
     */
    public void onItemClick(int specialId) {
        // The topic id travels as a single int extra, so SpecialDetailNewActivity knows which
        // topic to open.
        Bundle bundle = new Bundle();
        bundle.putInt(decode("").intern(), specialId);
        startActivity(SpecialDetailNewActivity.class,bundle);
    }

    /**
     * The reply sets the three state flags. An ok reply with entries shows the list. An ok reply
     * that is null or empty shows the empty view. A reply that is not ok, or a thrown error, shows
     * the error view. For example, an ok reply with three entries clears items and adds three
     * wrappers in server order.
     */
    public void loadSpecialCollection() {
        //网络请求
        Map<String, Object> map = new HashMap<>();
        // One fixed request parameter with the value 2 is sent on every load.
        map.put(decode("").intern(), 2);
        model.getMineCollectionSpecial(map)
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<List<SpecialMineCollectionEntry>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<SpecialMineCollectionEntry>> listBaseResponse) {
                        //网络成功
                        dismissDialog();
                        if (listBaseResponse.isOk()) {
                            if ((listBaseResponse.getResult() != null) && (listBaseResponse.getResult().size() > 0)) {
                                // 刷新完成
                                emptyState.set(false);
                                errorState.set(false);
                                loadingState.set(false);

                                //加载数据
                                items.clear();
                                // Each wrapper receives this view model and its entry.
                                for (int i = 0; i < listBaseResponse.getResult().size(); i++) {
                                    SpecialCollectionItemViewModel itemViewModel = new SpecialCollectionItemViewModel(
                                            CollectionSpecialViewModel.this
                                            , listBaseResponse.getResult().get(i)
                                    );
                                    items.add(itemViewModel);
                                }
                            } else {
                                // items keeps whatever it held before; only the flags change.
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

                    // Failures from the chain after handleErrors end up here; items is left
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
        // Joins the ids in order, with a separator between neighbours but not after the last, by
        // repeated string concatenation; for three ids a, b, c the result is a, separator, b,
        // separator, c.
        String tempId = "";
        for (int i = 0; i < ids.size(); i++) {
            //判断是第几位，准备拼接ids
            if (i == ids.size() - 1) {
                //这是最后一位，不需要添加分隔符
                tempId = tempId + selectedIds.get(i);
            } else {
                //遍历拼接id
                tempId = tempId + selectedIds.get(i) + decode("").intern();
            }
        }
        //网络请求
        Map<String, Object> map = new HashMap<>();
        // The joined string is one map value, so every id goes to the server in a single request.
        map.put(decode("").intern(), tempId);
        model.requestHomeVideoDetailDelCollection(map)
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> baseResponseResponse) {
                        //不判断code，直接删除本地记录
                        for (String id : ids) {
                            // Each id string is parsed back to an int for the DAO, undoing the
                            // string conversion in deleteSelected.
                            SpecialCollectionDao.getInstance().deleteById(Integer.parseInt(id));
                        }
                    }

                    // On failure the local store keeps its rows, even though they were already
                    // taken out of items.
                    @Override
                    public void onError(Throwable e) {
                    }

                });
    }

    // 解码混淆后的字符串
    private static String decode(String s) {
        // Maps each char by its index mod 4: indexes 0, 1 and 2 are XORed with their own constant,
        // and index 3 is bitwise complemented. The (char) cast keeps only the low 16 bits of each
        // int result, and the output has the same length as the input.
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    {
                        builder.append((char) (cs[i] ^ 0x49f47));
                        break;
                    }
                case 1:
                    {
                        builder.append((char) (cs[i] ^ 0x59c3268c));
                        break;
                    }
                case 2:
                    {
                        builder.append((char) (cs[i] ^ 0x4670980c));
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
