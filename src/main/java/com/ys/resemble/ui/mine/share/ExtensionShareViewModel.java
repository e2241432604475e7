/*
 * Backs the share page. loadShareInfo, called from the activity's initData, shows a loading
 * dialog, requests the share info, passes the entry to the activity through shareInfoEvent and
 * fills three text fields for binding. The share button fires showDialogEvent through
 * dialogCommand. The toolbar's right text opens ExtensionRecordActivity. inviteCode is declared
 * for binding but is not set in this class.
 */
package com.ys.resemble.ui.mine.share;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import app.codec3.RxTransformers;
import app.common.core.util.RetryWhenHandler;

import com.ys.resemble.data.AppRepository;
import com.ys.resemble.entity.ExtensionShareEntry;
import com.ys.resemble.ui.toolbar.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;

public class ExtensionShareViewModel extends ToolbarViewModel<AppRepository> {

    /**
     * Carries the loaded entry to the activity, which renders the QR code and reward rows from it.
     */
    public SingleLiveEvent<ExtensionShareEntry> shareInfoEvent = new SingleLiveEvent<>();
    /**
     * Carries no data. A null Void value is sent only as a signal to open the dialog.
     */
    public SingleLiveEvent<Void> showDialogEvent = new SingleLiveEvent<>();
    public ObservableField<String> inviteCode = new ObservableField<>();
    /**
     * Set on success to a prefix followed by the getInvited_by value.
     */
    public ObservableField<String> invitedByText = new ObservableField<>();
    // 邀请人数
    public ObservableField<String> invitedCountText = new ObservableField<>();
    // 邀请可得
    public ObservableField<String> invitedRewardText = new ObservableField<>();

    public BindingCommand dialogCommand = new BindingCommand<>(() -> {
        onShareClick();
    });

    public ExtensionShareViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);

        title.set(decode("").intern());
        // The right text is shown and labelled here, and its click is handled by onRightTextClick.
        rightVisible.set(true);
        rightText.set(decode("").intern());
    }

    private void onShareClick() {
        // The activity decides whether the dialog can open, based on whether share info has
        // arrived.
        showDialogEvent.call();
    }

    @Override
    public void onRightTextClick() {
        // The base behaviour runs first, then the record page opens.
        super.onRightTextClick();
        // 邀请记录
        startActivity(ExtensionRecordActivity.class);
    }

    public void loadShareInfo() {

        // The dialog is dismissed on an OK response and on error.
        showDialog();

        model.getExtensionShareInfo()
                //请求失败重试
                .retryWhen(new RetryWhenHandler())
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<ExtensionShareEntry>>() {
                    // Hands the subscription to addSubscribe so it can be disposed with the view
                    // model.
                    @Override public void onSubscribe(Disposable d) {addSubscribe(d);}

                    @Override
                    public void onSuccess(BaseResponse<ExtensionShareEntry> response) {
                        // 是否请求成功
                        if(response.isOk()){
                            if(response.getResult() != null){
                                dismissDialog();
                                // The event is sent before the text fields are filled, so the
                                // activity gets the entry even if building a text below fails.
                                shareInfoEvent.setValue(response.getResult());

                                invitedByText.set(decodeText("").intern() + response.getResult().getInvited_by());
                                invitedCountText.set(decodeText("").intern() + response.getResult().getInvited_count() + decodeText("").intern());
                                // Float division happens first and is then truncated: 129600 gives
                                // 1.5, then 1. The activity instead truncates the value before
                                // dividing.
                                invitedRewardText.set(decodeText("").intern() + (int)(response.getResult().getInvited_reward()/86400f) + decodeText("").intern());
                            }else {
                                dismissDialog();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    // Same per-index scheme as decode, with constants local to this observer.
                    private static String decodeText(String s) {
                        StringBuilder builder = new StringBuilder();
                        char[] cs = s.toCharArray();
                        for (int i = 0; i < cs.length; i++) {
                            switch (i % 4) {
                                case 0:
                                    {
                                        builder.append((char) (cs[i] ^ 0x375cc));
                                        break;
                                    }
                                case 1:
                                    {
                                        builder.append((char) (cs[i] ^ 0x582c477f));
                                        break;
                                    }
                                case 2:
                                    {
                                        builder.append((char) (cs[i] ^ 0x5127f8aa));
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
     * Builds a same-length string: indexes 0, 1 and 2 modulo 4 are XORed with their constant,
     * truncated to 16 bits by the char cast, and the fourth is complemented.
     */
    private static String decode(String s) {
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    {
                        builder.append((char) (cs[i] ^ 0x51d89));
                        break;
                    }
                case 1:
                    {
                        builder.append((char) (cs[i] ^ 0x59eeb03a));
                        break;
                    }
                case 2:
                    {
                        builder.append((char) (cs[i] ^ 0xe32963f0));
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
