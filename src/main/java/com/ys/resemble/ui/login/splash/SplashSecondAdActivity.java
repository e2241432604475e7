/*
 * Shows a third-party splash ad that arrives through the intent, then leaves for the next screen.
 * initData reads the ad entry and the "flag" extra and builds the ad view. It loads the ad at
 * once, or after a storage permission request. The ad callback sets adReady and adDone. A
 * 3.5-second timer started from initData exits if no ad became ready, and navigateIfAdDone exits
 * once the ad was closed or clicked while the page is in the foreground. With the flag set the
 * page just finishes; otherwise navigateToNextScreen picks the main or sex-selection screen.
 */
package com.ys.resemble.ui.login.splash;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.codec.hexxor.ApiClient;
import app.module.ads.common.AdReporter;
import app.common.core.util.AppConfig;

import com.moqi.sdk.callback.SplashAdCallBack;
import com.moqi.sdk.manager.splash.MQSplashAdView;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.BaseActivity;
import com.ys.resemble.data.local.AdNumShowDao;
import com.ys.resemble.databinding.ActivitySecondAdSplashBinding;
import com.ys.resemble.entity.AdInfoDetailEntry;
import com.ys.resemble.ui.MainActivity;
import com.ys.resemble.ui.login.SelectorSexActivity;
import com.ys.resemble.ui.mine.MineViewModel;

import lib.mvvm.core.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

public class SplashSecondAdActivity extends BaseActivity<ActivitySecondAdSplashBinding, SplashSecondAdViewModel> {
    public String TAG = "test";
    public FrameLayout adContainer;
    public MQSplashAdView splashAdView;
    public View skipView;
    public String sdkAdId;
    public int adId;
    /**
     * Read from the "flag" extra; when true, every exit path calls finish instead of opening the
     * next screen.
     */
    public boolean flagExtra;
    public static final String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Filled in initData with each entry of storagePermissions not yet granted; if non-empty, the
     * ad load waits for the permission result.
     */
    public List<String> missingPermissions = new ArrayList<>();
    /**
     * 页面是否处于前台
     */
    public boolean resumed = false;
    /**
     * 广告是否已被点击或关闭
     */
    public boolean adDone = false;
    public AdInfoDetailEntry adInfo = new AdInfoDetailEntry();//广告id 和 sdk广告id

    /**
     * Carries the one-shot fallback posted by postLoad; onDestroy clears its callbacks and then
     * drops it.
     */
    public Handler handler = new Handler();
    public boolean adReady = false; // 加载到广告或者已展示过广告均为已就绪

