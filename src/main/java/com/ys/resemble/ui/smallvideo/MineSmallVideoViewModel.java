/*
 * Backs the user page with observable fields for login state, account, id text, VIP and profile
 * texts, and with binding commands that open the download, upload, share, feedback, history,
 * collection, settings, login and profile-edit screens. The constructor seeds the login fields
 * from AppConfig and signals an avatar refresh. The upload and collection commands open the login
 * screen instead when the stored login status is not positive. loadUserInfo fetches user info
 * through the repository, updates the invite-count and VIP-validity texts, and writes VIP, update,
 * sex and birthday values back to AppConfig.
 */
package com.ys.resemble.ui.smallvideo;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import app.codec3.RxTransformers;
import app.account.AccountUtils;
import app.common.core.util.AppConfig;
import app.common.core.util.RetryWhenHandler;

import com.ys.resemble.data.AppRepository;
import com.ys.resemble.entity.MineUserInfo;
import com.ys.resemble.ui.login.LoginActivity;
import com.ys.resemble.ui.mine.DownloadActivity;
import com.ys.resemble.ui.mine.EditMineActivity;
import com.ys.resemble.ui.mine.HistoryActivity;
import com.ys.resemble.ui.mine.SettingActivity;
import com.ys.resemble.ui.mine.collection.CollectionListActivity;
import com.ys.resemble.ui.mine.feedback.FeedbackActivity;
import com.ys.resemble.ui.mine.share.ExtensionShareActivity;
import com.ys.resemble.ui.mine.share.ShareActivity;
import com.ys.resemble.ui.mine.upload.MyUploadVideoActivity;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import app.ui.toast.TimeUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;

public class MineSmallVideoViewModel extends BaseViewModel<AppRepository> {
    // 字符串解码
    private static String xorDecodeMineViewModel(String in) { StringBuilder sb = new StringBuilder(); char[] chars = in.toCharArray(); for (int i = 0; i < chars.length; i++) { switch (i % 4) { case 0: sb.append((char) (chars[i] ^ 0x3ee64)); break; case 1: sb.append((char) (chars[i] ^ 0x5856fe45)); break; case 2: sb.append((char) (chars[i] ^ 0x4353bb3f)); break; default: sb.append((char) ~chars[i]); break; } } return sb.toString(); }

    /**
     * Starts as false; the constructor sets it from the stored login status, and the fragment sets
     * it to true on a login event.
     */
    public ObservableField<Boolean> isLoggedIn = new ObservableField<>(false);
    public ObservableField<String> userAccount = new ObservableField<>();
    public ObservableField<String> userIdText = new ObservableField<>();
    /**
     * Set only from the fragment's sticky LoadingEvent; loadUserInfo writes VIP state to
     * AppConfig, not to this field.
     */
    public ObservableField<Boolean> isVip = new ObservableField<>(false);
    /**
     * These SingleLiveEvents carry no data (Void): call() posts them, and the fragment observes
     * refreshAvatarEvent, emptyEvent and openDetailEvent.
     */
    public SingleLiveEvent<Void> refreshAvatarEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> emptyEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> openDetailEvent = new SingleLiveEvent<>();
    public ObservableField<Boolean> vipFlag = new ObservableField<>(false);
    /**
     * Initial texts that loadUserInfo later replaces for the invite count and VIP validity;
     * sexText is not assigned again anywhere in this class.
     */
    public ObservableField<String> invitedCountText = new ObservableField<>(xorDecodeMineViewModel("").intern());
    public ObservableField<String> vipValidityText = new ObservableField<>(xorDecodeMineViewModel("").intern());
    public ObservableField<String> sexText = new ObservableField<>(xorDecodeMineViewModel("").intern());
    public BindingCommand downloadCommand = new BindingCommand(() -> startDownloadActivity());//下载
    public BindingCommand uploadCommand = new BindingCommand(() -> startUploadActivity());//我的上传
    public BindingCommand extensionShareCommand = new BindingCommand(() -> startExtensionShareActivity());//推广分享
    public BindingCommand feedbackCommand = new BindingCommand(() -> startFeedbackActivity());//意见反馈
    public BindingCommand historyCommand = new BindingCommand(() -> startHistoryActivity());//历史记录
    public BindingCommand collectionCommand = new BindingCommand(() -> startCollectionActivity());//我的收藏
    public BindingCommand shareCommand = new BindingCommand(() -> startShareActivity());//分享链接
    public BindingCommand settingCommand = new BindingCommand(() -> startSettingActivity());//设置
    public BindingCommand loginCommand = new BindingCommand(() -> startLoginActivity());//登录
    /**
     * Copies the user id as text; appending an empty string turns whatever getUserId returns into
     * a String.
     */
    public BindingCommand copyIdCommand = new BindingCommand(() -> AccountUtils.copyText(AppConfig.getUserId() + ""));
    public BindingCommand editProfileCommand = new BindingCommand(() -> startEditProfileActivity());//编辑资料

