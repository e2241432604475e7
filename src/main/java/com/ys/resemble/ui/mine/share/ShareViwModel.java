/*
 * Holds the share screen's data and actions. requestShareInfo fetches device settings; when they
 * include a share picture URL, it stores that URL, fills shareContent, shareQrcodeUrl and
 * sharePicUrl, and fires downloadPicEvent so ShareActivity loads the bitmap. Layout-bound commands
 * then copy the text, open ShareScanActivity with the QR code URL, or raise the save, timeline and
 * session events that ShareActivity turns into bitmap actions. The three text fields stay null
 * until a successful reply.
 */
package com.ys.resemble.ui.mine.share;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import app.codec3.RxTransformers;
import app.account.AccountUtils;
import app.common.core.util.AppConfig;


import com.ys.resemble.data.AppRepository;
import com.ys.resemble.entity.UserDeviceEntity;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import app.ui.toast.StringUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;

public class ShareViwModel extends BaseViewModel<AppRepository> {

    /**
     * Carries sharePicUrl to ShareActivity's save handler, which acts on its loaded bitmap
     * instead.
     */
    public SingleLiveEvent<String> sharePicUrlEvent = new SingleLiveEvent<>();
    /**
     * Fired once per successful settings reply; ShareActivity then loads the picture on a worker
     * thread.
     */
    public SingleLiveEvent<String> downloadPicEvent = new SingleLiveEvent<>();
    /**
     * These carry no payload and are raised with call(). The activity shares through code 2 for
     * the timeline and code 1 for the session.
     */
    public SingleLiveEvent<Void> shareTimelineEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> shareSessionEvent = new SingleLiveEvent<>();
    //分享内容
    public String shareContent;
    //分享二维码下载地址 扫一扫
    public String shareQrcodeUrl;
    //分享图片
    public String sharePicUrl;

    public ShareViwModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }

    public BindingCommand closeCommand = new BindingCommand<>(() -> {
        close();
    });

    public BindingCommand copyContentCommand = new BindingCommand<>(() -> {
        copyContent();
    });

    public BindingCommand scanCommand = new BindingCommand<>(() -> {
        openScanActivity();
    });

    public BindingCommand saveImageCommand = new BindingCommand<>(() -> {
        requestSaveImage();
    });

    public BindingCommand timelineCommand = new BindingCommand<>(() -> {
        requestShareTimeline();
    });

    public BindingCommand sessionCommand = new BindingCommand<>(() -> {
        requestShareSession();
    });

    private void close() {
        finish();
    }

    private void copyContent() {
        // String concatenation turns a null shareContent into the text "null" rather than passing
        // null to copyText.
        AccountUtils.copyText("" + shareContent);
    }

    private void openScanActivity() {
        Bundle bundle = new Bundle();
        // A null or empty QR code URL, as before any reply arrives, falls back to AppConfig's
        // default share URL.
        if (StringUtils.isEmpty(shareQrcodeUrl)) {
            bundle.putString(decodeString("").intern(), AppConfig.getDefaultShareUrl());
        } else {
            bundle.putString(decodeString("").intern(), shareQrcodeUrl);
        }
        startActivity(ShareScanActivity.class, bundle);
    }

    private void requestSaveImage() {
        sharePicUrlEvent.setValue(sharePicUrl);
    }

    private void requestShareTimeline() {
        shareTimelineEvent.call();
    }

    private void requestShareSession() {
        shareSessionEvent.call();
    }

    public void requestShareInfo() {
        // The request is sent with an empty parameter map, and errors pass through handleErrors
        // before applySchedulers is applied.
        HashMap params = new HashMap<>();
        model.getInitUserDevice(params)
                .compose(RxTransformers::handleErrors)
                .compose(RxTransformers::applySchedulers)
                .subscribe(new SingleObserver<BaseResponse<UserDeviceEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserDeviceEntity> baseResponse) {
                        // A failed reply changes nothing, so the fields keep their earlier values
                        // or stay null.
                        if (!baseResponse.isOk()) {
                            return;
                        }
                        // Without a share picture URL the whole reply is dropped, even if content
                        // or a QR code URL is present.
                        if (baseResponse.getResult() == null || baseResponse.getResult().getSys_conf() == null
                                || StringUtils.isEmpty(baseResponse.getResult().getSys_conf().getShare_pic_url())) {
                            return;
                        }
                        // The picture URL is stored in AppConfig before the fields are set, so it
                        // is saved whether or not anything observes the event.
                        AppConfig.saveSharePicUrl(baseResponse.getResult().getSys_conf().getShare_pic_url());
                        shareContent = baseResponse.getResult().getSys_conf().getShare_content();
                        shareQrcodeUrl = baseResponse.getResult().getSys_conf().getShare_qrcode_url();
                        sharePicUrl = baseResponse.getResult().getSys_conf().getShare_pic_url();
                        // Fired last, after the fields are set, so ShareActivity starts loading
                        // with the final URL.
                        downloadPicEvent.setValue(sharePicUrl);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors are only logged, as a decoded prefix plus the throwable's text.
                        // The screen gets no event, so shareBitmap stays null and the share
                        // actions show toasts.
                        String msg = decodeErrorString("").intern() + throwable.toString();
                        Log.i(decodeErrorString("").intern(), msg);
                    }

                    // Same four-position XOR and NOT scheme, with constants of its own.
                    private String decodeErrorString(String str) {
                        StringBuilder sb = new StringBuilder();
                        char[] ca = str.toCharArray();
                        for(int i=0;i<ca.length;i++)
                            switch(i%4) {
                                case 0: sb.append((char)(ca[i]^0x48093));break;
                                case 1: sb.append((char)(ca[i]^0x588e5d46));break;
                                case 2: sb.append((char)(ca[i]^0xed94ea1f));break;
                                default:sb.append((char)~ca[i]);break;
                            }
                        return sb.toString();
                    }
                });
    }

    /**
     * Decodes the bundle key used in openScanActivity. Each char is XORed with one of three
     * constants or inverted, chosen by its position mod 4.
     */
    private static String decodeString(String str) {
        StringBuilder sb = new StringBuilder();
        char[] ca = str.toCharArray();
        for(int i=0;i<ca.length;i++)
            switch(i%4) {
                case 0: sb.append((char)(ca[i]^0x387a4));break;
                case 1: sb.append((char)(ca[i]^0x583809c2));break;
                case 2: sb.append((char)(ca[i]^0xd95d80bf));break;
                default:sb.append((char)~ca[i]);break;
            }
        return sb.toString();
    }
}
