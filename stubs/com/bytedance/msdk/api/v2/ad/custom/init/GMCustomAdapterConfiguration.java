package com.bytedance.msdk.api.v2.ad.custom.init;

import android.content.Context;

import java.util.Map;

/** Stand-in for the GroMore mediation SDK (not served): the configuration of an app-defined ad network. */
public abstract class GMCustomAdapterConfiguration {
    public abstract String getBiddingToken(Context context, Map<String, Object> params);

    public abstract String getSdkInfo(Context context, Map<String, Object> params);
}
