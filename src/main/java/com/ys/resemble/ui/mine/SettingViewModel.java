/*
 * Backs a settings screen by setting the toolbar title, a version label and the Wi-Fi-only switch
 * state from stored config, then turning each bound UI command into a one-shot event or a move to
 * the agreement screen. Each command is a thin lambda that delegates to a private handler.
 * Clear-cache, about, feedback and logout fire events with no payload. The Wi-Fi and auto-update
 * switches post a Boolean so the observing view learns which side was chosen and does the actual
 * work.
 */
package com.ys.resemble.ui.mine;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import app.common.core.util.AppConfig;
import app.common.base.util.VersionUtils;

import com.ys.resemble.data.AppRepository;
import com.ys.resemble.ui.toolbar.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class SettingViewModel extends ToolbarViewModel<AppRepository> {

    public ObservableField<String> versionText = new ObservableField<>();
    public SingleLiveEvent<Void> clearCacheEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> logoutEvent = new SingleLiveEvent<>();
    public ObservableField<String> cacheSizeText = new ObservableField<>();
    public SingleLiveEvent<Void> aboutEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> feedbackEvent = new SingleLiveEvent<>();
    /**
     * Starts false so bindings have a value before the constructor reads the stored state.
     */
    public ObservableField<Boolean> wifiOnlyEnabled = new ObservableField<>(false);
    public SingleLiveEvent<Boolean> wifiSwitchEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> autoUpdateEvent = new SingleLiveEvent<>();

    //清除缓存
    public BindingCommand clearCacheCommand = new BindingCommand<>(() -> {
        onClearCache();
    });
    //关于我们
    public BindingCommand aboutCommand = new BindingCommand<>(() -> {
        onAbout();
    });
    //意见反馈
    public BindingCommand feedbackCommand = new BindingCommand<>(() -> {
        onFeedback();
    });
    //退出登陆
    public BindingCommand logoutCommand = new BindingCommand<>(() -> {
        onLogout();
    });
    //隐私政策
    public BindingCommand privacyPolicyCommand = new BindingCommand<>(() -> {
        openPrivacyPolicy();
    });
    //用户协议
    public BindingCommand userAgreementCommand = new BindingCommand<>(() -> {
        openUserAgreement();
    });
    public BindingCommand wifiOffCommand = new BindingCommand<>(() -> {
        onWifiOff();
    });
    public BindingCommand wifiOnCommand = new BindingCommand<>(() -> {
        onWifiOn();
    });
    public BindingCommand autoUpdateOffCommand = new BindingCommand<>(() -> {
        onAutoUpdateOff();
    });
    public BindingCommand autoUpdateOnCommand = new BindingCommand<>(() -> {
        onAutoUpdateOn();
    });

    public SettingViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);

        title.set(decode("").intern());
        versionText.set(decode("").intern() + VersionUtils.getVersionName(application));

        // Any positive stored state counts as enabled, while zero or a negative value leaves the
        // switch off; for example 1 gives true and 0 gives false.
        if (AppConfig.getWifiOnlyState() > 0) {
            wifiOnlyEnabled.set(true);
        } else {
            wifiOnlyEnabled.set(false);
        }

    }

    private void onWifiOn() {
        // postValue hands the value to the main thread, so this may run off it; observers get true
        // here and false from onWifiOff.
        wifiSwitchEvent.postValue(true);
    }

    private void onAutoUpdateOff() {
        // Paired with onAutoUpdateOn, which posts true on the same event, so one observer handles
        // both switch positions.
        autoUpdateEvent.postValue(false);

    }

    private void onAutoUpdateOn() {
        autoUpdateEvent.postValue(true);
    }

    private void onClearCache() {
        // call() fires the event with no payload, and SingleLiveEvent is meant to reach an
        // observer once rather than replay to a re-subscribing view.
        clearCacheEvent.call();
    }

    private void onAbout() {
        aboutEvent.call();
    }

    private void onFeedback() {
        feedbackEvent.call();
    }

    private void onLogout() {
        logoutEvent.call();
    }

    private void openPrivacyPolicy() {
        Bundle bundle = new Bundle();
        // Both agreement commands open the same activity under the same key, and only the int
        // differs: 2 here, 1 in openUserAgreement.
        bundle.putInt(decode("").intern(), 2);
        startActivity(AgreementActivity.class, bundle);
    }

    private void openUserAgreement() {
        Bundle bundle = new Bundle();
        bundle.putInt(decode("").intern(), 1);
        startActivity(AgreementActivity.class, bundle);
    }

    private void onWifiOff() {
        wifiSwitchEvent.postValue(false);
    }

    // 解码混淆字符串
    private static String decode(String s) {
        // Maps each character by its position modulo 4. Positions 0, 1 and 2 are XORed with fixed
        // constants and narrowed to a 16-bit char, and position 3 is bitwise inverted. For
        // example, index 5 uses the second constant and index 7 the inversion. The output has the
        // same length as the input.
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    {
                        builder.append((char) (cs[i] ^ 0x2c3a3));
                        break;
                    }
                case 1:
                    {
                        builder.append((char) (cs[i] ^ 0x56c99f67));
                        break;
                    }
                case 2:
                    {
                        builder.append((char) (cs[i] ^ 0xdf0fd9ee));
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
