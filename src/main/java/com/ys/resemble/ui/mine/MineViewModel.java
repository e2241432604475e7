/*
 * Backs the profile screen through observable fields and commands that data binding reads and
 * triggers, and fills user and app state from two network calls. The constructor wires each
 * command to a navigation method and seeds the login fields from AppConfig, firing
 * loginSuccessEvent when a login state is already stored. initDevice sends the device parameters,
 * saves any returned user identity and system configuration into AppConfig, and then calls
 * loadMineUserInfo, so the profile request runs after that identity is stored. loadMineUserInfo
 * rebuilds the invite and VIP texts and writes VIP, update, sex and birthday state back to
 * AppConfig. Text constants pass through per-position XOR helpers before use.
 */
package com.ys.resemble.ui.mine;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import app.common.core.util.RetryWhenHandler;
import app.video.core.util.AdReporter;
import app.account.AccountUtils;
import app.kit.core.util.ApiConfigStore;
import app.common.core.util.AppConfig;

import com.ys.resemble.app.AppApplication;
import com.ys.resemble.data.AppRepository;
import com.ys.resemble.data.local.VideoLookHistoryDao;
import com.ys.resemble.entity.ApiconfEntry;
import com.ys.resemble.entity.MineUserInfo;
import com.ys.resemble.entity.UserDeviceEntity;
import com.ys.resemble.ui.login.LoginActivity;
import com.ys.resemble.ui.mine.collection.CollectionListActivity;
import com.ys.resemble.ui.mine.feedback.FeedbackActivity;
import com.ys.resemble.ui.mine.share.ExtensionShareActivity;
import com.ys.resemble.ui.mine.share.ShareActivity;
import com.ys.resemble.ui.mine.upload.MyUploadVideoActivity;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import app.ui.toast.TimeUtils;
import app.ui.toast.StringUtils;
import app.codec.hexxor.ApiClient;
import app.codec3.RxTransformers;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class MineViewModel extends BaseViewModel<AppRepository> {

    //封装一个ObservableField
    public ObservableField<Boolean> loggedIn = new ObservableField<>(false);         //是否登录
    public ObservableField<String> userName = new ObservableField<>();              //用户名称user
    public ObservableField<String> userIdText = new ObservableField<>();              //用户ID
    public ObservableField<Boolean> vipFlag = new ObservableField<>(false);

    public ObservableField<Boolean> updateFlag = new ObservableField<>(false);
    /**
     * Holds its initial text only until a successful loadMineUserInfo response replaces it with
     * the invited count wrapped in fixed text.
     */
    public ObservableField<String> invitedCountText = new ObservableField<>(decodeStringA("").intern());         //当前用户邀请的好友数量提示语
    /**
     * Rewritten by loadMineUserInfo: a fixed text when is_vip is 0, otherwise a fixed prefix plus
     * the formatted expiry date.
     */
    public ObservableField<String> vipValidityText = new ObservableField<>(decodeStringA("").intern());   //用户VIP有效期文案
    public ObservableField<String> defaultText = new ObservableField<>(decodeStringA("").intern());

    /**
     * Called with no payload, and in the shown code only from the constructor when AppConfig
     * reports a login.
     */
    public SingleLiveEvent<Void> loginSuccessEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> logoutEvent = new SingleLiveEvent<>();

    public BindingCommand downloadCommand;              //下载缓存
    public BindingCommand uploadCommand;                //上传作品
    public BindingCommand extensionShareCommand;        //推广分享
    public BindingCommand feedbackCommand;              //问题反馈
    public BindingCommand historyCommand;               //历史浏览
    public BindingCommand collectionCommand;            //我的收藏
    public BindingCommand shareCommand;                 //分享
    public BindingCommand settingCommand;               //设置
    public BindingCommand loginCommand;                 //点击登录
    public BindingCommand copyIdCommand;                //复制ID
    public BindingCommand editCommand;      //编辑

    /**
     * Commands are built before the login check, so every binding has a handler whichever branch
     * runs below.
     */
    public MineViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
        downloadCommand = new BindingCommand(this::openDownload);
        uploadCommand = new BindingCommand(this::openUpload);
        extensionShareCommand = new BindingCommand(this::openExtensionShare);
        feedbackCommand = new BindingCommand(this::openFeedback);
        historyCommand = new BindingCommand(this::openHistory);
        collectionCommand = new BindingCommand(this::openCollection);
        shareCommand = new BindingCommand(this::openShare);
        settingCommand = new BindingCommand(this::openSetting);
        loginCommand = new BindingCommand(this::openLogin);
        // Concatenation with an empty string turns the account id into text, so a numeric id such
        // as 1024 is copied as "1024".
        copyIdCommand = new BindingCommand(() -> AccountUtils.copyText( "" + AppConfig.getAccountId()));
        editCommand = new BindingCommand(this::openEditMine);

        // Any positive login state counts as logged in; zero or a negative value leaves only
        // loggedIn set to false and the name and id fields empty.
        if (AppConfig.getLoginState() > 0) {
            loggedIn.set(true);      //已登录
            userName.set(AppConfig.getUserName()); //用户名
            // Shows the account id after a fixed prefix, so id 1024 is displayed as that prefix
            // followed by 1024.
            userIdText.set(decodeStringA("").intern() + AppConfig.getAccountId());
            loginSuccessEvent.call();
        } else {
            loggedIn.set(false);           //未登录
        }
    }

    /**
     * 跳转下载缓存页
     */
    private void openDownload() {
        startActivity(DownloadActivity.class);
    }

    /**
     * 跳转上传作品页
     */
    private void openUpload() {
        // Uploads need an account, so a missing login sends the user to the login page instead of
        // the upload list.
        if (AppConfig.getLoginState() > 0) {
            startActivity(MyUploadVideoActivity.class);
        } else {
            startActivity(LoginActivity.class);
        }
    }

    /**
     * 编辑
     */
    private void openEditMine() {
        startActivity(EditMineActivity.class);
    }

    /**
     * 跳转推广分享页
     */
    private void openExtensionShare() {
        startActivity(ExtensionShareActivity.class);
    }

    /**
     * 跳转问题反馈页
     */
    private void openFeedback() {
        Bundle bundle=new Bundle();
        // The feedback page receives the int 2 under a fixed key; this method sends no other
        // extras.
        bundle.putInt(decodeStringA("").intern(),2);
        startActivity(FeedbackActivity.class,bundle);
    }

    /**
     * 跳转浏览记录
     */
    private void openHistory() {
        startActivity(HistoryActivity.class);
    }

    /**
     * 跳转我的收藏
     */
    private void openCollection() {
        // Same login gate as openUpload: without a positive login state the collection page is
        // replaced by the login page.
        if (AppConfig.getLoginState() > 0) {
            startActivity(CollectionListActivity.class);
        } else {
            startActivity(LoginActivity.class);
        }
    }

    /**
     * 跳转分享页
     */
    private void openShare() {
        startActivity(ShareActivity.class);
    }

    /**
     * 设置页面
     */
    private void openSetting() {
        startActivity(SettingActivity.class);

    }

    /**
     * 跳转登录页
     */
    private void openLogin() {
        startActivity(LoginActivity.class);
    }

    /**
     * Fetches the profile through the repository and, on an OK response with a result, refreshes
     * the invite and VIP texts and AppConfig; any other outcome leaves fields and stored state
     * unchanged.
     */
    public void loadMineUserInfo() {

        // The profile request carries no parameters; an empty map is sent.
        HashMap params = new HashMap<>();


        // Retries follow RetryWhenHandler, then applySchedulers and handleErrors are composed in
        // that order before subscribing.
        model.getMineUserInfo(params).retryWhen(new RetryWhenHandler())
                .compose(RxTransformers::applySchedulers).compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<MineUserInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable ties this request to the view model's
                        // subscription handling in BaseViewModel.
                        MineViewModel.this.addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<MineUserInfo> userDeviceEntityBaseResponse) {
                        // Both checks must pass; a non-OK response or a null result updates
                        // nothing.
                        if (userDeviceEntityBaseResponse.isOk()) {
                            if (userDeviceEntityBaseResponse.getResult() != null) {

                                // The invited count is placed between two fixed texts, so a count
                                // of 3 becomes prefix, 3, suffix.
                                invitedCountText.set(decodeStringC("").intern() + userDeviceEntityBaseResponse.getResult().getInvited_count() + decodeStringC("").intern());

                                // Only 0 selects the plain text; every other value, including
                                // values other than 1, shows the expiry date.
                                if (userDeviceEntityBaseResponse.getResult().getIs_vip() == 0) {

                                    vipValidityText.set(decodeStringC("").intern());
                                } else {
                                    // Vip_validity is multiplied by 1000L so the product is a
                                    // long: 1700000000 becomes 1700000000000 ms, which an int
                                    // product would overflow.
                                    vipValidityText.set(decodeStringC("").intern() + TimeUtils.formatDate(userDeviceEntityBaseResponse.getResult().getVip_validity() * 1000L));//时间戳（秒）转时间
                                }

                                // Only exactly 1 stores VIP as true; a value such as 2 shows the
                                // date text above yet stores false.
                                if(userDeviceEntityBaseResponse.getResult().getIs_vip()==1){
                                    AppConfig.setVip(true);
                                }else {
                                    AppConfig.setVip(false);
                                }

                                // The raw is_update value is saved whatever it is, and the block
                                // below reads it again to decide whether profile details are
                                // copied.
                                AppConfig.setUpdateState(userDeviceEntityBaseResponse.getResult().getIs_update());

                                // Sex and birthday are copied to AppConfig only when is_update is
                                // 1; sex 0 and 1 map to two fixed labels and any other value to an
                                // empty string.
                                if (userDeviceEntityBaseResponse.getResult().getIs_update() == 1) {
                                    //性别
                                    String sex = userDeviceEntityBaseResponse.getResult().getSex() == 0 ? decodeStringC("").intern() :
                                            userDeviceEntityBaseResponse.getResult().getSex() == 1 ? decodeStringC("").intern() : "";
                                    AppConfig.setSex(sex);
                                    AppConfig.setBirthday(userDeviceEntityBaseResponse.getResult().getBirthday());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                     // A failed profile load only dismisses the dialog; texts and AppConfig keep
                     // their previous values.
                     MineViewModel.this.dismissDialog();
                    }

                    // 还原加密的字符串常量
                    private String decodeStringC(String source) {
                        // Each char is transformed according to its position modulo 4, so output
                        // length equals input length and an empty input gives an empty result.
                        StringBuilder builder = new StringBuilder();
                        char[] chars = source.toCharArray();
                        for (int index = 0; index < chars.length; index++) {
                            // Positions 0 to 2 XOR with a constant and cast to char, so only the
                            // low 16 bits of each constant take effect; position 3 is the bitwise
                            // complement.
                            switch (index % 4) {
                                case 0:
                                    builder.append((char) (chars[index] ^ 0x46db6));
                                    break;
                                case 1:
                                    builder.append((char) (chars[index] ^ 0x588c1ea6));
                                    break;
                                case 2:
                                    builder.append((char) (chars[index] ^ 0xea7307be));
                                    break;
                                default:
                                    builder.append((char) ~chars[index]);
                                    break;
                            }
                        }
                        return builder.toString();
                    }
                });
    }

    /**
     * 刷新设备接口
     */
    public void initDevice(String value) {

        // Sends the given value and an app type to the device endpoint; the response drives user
        // identity, cached API config, base URL, ad settings and the follow-up profile load.
        Map params = new HashMap<>();
        params.put(decodeStringA("").intern(), value);
        // AccountUtils.isPhone picks between two fixed app-type texts, which are sent under a
        // second key.
        String appType = AccountUtils.isPhone() ? decodeStringA("").intern() : decodeStringA("").intern();
        params.put(decodeStringA("").intern(), appType);

        // Unlike loadMineUserInfo, this request goes through ApiClient.getService() directly
        // rather than through the repository.
        ApiClient.getService().getInitUserDevice(params).retryWhen(new RetryWhenHandler())
                .compose(RxTransformers::applySchedulers).compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<UserDeviceEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserDeviceEntity> userDeviceEntityBaseResponse) {
                        if (userDeviceEntityBaseResponse.isOk()) {
                            if (userDeviceEntityBaseResponse.getResult() != null) {
                                // Checked before setUserId below, so it reads the previously
                                // stored id; watch history is cleared only when that id was 0.
                                if (AppConfig.getUserId() == 0) {
                                    VideoLookHistoryDao.getInstance().clearHistory();
                                }

                                if (userDeviceEntityBaseResponse.getResult().getUser_info() != null) {

                                    // Identity fields are saved only when user_info is present,
                                    // and before loadMineUserInfo runs further down.
                                    AppConfig.setUserId(userDeviceEntityBaseResponse.getResult().getUser_info().getUser_id());
                                    AppConfig.setToken(userDeviceEntityBaseResponse.getResult().getUser_info().getToken());
                                    AppConfig.setLoginType(userDeviceEntityBaseResponse.getResult().getUser_info().getLogin_type());

                                    //创建账号时间如果为空，填入设备接口返回的账号创建时间
                                    if (StringUtils.isEmpty(AppConfig.getCreateTime())
                                            && !StringUtils.isEmpty(userDeviceEntityBaseResponse.getResult().getUser_info().getCreate_time())) {

                                        // Runs only when no local create time exists and the
                                        // server sent one, so a stored create time is never
                                        // overwritten.
                                        try {
                                            AppConfig.setCreateTime(userDeviceEntityBaseResponse.getResult().getUser_info().getCreate_time());

                                            // 24*60*60*1000L is one day in ms (86,400,000); an
                                            // account created two days ago gives 172,800,000,
                                            // which exceeds it and sets type 1, otherwise 0.
                                            if (System.currentTimeMillis() - TimeUtils.parseTime(userDeviceEntityBaseResponse.getResult().getUser_info().getCreate_time()) > 24 * 60 * 60 * 1000L) {
                                                AppConfig.setOldUserType(1);
                                            } else {
                                                AppConfig.setOldUserType( 0);
                                            }

                                        } catch (ParseException e) {
                                            // A create time that TimeUtils.parseTime cannot parse
                                            // is printed here after the create time itself has
                                            // already been stored, and the old-user type is left
                                            // unset.
                                            e.printStackTrace();
                                        }
                                    }

                                    try {
                                        // Unlike the block above, this runs on every response and
                                        // only ever sets the flag to 1; a newer account leaves the
                                        // flag as it was.
                                        if (System.currentTimeMillis() - TimeUtils.parseTime(userDeviceEntityBaseResponse.getResult().getUser_info().getCreate_time()) > 24 * 60 * 60 * 1000L) {
                                            AppConfig.setOldUserFlag(1);
                                        }

                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }


                                }

                                // Runs on every OK response with a result, whether or not
                                // user_info or sys_conf were present.
                                loadMineUserInfo();

                                if (userDeviceEntityBaseResponse.getResult().getSys_conf() != null) {

                                    if (userDeviceEntityBaseResponse.getResult().getSys_conf() != null && userDeviceEntityBaseResponse.getResult().getSys_conf().getApi_conf() != null) {

                                        // The API list is kept both in the static AppApplication
                                        // field and persisted through ApiConfigStore under a fixed
                                        // key.
                                        AppApplication.apiList = userDeviceEntityBaseResponse.getResult().getSys_conf().getApi_conf();

                                        List<ApiconfEntry> apiList = userDeviceEntityBaseResponse.getResult().getSys_conf().getApi_conf();
                                        ApiConfigStore.save(BaseApplication.getInstance(),
                                                decodeStringB("").intern(), apiList);
                                    }

                                    //动态域名同步
                                    if (!StringUtils.isEmpty(userDeviceEntityBaseResponse.getResult().getSys_conf().getApi_url2())) {

                                        // Only a non-empty api_url2 that differs from the stored
                                        // URL updates AppConfig and the Retrofit global domain, so
                                        // later requests use the new host.
                                        if (!AppConfig.getApiUrl().equals(userDeviceEntityBaseResponse.getResult().getSys_conf().getApi_url2())) {

                                            AppConfig.setApiUrl(userDeviceEntityBaseResponse.getResult().getSys_conf().getApi_url2());
                                            //重新设置Retrofit全局域名
                                            RetrofitUrlManager.getInstance().setGlobalDomain(userDeviceEntityBaseResponse.getResult().getSys_conf().getApi_url2());
                                        }
                                    }

                                    // The remaining sys_conf values are copied every time sys_conf
                                    // is present, replacing earlier values even when the server
                                    // sends zero or empty ones, except for the guarded fields
                                    // below.
                                    AppConfig.setProjection( userDeviceEntityBaseResponse.getResult().getSys_conf().getIs_projection());

                                    AppConfig.setWebsite(userDeviceEntityBaseResponse.getResult().getSys_conf().getWebsite());
                                    AppConfig.setMaxViewNum(userDeviceEntityBaseResponse.getResult().getSys_conf().getMax_view_num());
                                    // Both ad times are scaled by 1000 before storing, so a server
                                    // value of 5 is stored as 5000.
                                    AppConfig.setAdViewTime(userDeviceEntityBaseResponse.getResult().getSys_conf().getAd_view_time()*1000);
                                    AppConfig.setShowAdTime(userDeviceEntityBaseResponse.getResult().getSys_conf().getShow_ad_time()*1000);
                                    AppConfig.setTodayViewAd(userDeviceEntityBaseResponse.getResult().getSys_conf().getToday_view_ad());
                                    AppConfig.setAdDownloadNum(userDeviceEntityBaseResponse.getResult().getSys_conf().getAd_download_num());
                                    if (!StringUtils.isEmpty(userDeviceEntityBaseResponse.getResult().getSys_conf().getHide_ad())) {
                                        // Hide_ad arrives as text; a non-empty value is parsed as
                                        // an int, and non-numeric text throws
                                        // NumberFormatException inside this callback.
                                        AppConfig.setHideAd(Integer.parseInt(userDeviceEntityBaseResponse.getResult().getSys_conf().getHide_ad()));
                                    }

                                    AppConfig.setFeedbackTags(userDeviceEntityBaseResponse.getResult().getSys_conf().getFeedback_tags());

                                    if (!StringUtils.isEmpty(userDeviceEntityBaseResponse.getResult().getSys_conf().getVod_feedback_tags())) {
                                        AppConfig.setVodFeedbackTags(userDeviceEntityBaseResponse.getResult().getSys_conf().getVod_feedback_tags());
                                    }

                                    // Only a positive open-screen ad time replaces the stored one;
                                    // zero or a negative value keeps the previous setting.
                                    if(userDeviceEntityBaseResponse.getResult().getSys_conf().getShow_open_screen_ad_time()>0){
                                        AppConfig.setShowOpenScreenAdTime(userDeviceEntityBaseResponse.getResult().getSys_conf().getShow_open_screen_ad_time());
                                    }
                                    // These two calls run only when sys_conf is present, after all
                                    // the ad settings above have been stored.
                                    AdReporter.init(1);
                                    AdReporter.preload(2);
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged under a fixed tag with a fixed prefix; no state
                        // or field changes on failure.
                        String msg = decodeStringB("").intern() + e.toString();
                        Log.i(decodeStringB("").intern(), msg);
                    }

                    // 还原加密的字符串常量
                    private String decodeStringB(String source) {
                        // Same per-position scheme as decodeStringC with its own three XOR
                        // constants; the fourth position of each group is complemented.
                        StringBuilder builder = new StringBuilder();
                        char[] chars = source.toCharArray();
                        for (int index = 0; index < chars.length; index++) {
                            switch (index % 4) {
                                case 0:
                                    builder.append((char) (chars[index] ^ 0x44853));
                                    break;
                                case 1:
                                    builder.append((char) (chars[index] ^ 0x587e1670));
                                    break;
                                case 2:
                                    builder.append((char) (chars[index] ^ 0xb725d3d8));
                                    break;
                                default:
                                    builder.append((char) ~chars[index]);
                                    break;
                            }
                        }
                        return builder.toString();
                    }

                });
    }//刷新设备接口 END

    // 还原加密的字符串常量
    private static String decodeStringA(String source) {
        // Static so field initialisers can call it before the constructor runs; the scheme matches
        // the inner helpers with different constants, and the caller interns each result.
        StringBuilder builder = new StringBuilder();
        char[] chars = source.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            switch (index % 4) {
                case 0:
                    // The int constant is narrowed by the char cast, so only its low 16 bits
                    // change the character.
                    builder.append((char) (chars[index] ^ 0x4f0a2));
                    break;
                case 1:
                    builder.append((char) (chars[index] ^ 0x59dfc2c5));
                    break;
                case 2:
                    builder.append((char) (chars[index] ^ 0xae603548));
                    break;
                default:
                    // Every fourth character is complemented rather than XORed, which flips all 16
                    // bits of the char.
                    builder.append((char) ~chars[index]);
                    break;
            }
        }
        return builder.toString();
    }
}
