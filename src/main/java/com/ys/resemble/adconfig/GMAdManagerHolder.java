/*
 * Sets up the mediation ad SDK. init forwards to initSdk, which logs the app id and hands
 * GMMediationAdSdk.initialize the config built by buildAdConfig. buildAdConfig fills in the app id
 * and name, the device id from getAndroidId, user segment info, Pangle and GDT options, fixed
 * privacy answers and a live-token auth hook. Nothing is cached, so every call builds a new config
 * and initializes the SDK again.
 */
package com.ys.resemble.adconfig;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;

import app.common.core.util.AppConfig;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMGdtOption;
import com.bytedance.msdk.api.v2.GMLiveAuthCallback;
import com.bytedance.msdk.api.v2.GMLiveToken;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;
import com.bytedance.msdk.api.v2.IGMLiveTokenInjectionAuth;

import java.util.Map;

public class GMAdManagerHolder {

    /**
     * Adds nothing beyond initSdk; both take the same arguments.
     */
    public static void init(Context context, String appId) {
        initSdk(context, appId);
    }

    public static void initSdk(@NonNull Context context, String appId) {
        // Logs the app id at info level under the tag AdSdk on every init call.
        Log.i("AdSdk","初始化id："+appId);
        GMMediationAdSdk.initialize(context, buildAdConfig(context, appId));
    }

    public static GMAdConfig buildAdConfig(Context context, String appId) {
        GMConfigUserInfoForSegment userInfoForSegment = new GMConfigUserInfoForSegment();
        // Concatenating with "" turns whatever AppConfig.getUserId returns into its string form.
        userInfoForSegment.setUserId("" + AppConfig.getUserId());
        userInfoForSegment.setGender("male");
        // Age is random on each call: Math.random() in [0, 1) times 20 plus 18, truncated, gives
        // 18..37. For example, 0.5 gives 28.
        userInfoForSegment.setAge((int) (Math.random() * 20 + 18));
        userInfoForSegment.setUserValueGroup("user-value-group");
        // Debug and ADN test mode are both off. The device id may be null when getAndroidId fails.
        // Pangle may download directly on the network types given as 4 and 3.
        return new GMAdConfig
                .Builder()
                .setAppId(appId)
                .setAppName("整点视频")
                .setDebug(false)
                .setPublisherDid(getAndroidId(context))
                .setOpenAdnTest(false)
                .setConfigUserInfoForSegment(userInfoForSegment)
                .setPangleOption(new GMPangleOption.Builder()
                        .setIsPaid(false)
                        .setTitleBarTheme(1)
                        .setAllowShowNotify(true)
                        .setAllowShowPageWhenScreenLock(true)
                        .setDirectDownloadNetworkType(new int[]{4, 3})
                        .setIsUseTextureView(true)
                        .setNeedClearTaskReset(new String[0])
                        .setKeywords("")
                        .build())
                .setGdtOption(new GMGdtOption.Builder()
                        .setWxInstalled(false)
                        .setOpensdkVer(null)
                        .setSupportH265(false)
                        .setSupportSplashZoomout(false)
                        .build())
                .setPrivacyConfig(new GMPrivacyConfig() {
                    @Override
                    public String getMacAddress() {
                        // Reports an empty MAC address to the SDK.
                        return "";
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        // Tells the SDK it may use phone-state information.
                        return true;
                    }

                    @Override
                    public GMAdConstant.ADULT_STATE getAgeGroup() {
                        // Always reports an adult, which agrees with the 18..37 age set above.
                        return GMAdConstant.ADULT_STATE.AGE_ADULT;
                    }

                })
                .injectionAuth(new IGMLiveTokenInjectionAuth() {
                    @Override
                    public GMLiveToken getTokenInfo() {
                        // Supplies no token and reports no login, so the SDK gets no live-room
                        // credentials; onTokenInvalid does nothing.
                        return null;
                    }

                    @Override
                    public boolean isLogin() {
                        return false;
                    }

                    @Override
                    public void onTokenInvalid(GMLiveToken gmLiveToken, GMLiveAuthCallback gmLiveAuthCallback, Activity activity, Map<String, String> map) {

                    }
                })
                .build();
    }

    /**
     * Reads ANDROID_ID through Settings.System using the Secure key name. Any exception is printed
     * and null is returned, and that null then goes into setPublisherDid.
     */
    public static String getAndroidId(Context context) {
        String aId = null;
        try {
            aId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return aId;
    }
}
