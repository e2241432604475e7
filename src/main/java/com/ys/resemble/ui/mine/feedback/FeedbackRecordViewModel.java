/*
 * Backs the feedback-record screen. loadRecords shows a loading dialog and requests the records
 * from the repository; on a usable response it turns them into row view models in items, which
 * itemBinding maps to a header layout or a record layout. Three observable flags tell the layout
 * whether to show the list, an empty state or a failure state. refreshCommand repeats the load,
 * closeCommand finishes the page, and the constructor sets the title once.
 */
package com.ys.resemble.ui.mine.feedback;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import app.codec.xorpad.LoadingEvent;
import app.codec3.RxTransformers;
import app.core.common.ui.mine.feedback.FeedbackHeaderItemViewModel;
import app.core.common.ui.mine.feedback.FeedbackItemViewModel;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.data.AppRepository;
import com.ys.resemble.entity.FeedbackRecordEntry;
import com.ys.resemble.ui.toolbar.ToolbarViewModel;

import app.ui.viewmodel.HomeItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;

/**
 * <p>反馈记录</p>
 */
public class FeedbackRecordViewModel  extends ToolbarViewModel<AppRepository> {

    /**
     * After a load ends with an ok response or an error, exactly one of these three flags is true;
     * before the first load all three are false.
     */
    public ObservableField<Boolean> loadFailed = new ObservableField<>(false);
    public ObservableField<Boolean> isEmpty = new ObservableField<>(false);
    public ObservableField<Boolean> hasData = new ObservableField<>(false);

    /**
     * 事件
     */
    public SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();

    /**
     * Rows bound to the list: after a successful load it holds one header row followed by one row
     * per record.
     */
    public ObservableList<HomeItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<HomeItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<HomeItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, HomeItemViewModel item) {
            // The item type is turned into a string and compared with two decoded constants. The
            // first match picks the header layout and the second the record layout; a type that
            // matches neither leaves the binding unset for that position.
            String type = String.valueOf(item.getItemType());
            if (type.equals(decodeBindingText("").intern())){
                itemBinding.set(12, R.layout.item_feedback_record_first);
            }else if (type.equals(decodeBindingText("").intern())){
                itemBinding.set(12, R.layout.item_feedback_record);
            }
        }

        // Each char is XORed with one of three fixed constants, picked by its index mod 4, and
        // every fourth char is bitwise complemented instead; the cast to char keeps only the low
        // 16 bits of each result.
        private String decodeBindingText(String s) {
            StringBuilder builder = new StringBuilder();
            char[] cs = s.toCharArray();
            for (int i = 0; i < cs.length; i++) {
                switch (i % 4) {
                    case 0:
                        {
                            builder.append((char) (cs[i] ^ 0x45e87));
                            break;
                        }
                    case 1:
                        {
                            builder.append((char) (cs[i] ^ 0x5880c542));
                            break;
                        }
                    case 2:
                        {
                            builder.append((char) (cs[i] ^ 0xba717ffa));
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

    //刷新
    public BindingCommand refreshCommand = new BindingCommand<>(() -> {
        // Reruns loadRecords, which replaces the list only on a non-empty ok response.
        refresh();
    });


    //销毁页面
    public BindingCommand closeCommand = new BindingCommand<>(() -> {
        close();
    });

    public FeedbackRecordViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
        // The decoded title is interned, as are the other decoded strings in this class.
        title.set(decodeText("").intern());
    }

    /**
     * 刷新
     */
    private void refresh() {
        loadRecords();
    }

    /**
     * 销毁页面
     */
    private void close() {
        finish();
    }


    /**
     * 显示反馈列表
     */
    public void addRecords(List<FeedbackRecordEntry> data) {
        // Rows are built into a local list first, and then items is cleared and refilled with
        // addAll. For three records, items ends with four entries: the header, then rows given
        // positions 0, 1 and 2.
        List<HomeItemViewModel> list = new ArrayList<>();
        list.add(new FeedbackHeaderItemViewModel(this, decodeText("").intern()));
        for (int i = 0; i < data.size(); i++) {
            list.add(new FeedbackItemViewModel(this, data.get(i), decodeText("").intern(), i));
        }
        items.clear();
        items.addAll(list);
    }

    /**
     * 加载反馈记录数据
     */
    public void loadRecords() {
        // A LoadingEvent carrying false is posted as a sticky event on the default RxBus before
        // the dialog is shown.
        me.goldze.mvvmhabit.bus.RxBus.getDefault().postSticky(new LoadingEvent(false));
        showDialog();
        // The request is sent with an empty parameter map.
        HashMap<String, String> map = new HashMap<>();
        // The two compose calls wrap the Single in the order written: schedulers first, then error
        // handling.
        model.getFeedBackRecord(map)
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)

                .subscribe(new SingleObserver<BaseResponse<List<FeedbackRecordEntry>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to addSubscribe on the base view model.
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<FeedbackRecordEntry>> listBaseResponse) {
                        // The dialog is dismissed on both the success path and the error path.
                        dismissDialog();
                        // A response that is not ok only dismisses the dialog and leaves all three
                        // flags as they were.
                        if (listBaseResponse.isOk()) {
                            // A null or empty result counts as empty, so addRecords only receives
                            // a non-empty list, and in the empty case items keeps its previous
                            // rows.
                            if (listBaseResponse.getResult() != null && listBaseResponse.getResult().size() > 0) {
                                isEmpty.set(false);
                                loadFailed.set(false);
                                hasData.set(true);
                                addRecords(listBaseResponse.getResult());
                            } else {
                                isEmpty.set(true);
                                loadFailed.set(false);
                                hasData.set(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error reaching the observer shows the failure state and leaves items
                        // unchanged.
                        dismissDialog();
                        isEmpty.set(false);
                        loadFailed.set(true);
                        hasData.set(false);
                    }

                    private String decodeResponseText(String s) {
                        StringBuilder builder = new StringBuilder();
                        char[] cs = s.toCharArray();
                        for (int i = 0; i < cs.length; i++) {
                            switch (i % 4) {
                                case 0:
                                    {
                                        builder.append((char) (cs[i] ^ 0x3778a));
                                        break;
                                    }
                                case 1:
                                    {
                                        builder.append((char) (cs[i] ^ 0x582ca87a));
                                        break;
                                    }
                                case 2:
                                    {
                                        builder.append((char) (cs[i] ^ 0x5277e24a));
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
     * Uses the same per-index scheme as decodeBindingText with its own three constants; it
     * supplies the title, the header text and the text given to each record row.
     */
    private static String decodeText(String s) {
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    {
                        builder.append((char) (cs[i] ^ 0x3e488));
                        break;
                    }
                case 1:
                    {
                        builder.append((char) (cs[i] ^ 0x58560280));
                        break;
                    }
                case 2:
                    {
                        builder.append((char) (cs[i] ^ 0x42fcfe46));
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
