package com.bytedance.msdk.adapter.config;

import android.content.Context;

import java.util.Map;

/** Stand-in for the GroMore mediation SDK (not served): the configuration of one mediated ad network. */
public interface ITTAdapterConfiguration {
    String getBiddingToken(Context context, Map<String, Object> params);

    Map<String, Object> getBiddingTokenMap(Context context, Map<String, Object> params);
}
