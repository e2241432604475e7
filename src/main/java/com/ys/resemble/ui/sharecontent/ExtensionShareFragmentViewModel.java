/*
 * Fetches the share information and gives it to the share page both as bound text fields and as an
 * event carrying the whole entry. loadShareInfo takes an action: 0 is a full load that sets the
 * loading and empty flags, and other values only rebind data. On success, bindShareInfo emits the
 * entry and formats the inviter, invite count and reward texts. The three binding commands retry
 * the load after network and fast-click checks, open the promotion record screen, and ask the view
 * to show the share dialog.
 */
package com.ys.resemble.ui.sharecontent;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import app.codec3.RxTransformers;
import app.account.AccountUtils;
import app.common.core.util.RetryWhenHandler;


import com.ys.resemble.data.AppRepository;
import com.ys.resemble.entity.ExtensionShareEntry;
import com.ys.resemble.ui.mine.share.ExtensionRecordActivity;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import app.ui.toast.ToastUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.NetworkUtil;

public class ExtensionShareFragmentViewModel extends BaseViewModel<AppRepository> {

    //数据正在加载
    public ObservableField<Boolean> loading = new ObservableField<>(true);
    //数据为空状态
    public ObservableField<Boolean> empty = new ObservableField<>(false);

    //分享信息事件
    public SingleLiveEvent<ExtensionShareEntry> shareEntryEvent = new SingleLiveEvent<>();
    //显示邀请弹窗事件
    public SingleLiveEvent<Void> showDialogEvent = new SingleLiveEvent<>();

    public ObservableField<String> nameText = new ObservableField<>();
    //谁邀请了自己
    public ObservableField<String> invitedByText = new ObservableField<>();
    //累计邀请人数
    public ObservableField<String> invitedCountText = new ObservableField<>();
    //累计奖励
    public ObservableField<String> rewardText = new ObservableField<>();

    //重新加载事件
    public BindingCommand retryCommand = new BindingCommand<>(() -> checkNetworkAndLoad());
    //推广记录事件
    public BindingCommand recordCommand = new BindingCommand<>(() -> openRecordPage());
    //显示推广弹窗事件
    public BindingCommand dialogCommand = new BindingCommand<>(() -> requestShowDialog());

    public ExtensionShareFragmentViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    /**
     * Guards the retry command: with no network it shows a toast, and a fast repeated tap is
     * dropped; otherwise it runs a full action-0 load.
     */
    private void checkNetworkAndLoad() {
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            ToastUtils.showCenter(decode("").intern());
            return;
        }
        if (AccountUtils.isFastClick()) {
            return;
        }
        loadShareInfo(0);
    }

    //进入推广记录
    private void openRecordPage() {
        startActivity(ExtensionRecordActivity.class);
    }

    //显示推广弹窗
    private void requestShowDialog() {
        // Only signals the view; the fragment decides whether it has data to show the dialog.
        showDialogEvent.call();
    }

    /**
     * Action 0 updates loading and empty. Any other value, such as the 1 the fragment passes when
     * it becomes visible again, only refreshes the bound data, so a failed background refresh does
     * not replace the content with the empty state.
     */
    public void loadShareInfo(int action) {
        // Here the retry is applied to the repository's Single before the scheduler and error
        // transformers.
        model.getExtensionShareInfo()
                .retryWhen(new RetryWhenHandler())
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<ExtensionShareEntry>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ExtensionShareEntry> response) {
                        if (response.isOk()) {
                            ExtensionShareEntry entry = response.getResult();
                            // An ok response without a result counts as empty for a full load; for
                            // a refresh, nothing changes.
                            if (entry == null) {
                                if (action == 0) {
                                    loading.set(false);
                                    empty.set(true);
                                }
                            } else {
                                if (action == 0) {
                                    loading.set(false);
                                    empty.set(false);
                                }
                                // Binds the entry for every action, so a silent refresh still
                                // updates the texts and re-emits the entry.
                                bindShareInfo(entry);
                            }
                        } else {
                            // A non-ok response goes through onError, which ignores its argument,
                            // so passing null gets the same flag handling as a real error.
                            onError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a full load shows the empty state on failure; a failed refresh
                        // leaves the previous content and flags as they were.
                        if (action == 0) {
                            loading.set(false);
                            empty.set(true);
                        }
                    }

                    // Uses the same four-position character transform as decode, with its own key
                    // values.
                    private static String decodeInner(String s) {
                        StringBuilder builder = new StringBuilder();
                        char[] chars = s.toCharArray();
                        for (int i = 0; i < chars.length; i++) {
                            switch (i % 4) {
                                case 0:
                                    builder.append((char) (chars[i] ^ 0x2e887));
                                    break;
                                case 1:
                                    builder.append((char) (chars[i] ^ 0x56d7520d));
                                    break;
                                case 2:
                                    builder.append((char) (chars[i] ^ 0xee6a34c6));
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
     * Emits the entry first, so the fragment stores it for the dialog and redraws the QR code and
     * reward rows, then fills the three text fields. String concatenation turns a null inviter
     * into the text "null".
     */
    public void bindShareInfo(ExtensionShareEntry entry) {
        shareEntryEvent.setValue(entry);
        invitedByText.set(decode("").intern() + entry.getInvited_by());
        invitedCountText.set(decode("").intern() + entry.getInvited_count() + decode("").intern());
        // Divides by 86400f as a float and then truncates, so 200000 gives about 2.31 and then 2;
        // the fragment's integer division gives 2 for this value as well.
        rewardText.set(decode("").intern() + (int) (entry.getInvited_reward() / 86400f) + decode("").intern());
    }

    /**
     * Transforms each character: positions 0 to 2 of each group of four are XORed with their own
     * key, and the fourth is bitwise complemented.
     */
    private static String decode(String s) {
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x5704e));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x5a0b5afd));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0xa0df4230));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }
}
