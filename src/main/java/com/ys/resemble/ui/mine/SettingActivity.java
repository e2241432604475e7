/*
 * Shows the cache size from CacheSizeUtil and the stored auto update state on start, then answers
 * view-model events. It clears the cache and re-reads its size, stores the wi-fi only and auto
 * update switches in AppConfig as 1 or 0, shows the version in an about dialog, opens feedback,
 * and signs out.
 */
package com.ys.resemble.ui.mine;

import android.app.AlertDialog;
import android.os.Bundle;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.BaseActivity;
import com.ys.resemble.databinding.ActivitySettingBinding;
import com.ys.resemble.ui.mine.feedback.FeedbackActivity;

import app.codec.hexxor.ApiClient;
import app.common.core.util.AppConfig;
import app.player.core.util.CacheSizeUtil;
import app.video.core.event.LogoutEvent;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.bus.RxBus;

// Settings: the cache and its clearing, wi-fi only and auto update, about, feedback, the two agreements, and signing out.
public class SettingActivity extends BaseActivity<ActivitySettingBinding, SettingViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public SettingViewModel initViewModel() {
        return new SettingViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.cacheSizeText.set(CacheSizeUtil.getUsedSize(this));
        // Any stored value above zero counts as on; the events below only ever store 1 or 0.
        binding.autoUpdate.setChecked(AppConfig.getAutoUpdateState() > 0);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.clearCacheEvent.observe(this, v -> {
            CacheSizeUtil.clearCache(this);
            // Re-read after clearing, so the text shows what is really left rather than an assumed
            // zero.
            viewModel.cacheSizeText.set(CacheSizeUtil.getUsedSize(this));
        });
        viewModel.wifiSwitchEvent.observe(this, on -> {
            AppConfig.setWifiOnlyState(on ? 1 : 0);
            // The wi-fi choice is also mirrored into wifiOnlyEnabled, while auto update goes to
            // AppConfig only.
            viewModel.wifiOnlyEnabled.set(on);
        });
        viewModel.autoUpdateEvent.observe(this, on -> AppConfig.setAutoUpdateState(on ? 1 : 0));
        viewModel.aboutEvent.observe(this, v -> new AlertDialog.Builder(this).setTitle(R.string.app_name)
                .setMessage(viewModel.versionText.get()).setPositiveButton(android.R.string.ok, null).show());
        viewModel.feedbackEvent.observe(this, v -> startActivity(FeedbackActivity.class));
        viewModel.logoutEvent.observe(this, v -> {
            // The stored id, token, login type, nickname and avatar are all reset before the
            // LogoutEvent is posted, so anything reacting to the event already reads the cleared
            // values.
            AppConfig.setUserId(0);
            AppConfig.setToken("");
            AppConfig.setLoginType(0);
            AppConfig.setNickname("");
            AppConfig.setHeadImg("");
            RxBus.getDefault().post(new LogoutEvent());
            finish();
        });
    }
}
