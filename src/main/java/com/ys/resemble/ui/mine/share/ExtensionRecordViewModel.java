/*
 * Loads invitation records and exposes them for data binding as an observable list plus two
 * visibility flags. loadRecords shows a loading dialog and sends the request through retry and the
 * shared Rx transformers. On success it wraps each returned entry in an
 * ExtensionRecordItemViewModel. At most one of emptyVisible and errorVisible is ever true: a
 * non-empty list clears both, a null result or empty list shows the empty state, and a failure
 * shows the error state. reloadCommand lets the error view run the same request again.
 */
package com.ys.resemble.ui.mine.share;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import app.codec3.RxTransformers;
import app.main.core.ui.extension.record.ExtensionRecordItemViewModel;
import app.common.core.util.RetryWhenHandler;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.data.AppRepository;
import com.ys.resemble.entity.ExtensionRecordEntry;
import com.ys.resemble.ui.toolbar.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.goldze.mvvmhabit.http.BaseResponse;

public class ExtensionRecordViewModel extends ToolbarViewModel<AppRepository> {

    /**
     * Shown only after onError, and cleared by any successful OK response.
     */
    public ObservableField<Boolean> errorVisible = new ObservableField<>(false);
    /**
     * Shown when the OK response has no result or an empty or null invited list.
     */
    public ObservableField<Boolean> emptyVisible = new ObservableField<>(false);
    // 条目列表
    public ObservableArrayList<ExtensionRecordItemViewModel> items = new ObservableArrayList<>();
    /**
     * Each row binds its ExtensionRecordItemViewModel under variable id 12 into
     * item_extension_record.
     */
    public ItemBinding<ExtensionRecordItemViewModel> itemBinding = ItemBinding.of(12, R.layout.item_extension_record);

    //重试
    public BindingCommand reloadCommand = new BindingCommand<>(() -> {
        onRetryClick();
    });

    public ExtensionRecordViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);

        title.set(decode("").intern());
    }

    /**
     * Retry simply repeats the full request, including the loading dialog.
     */
    private void onRetryClick() {
        loadRecords();
    }

    /**
     * Appends one item view model per entry, in list order, with this view model passed as the
     * parent. Existing items are not removed here.
     */
    public void populateItems(List<ExtensionRecordEntry.InvitedList> cakes) {
        for(int i = 0; i < cakes.size(); i++) {
            ExtensionRecordItemViewModel itemViewModel = new ExtensionRecordItemViewModel(this, cakes.get(i));
            items.add(itemViewModel);
        }

    }

    public void loadRecords() {

        // The dialog is dismissed first in both onSuccess and onError, so it closes whichever way
        // the request ends.
        showDialog();

        model.getExtensionShareRecord()
                //请求失败重试
                .retryWhen(new RetryWhenHandler())
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<ExtensionRecordEntry>>() {
                    // Hands the subscription to addSubscribe so it can be disposed with the view
                    // model.
                    @Override public void onSubscribe(Disposable d) {addSubscribe(d);}

                    @Override
                    public void onSuccess(BaseResponse<ExtensionRecordEntry> response) {
                        dismissDialog();
                        // 是否请求成功
                        if(response.isOk()){
                            if(response.getResult() != null){
                                // A list must be non-null and contain at least one entry before
                                // rows are built. A list of size 0 falls through to the empty
                                // state.
                                if (response.getResult().getInvited_list() != null && response.getResult().getInvited_list().size() > 0){
                                    emptyVisible.set(false);
                                    errorVisible.set(false);
                                    populateItems(response.getResult().getInvited_list());
                                }else {
                                    emptyVisible.set(true);
                                    errorVisible.set(false);
                                }
                            }else {
                                emptyVisible.set(true);
                                errorVisible.set(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // The empty state is hidden so the error view is the only one shown.
                        emptyVisible.set(false);
                        errorVisible.set(true);
                    }

                    // Same per-index scheme as decode, with the constants local to this observer.
                    private static String decodeText(String s) {
                        StringBuilder builder = new StringBuilder();
                        char[] cs = s.toCharArray();
                        for (int i = 0; i < cs.length; i++) {
                            switch (i % 4) {
                                case 0:
                                    {
                                        builder.append((char) (cs[i] ^ 0x37def));
                                        break;
                                    }
                                case 1:
                                    {
                                        builder.append((char) (cs[i] ^ 0x582d33c3));
                                        break;
                                    }
                                case 2:
                                    {
                                        builder.append((char) (cs[i] ^ 0x52a4d4a5));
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
                });
    }

    /**
     * Per-index char transform with its own XOR constants. Every fourth char is complemented.
     */
    private static String decode(String s) {
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    {
                        builder.append((char) (cs[i] ^ 0x2e08e));
                        break;
                    }
                case 1:
                    {
                        builder.append((char) (cs[i] ^ 0x56ccdd07));
                        break;
                    }
                case 2:
                    {
                        builder.append((char) (cs[i] ^ 0xe2889a4a));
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
