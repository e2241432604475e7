/*
 * Backs a profile-editing screen: it loads the current user's profile into observable fields,
 * uploads a chosen avatar image, and submits edited values back through AppRepository. The view
 * binds to the ObservableFields and reacts to three SingleLiveEvents; the photo and sex commands
 * and the toolbar's right text only raise those events. uploadAvatar stores the server's file name
 * in headImageName, which saveUserInfo later sends, and the uploading flag blocks saving while an
 * upload is in flight. Each request runs through RxTransformers and hands its Disposable to the
 * base view model; a successful save updates AppConfig, posts UserInfoChangedEvent on RxBus and
 * closes the screen.
 */
package com.ys.resemble.ui.mine;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import app.codec.xorpad.UserInfoChangedEvent;
import app.codec3.RxTransformers;
import app.common.core.util.AppConfig;

import com.ys.resemble.data.AppRepository;
import com.ys.resemble.entity.MineUserInfo;
import com.ys.resemble.entity.UploadFileEntry;
import com.ys.resemble.ui.toolbar.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import app.ui.toast.StringUtils;
import app.ui.toast.ToastUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditMineViewModel extends ToolbarViewModel<AppRepository> {

    /**
     * Starts as "" rather than null so the isEmpty check in saveUserInfo sees an empty value
     * before loadUserInfo has run; afterwards it holds one of the three labels set there.
     */
    public ObservableField<String> sex = new ObservableField<>("");
    public ObservableField<String> nickname;
    public ObservableField<String> phone;
    public ObservableField<String> headImage;
    public ObservableField<String> intro;

    /**
     * Server-side file name of the last successful avatar upload; it stays empty until
     * uploadAvatar succeeds, and saveUserInfo sends it as is, so a save with no upload sends an
     * empty string.
     */
    public String headImageName = "";

    /**
     * True from the start of uploadAvatar until its success or error callback runs; while it is
     * set, saveUserInfo shows a toast and returns.
     */
    public boolean uploading = false;

    /**
     * One-shot signals with no payload for the view: open the photo picker, open the sex picker,
     * and request a submit.
     */
    public SingleLiveEvent<Void> photoEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> sexEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> submitEvent = new SingleLiveEvent<>();


    //更换头像
    public BindingCommand photoCommand = new BindingCommand<>(() -> {
        firePhotoEvent();
    });

    //性别选择
    public BindingCommand sexCommand = new BindingCommand<>(() -> {
        fireSexEvent();
    });

    /**
     * Creates the four profile fields with no value. It sets the toolbar title and right text from
     * decoded labels and makes the right text visible, so it can trigger onRightTextClick.
     */
    public EditMineViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
        nickname = new ObservableField<>();
        phone = new ObservableField<>();
        headImage = new ObservableField<>();
        intro = new ObservableField<>();
        title.set(decodeLabel("").intern());
        rightVisible.set(true);
        rightText.set(decodeLabel("").intern());
    }

    private void firePhotoEvent() {
        photoEvent.call();
    }

    private void fireSexEvent() {
        sexEvent.call();
    }

    /**
     * Only raises submitEvent; collecting the edited text and calling saveUserInfo is left to the
     * event's observer.
     */
    @Override
    public void onRightTextClick() {
        submitEvent.call();
    }



    /**
     * Checks run in this order: uploading flag, non-empty nickname, then the phone pattern if a
     * phone is given. Each failure toasts and returns before showDialog, so no dialog is left open
     * on a rejected save.
     */
    public void saveUserInfo(String nickname, String phone, String intro) {
        if (uploading) {
            ToastUtils.showCenter(decodeLabel("").intern());
            return;
        }
        // Maps the sex label to a code. A label equal to the first label gives 1. A label not
        // equal to the second label gives 2. An empty value, or one equal to the second label,
        // leaves 0. For example, sex "" sends 0.
        int sex = 0;
        if (!StringUtils.isEmpty(this.sex.get())) {
            if (this.sex.get().equals(decodeLabel("").intern())) {
                sex = 1;
            } else if (!this.sex.get().equals(decodeLabel("").intern())) {
                sex = 2;
            }
        }
        if (StringUtils.isEmpty(nickname)) {
            ToastUtils.showCenter(decodeLabel("").intern());
            return;
        }
        // An empty phone skips validation entirely. matchesPattern uses find, so the pattern
        // passes if any substring matches, unless the pattern itself is anchored.
        if (!StringUtils.isEmpty(phone)) {
            if (!matchesPattern(decodeLabel("").intern(), phone)) {
                ToastUtils.showCenter(decodeLabel("").intern());
                return;
            }
        }
        showDialog();

        // The map holds four entries: nickname, the numeric sex code, headImageName and intro. A
        // null or empty intro is sent as an empty string. The phone is validated above but is not
        // put in the map.
        Map<String, Object> params = new HashMap<>();
        params.put(decodeLabel("").intern(), nickname);
        params.put(decodeLabel("").intern(), sex);
        params.put(decodeLabel("").intern(), headImageName);
        params.put(decodeLabel("").intern(), StringUtils.isEmpty(intro) ? "" : intro);

        model.getMineEditUserInfo(params)
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<MineUserInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubmitDisposable(EditMineViewModel.this, d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<MineUserInfo> response) {
                        dismissDialog();
                        // A non-ok response only dismisses the dialog. On ok the server message is
                        // toasted. AppConfig, the RxBus post and finish() follow only when a
                        // result object is present, so an ok response without a result leaves the
                        // screen open.
                        if (response.isOk()) {
                            ToastUtils.showCenter(response.getMessage());
                            if (response.getResult() != null) {
                                // Only the head image and nickname are cached in AppConfig; the
                                // full result goes to RxBus subscribers inside
                                // UserInfoChangedEvent.
                                AppConfig.setHeadImg(response.getResult().getHead_img());
                                AppConfig.setNickname(response.getResult().getNickname());
                                me.goldze.mvvmhabit.bus.RxBus.getDefault().post(new UserInfoChangedEvent(response.getResult()));
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error that reaches this observer dismisses the dialog and shows
                        // one fixed decoded message.
                        dismissDialog();
                        ToastUtils.showCenter(decodeSubmitError("").intern());
                    }

                });

    }

    /**
     * Uploads imgFile as a multipart part whose media type and form field name come from decoded
     * labels, with the file's own name as filename. No dialog is shown. On an ok response with a
     * result, the returned file name replaces headImageName.
     */
    public void uploadAvatar(File imgFile) {
        // Set before the request is built, so a save attempted meanwhile is refused; both the
        // success and the error callback clear it.
        uploading = true;
        // 构建上传请求体
        RequestBody requestFile = RequestBody.create(MediaType.parse(decodeLabel("").intern()), imgFile);
        String name = imgFile.getName();
        MultipartBody.Part body = MultipartBody.Part.createFormData(decodeLabel("").intern(), name, requestFile);

        model.getUploadFile(body)
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<UploadFileEntry>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addUploadDisposable(EditMineViewModel.this, d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<UploadFileEntry> response) {
                        uploading = false;
                        if (response.isOk()) {
                            if (response.getResult() != null) {
                                headImageName = response.getResult().getFile_name();
                                ToastUtils.showCenter(decodeUploadSuccess("").intern());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed upload leaves headImageName at its previous value, so a later
                        // save sends the old name.
                        uploading = false;
                    }

                });

    }

    /**
     * Fetches the profile with an empty parameter map and copies the result into the observable
     * fields for the view.
     */
    public void loadUserInfo() {
        showDialog();
        HashMap<String, Object> hashMap = new HashMap<>();
        model.getMineUserInfo(hashMap)
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<MineUserInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addLoadDisposable(EditMineViewModel.this, d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<MineUserInfo> response) {
                        dismissDialog();
                        if (response.isOk()) {
                            if (response.getResult() != null) {
                                // Sex codes 1 and 0 each get their own label, and any other code
                                // gets the third.
                                if (response.getResult().getSex() == 1) {
                                    sex.set(decodeSexValue("").intern());
                                } else if (response.getResult().getSex() == 0) {
                                    sex.set(decodeSexValue("").intern());
                                } else {
                                    sex.set(decodeSexValue("").intern());
                                }

                                // Each text field is only overwritten when the server value is
                                // non-empty, so an empty server value keeps whatever the field
                                // held before.
                                if (!StringUtils.isEmpty(response.getResult().getNickname())) {
                                    nickname.set(response.getResult().getNickname());
                                }
                                if (!StringUtils.isEmpty(response.getResult().getPhone())) {
                                    phone.set(response.getResult().getPhone());
                                }
                                if (!StringUtils.isEmpty(response.getResult().getHead_img())) {
                                    headImage.set(response.getResult().getHead_img());
                                }
                                if (!StringUtils.isEmpty(response.getResult().getIntro())) {
                                    intro.set(response.getResult().getIntro());
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                });
    }

    /**
     * Compiles the pattern again on each call; find() returns true as soon as any part of input
     * matches.
     */
    public static boolean matchesPattern(String pattern, CharSequence input) {
        return Pattern.compile(pattern).matcher(input).find();
    }

    /**
     * The three add*Disposable helpers each pass the subscription to the base view model's
     * addSubscribe; they differ only in which request calls them.
     */
    public static void addSubmitDisposable(EditMineViewModel self, Disposable d) {
        self.addSubscribe(d);
    }

    public static void addUploadDisposable(EditMineViewModel self, Disposable d) {
        self.addSubscribe(d);
    }

    public static void addLoadDisposable(EditMineViewModel self, Disposable d) {
        self.addSubscribe(d);
    }

    // 按位异或解码字符串
    private static String decodeLabel(String value) {
        StringBuilder result = new StringBuilder();
        char[] chars = value.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            switch (index % 4) {
                case 0:
                    result.append((char) (chars[index] ^ 0x2b2d8));
                    break;
                case 1:
                    result.append((char) (chars[index] ^ 0x56bde809));
                    break;
                case 2:
                    result.append((char) (chars[index] ^ 0xadbe83be));
                    break;
                default:
                    result.append((char) (~chars[index]));
                    break;
            }
        }
        return result.toString();
    }

    /**
     * Uses the same scheme as decodeLabel with its own three keys; loadUserInfo uses it for the
     * sex labels.
     */
    private static String decodeSexValue(String value) {
        StringBuilder result = new StringBuilder();
        char[] chars = value.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            switch (index % 4) {
                case 0:
                    result.append((char) (chars[index] ^ 0x59722));
                    break;
                case 1:
                    result.append((char) (chars[index] ^ 0x5a196f39));
                    break;
                case 2:
                    result.append((char) (chars[index] ^ 0xd556131e));
                    break;
                default:
                    result.append((char) (~chars[index]));
                    break;
            }
        }
        return result.toString();
    }

    /**
     * Uses the same scheme with separate keys; it supplies the message shown when a save fails.
     */
    private static String decodeSubmitError(String value) {
        StringBuilder result = new StringBuilder();
        char[] chars = value.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            switch (index % 4) {
                case 0:
                    result.append((char) (chars[index] ^ 0x3fd56));
                    break;
                case 1:
                    result.append((char) (chars[index] ^ 0x58625463));
                    break;
                case 2:
                    result.append((char) (chars[index] ^ 0x50a74f96));
                    break;
                default:
                    result.append((char) (~chars[index]));
                    break;
            }
        }
        return result.toString();
    }

    /**
     * Uses the same scheme with separate keys; it supplies the toast shown after a successful
     * avatar upload.
     */
    private static String decodeUploadSuccess(String value) {
        StringBuilder result = new StringBuilder();
        char[] chars = value.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            switch (index % 4) {
                case 0:
                    result.append((char) (chars[index] ^ 0x38e9b));
                    break;
                case 1:
                    result.append((char) (chars[index] ^ 0x5838eac3));
                    break;
                case 2:
                    result.append((char) (chars[index] ^ 0xdad90399));
                    break;
                default:
                    result.append((char) (~chars[index]));
                    break;
            }
        }
        return result.toString();
    }
}