    public MineSmallVideoViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
        // Any positive stored login status counts as logged in, the same test the upload and
        // collection commands use.
        if (AppConfig.getLoginStatus() > 0) {
            isLoggedIn.set(true);
            userAccount.set(AppConfig.getAccount());
            userIdText.set(xorDecodeMineViewModel("").intern() + AppConfig.getUserId());
            // LiveData keeps the posted value, so the fragment's observer, registered later in
            // initViewObservable, still receives this call.
            refreshAvatarEvent.call();
        } else {
            isLoggedIn.set(false);
        }
    }

    /**
     * 下载
     */
    private void startDownloadActivity() {
        startActivity(DownloadActivity.class);
    }

    /**
     * 我的上传
     */
    private void startUploadActivity() {
        // Uploads need an account: without a positive login status the login screen opens instead.
        if (AppConfig.getLoginStatus() > 0) {
            startActivity(MyUploadVideoActivity.class);
        } else {
            startActivity(LoginActivity.class);
        }
    }

    /**
     * 推广分享
     */
    private void startExtensionShareActivity() {
        startActivity(ExtensionShareActivity.class);
    }

    /**
     * 意见反馈
     */
    private void startFeedbackActivity() {
        Bundle bundle = new Bundle();
        // Passes the int 2 to FeedbackActivity under a fixed extra key.
        bundle.putInt(xorDecodeMineViewModel("").intern(), 2);
        startActivity(FeedbackActivity.class, bundle);
    }

    /**
     * 观看历史
     */
    private void startHistoryActivity() {
        startActivity(HistoryActivity.class);
    }

    /**
     * 我的收藏
     */
    private void startCollectionActivity() {
        if (AppConfig.getLoginStatus() > 0) {
            startActivity(CollectionListActivity.class);
        } else {
            startActivity(LoginActivity.class);
        }
    }

    /**
     * 分享链接
     */
    private void startShareActivity() {
        startActivity(ShareActivity.class);
    }

    /**
     * 设置
     */
    private void startSettingActivity() {
        startActivity(SettingActivity.class);
    }

    /**
     * 登录
     */
    private void startLoginActivity() {
        startActivity(LoginActivity.class);
    }

    /**
     * Static so that the anonymous SingleObserver in loadUserInfo can register its Disposable with
     * this view model through addSubscribe.
     */
    public static void bindDisposable(MineSmallVideoViewModel viewModel, Disposable disposable) {
        viewModel.addSubscribe(disposable);
    }

    /**
     * 编辑资料
     */
    private void startEditProfileActivity() {
        startActivity(EditMineActivity.class);
    }

    /**
     * 获取用户信息
     */
    public void loadUserInfo() {
        // The request carries no parameters, so an empty raw map is sent.
        HashMap map = new HashMap<>();
        // RetryWhenHandler decides whether and when a failed request is resubscribed; scheduling
        // and error handling come after it, so onError only sees failures that remain once
        // retrying ends.
        model.getMineUserInfo(map).retryWhen(new RetryWhenHandler())
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors).subscribe(new SingleObserver<BaseResponse<MineUserInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                bindDisposable(MineSmallVideoViewModel.this, d);
            }

            @Override
            public void onSuccess(BaseResponse<MineUserInfo> mineUserInfoBaseResponse) {
                // Nothing changes unless the response reports success and carries a result;
                // otherwise every text keeps its earlier value.
                if (mineUserInfoBaseResponse.isOk() && mineUserInfoBaseResponse.getResult() != null) {
                    //邀请人数
                    invitedCountText.set(xorDecodeObserver("").intern() + mineUserInfoBaseResponse.getResult().getInvited_count() + xorDecodeObserver("").intern());
                    //vip有效期
                    if (mineUserInfoBaseResponse.getResult().getIs_vip() == 0) {
                        vipValidityText.set(xorDecodeObserver("").intern());
                    } else {
                        // The L suffix makes the product long, so a value of 1700000000 becomes
                        // 1700000000000 for formatTime instead of overflowing int.
                        vipValidityText.set(xorDecodeObserver("").intern() + TimeUtils.formatTime(mineUserInfoBaseResponse.getResult().getVip_validity() * 1000L));
                    }
                    //是否是VIP会员  1：是  0：否
                    if (mineUserInfoBaseResponse.getResult().getIs_vip() == 1) {
                        AppConfig.setVip(true);
                    } else {
                        AppConfig.setVip(false);
                    }
                    // is_update is stored exactly as received; the sex and birthday values are
                    // copied only when it equals 1.
                    AppConfig.setIsUpdate(mineUserInfoBaseResponse.getResult().getIs_update());
                    //性别
                    if (mineUserInfoBaseResponse.getResult().getIs_update() == 1) {
                        // Sex 0 and 1 map to two fixed texts and any other value maps to an empty
                        // string; this local variable shadows the sexText field, which stays
                        // unchanged.
                        String sexText = mineUserInfoBaseResponse.getResult().getSex() == 0 ? xorDecodeObserver("").intern() : mineUserInfoBaseResponse.getResult().getSex() == 1 ? xorDecodeObserver("").intern() : "";
                        AppConfig.setSex(sexText);
                        AppConfig.setBirthday(mineUserInfoBaseResponse.getResult().getBirthday());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the loading dialog is dismissed, and the displayed values stay
                // as they were.
                dismissDialog();
            }

            // 字符串解码
            private String xorDecodeObserver(String in) { StringBuilder sb = new StringBuilder(); char[] chars = in.toCharArray(); for (int i = 0; i < chars.length; i++) { switch (i % 4) { case 0: sb.append((char) (chars[i] ^ 0x3d42e)); break; case 1: sb.append((char) (chars[i] ^ 0x5853dad0)); break; case 2: sb.append((char) (chars[i] ^ 0x1c1198c3)); break; default: sb.append((char) ~chars[i]); break; } } return sb.toString(); }
        });
    }
}
