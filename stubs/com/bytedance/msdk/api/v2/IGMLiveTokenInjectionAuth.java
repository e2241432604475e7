package com.bytedance.msdk.api.v2;

import android.app.Activity;

import java.util.Map;

/** Stand-in for the GroMore mediation SDK (not served): the app's sign-in for live-stream ads. */
public interface IGMLiveTokenInjectionAuth {
    GMLiveToken getTokenInfo();

    boolean isLogin();

    void onTokenInvalid(GMLiveToken token, GMLiveAuthCallback callback, Activity activity, Map<String, String> map);
}
