/*
 * Signs the device's user in with one request. The login button asks the content server for its
 * user-device record with an empty parameter map. A good answer is stored in AppConfig and
 * announced with LoginSuccessEvent before the screen closes. A refused or empty answer shows the
 * server's message, and a failed request a fixed one. The request's Disposable is kept so
 * onDestroy can drop an answer that comes too late.
 */
package com.ys.resemble.ui.login;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.UserDeviceEntity;
import com.ys.resemble.entity.UserInfoEntry;

import java.util.HashMap;

import app.codec.hexxor.ApiClient;
import app.codec3.RxTransformers;
import app.common.core.util.AppConfig;
import app.ui.toast.ToastUtils;
import app.video.core.event.LoginSuccessEvent;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.http.BaseResponse;

// Signing in. The sign-in service is not rebuilt: signing in registers this device's user with the
// content server, which records it, keeps the account it answers and tells the screens that listen.
public class LoginActivity extends AppCompatActivity {
    /**
     * Set when the request subscribes and disposed in onDestroy.
     */
    private Disposable request;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.login).setOnClickListener(v -> login());
    }

    private void login() {
        // An empty map is the whole request body. Answers go through the shared scheduler and
        // error transformers.
        ApiClient.getService().getInitUserDevice(new HashMap<>())
                .compose(RxTransformers::applySchedulers).compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<UserDeviceEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        request = d;
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserDeviceEntity> response) {
                        // Not ok, no result or no user all count as failure and show the server's
                        // message; the screen stays open.
                        if (!response.isOk() || response.getResult() == null || response.getResult().getUser_info() == null) {
                            ToastUtils.showCenter(response.getMessage());
                            return;
                        }
                        UserInfoEntry user = response.getResult().getUser_info();
                        // All five values are stored before the event below, so listeners already
                        // read the new account.
                        AppConfig.setUserId(user.getUser_id());
                        AppConfig.setToken(user.getToken());
                        AppConfig.setLoginType(user.getLogin_type());
                        AppConfig.setNickname(user.getNickname());
                        AppConfig.setHeadImg(user.getHead_img());
                        RxBus.getDefault().post(new LoginSuccessEvent());
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request that failed outright shows a fixed message, not the server's.
                        ToastUtils.showCenter(getString(R.string.mine_login_failed));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a late answer from storing values, posting the event or finishing a
        // destroyed screen.
        if (request != null) {
            request.dispose();
        }
    }
}