    @Override
    public void initData() {
        super.initData();
        new MineViewModel(getApplication(), ApiClient.provideRepository()).initDevice("");
        for (String permission : storagePermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }
        flagExtra = getIntent().getBooleanExtra("flag", false);
        // May be null when the caller passed no entry; the branches below then exit without
        // building an ad view.
        adInfo = (AdInfoDetailEntry) getIntent().getSerializableExtra("adInfoDetailEntry");
        //初始化容器
        adContainer = findViewById(R.id.flContainer);
        skipView = findViewById(R.id.skipView);
        if (adInfo != null) {
            sdkAdId = adInfo.getSdk_ad_id();
            adId = adInfo.getAd_id();
            // Appending "" turns sdkAdId into text; a null id becomes the literal "null".
            splashAdView = new MQSplashAdView(this, sdkAdId + "", adContainer);
            splashAdView.setSplashAdCallBack(new SplashAdCallBack() {
                @Override
                public void onAdShow() {
                    // Being ready stops the postLoad timer from exiting, so leaving now depends on
                    // onAdClose or onAdClick.
                    adReady = true;
                    viewModel.loadingVisible.set(false);
                    // The stored count is read, incremented and written back, so 4 becomes 5.
                    AdNumShowDao.getInstance().updateSplashThirdNum(AdNumShowDao.getInstance().getNum(28) + 1);//记录开屏广告展示次数
                    AdReporter.report(2, adInfo.getAd_type(), adInfo.getAd_source_id(), 1, adId, 1, 0, 0);
                    Log.i(TAG, "开屏广告展示了");
                }

                @Override
                public void onAdComplete() {
                    Log.i(TAG, "开屏广告播放完成");
                }

                @Override
                public void onAdClose() {
                    Log.i(TAG, "开屏广告关闭了");
                    adDone = true;
                    navigateIfAdDone();
                }

                @Override
                public void onAdFail(int code, String msg) {
                    Log.i(TAG, "开屏广告加载失败" + msg);
                    // Passes the SDK error code where other events pass adId, and leaves adReady
                    // false, so the 3.5-second timer performs the exit.
                    AdReporter.report(1, adInfo.getAd_type(), adInfo.getAd_source_id(), 1, code, 0, 0, 0);
                }

                @Override
                public void onAdSkipped() {
                    Log.i(TAG, "开屏广告跳过了");
                }

                @Override
                public void onAdCached() {
                    // A cached ad also counts as ready, which disarms the fallback timer even
                    // before the ad is shown.
                    adReady = true;
                    AdReporter.report(4, adInfo.getAd_type(), adInfo.getAd_source_id(), 1, adId, 1, 0, 0);
                    Log.i(TAG, "开屏广告缓存成功");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "开屏广告被点击了");
                    AdReporter.report(3, adInfo.getAd_type(), adInfo.getAd_source_id(), 1, adId, 1, 0, 0);
                    // Only marks the ad done; onResume later calls navigateIfAdDone, which exits
                    // once the page is back in the foreground.
                    adDone = true;
                }
            });
            adContainer.addView(splashAdView);

            //加载广告
            if (!missingPermissions.isEmpty()) {
                // Request code 1 is matched in onRequestPermissionsResult, which loads the ad
                // whatever the user chose.
                ActivityCompat.requestPermissions(this,
                        missingPermissions.toArray(new String[missingPermissions.size()]),
                        1);
            } else {
                splashAdView.loadAd();
            }
        } else if (!flagExtra) {
            navigateToNextScreen();
        } else {
            finish();
        }
        // Runs on every path, even after navigateToNextScreen or finish above; onDestroy removes
        // the callback if it has not fired yet.
        postLoad();//3.5秒内广告未就绪则跳转下一页
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this, false, com.kc.openset.R.color.black);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending postLoad check keeps it from navigating after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        //销毁广告视图
        if (splashAdView != null) {
            splashAdView.destroy();
        }
    }


    //屏蔽返回键和Home键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for Back and Home so those events are consumed here; every other key gets
        // the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME ||
                super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so navigateIfAdDone does not exit while the page is in the background.
        resumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The fallback timer may already have exited while the permission dialog was open; in that
        // case the ad is not loaded.
        if (isFinishing()) {
            return;
        }
        if (requestCode == 1) {
            // grantResults is not checked, so the ad loads whether or not storage was granted.
            splashAdView.loadAd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        navigateIfAdDone();
    }

    /**
     * Checks once, 3500 ms later, whether onAdShow or onAdCached has set adReady. If neither has,
     * the page finishes when flagExtra is set and otherwise opens the next screen.
     */
    public void postLoad() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!adReady) {
                    if (flagExtra) {
                        finish();
                    } else {
                        navigateToNextScreen();
                    }

                }
            }
        }, 3500);
    }


    /**
     * Acts only when resumed and adDone both hold, and is called from both onAdClose and onResume,
     * so whichever comes second exits. Clearing resumed first stops a later call from navigating
     * again. Example: a click while paused sets adDone, then onResume sets resumed and the page
     * leaves.
     */
    public final void navigateIfAdDone() {
        if (resumed && adDone) {
            resumed = false;
            if (!flagExtra) {
                navigateToNextScreen();
            } else {
                finish();
            }

        }
    }

    public final void navigateToNextScreen() {
        // A stored value of 1 opens MainActivity, and any other value opens SelectorSexActivity;
        // both paths finish this activity so it leaves the back stack.
        if (AppConfig.getSexSelected() == 1) {
            startActivity(MainActivity.class);
            finish();
        } else {
            startActivity(SelectorSexActivity.class);
            finish();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_second_ad_splash;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public SplashSecondAdViewModel initViewModel() {
        return new SplashSecondAdViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }

}
