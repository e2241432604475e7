package com.bytedance.msdk.adapter.config;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the GroMore mediation SDK (not served): the configuration of a mediated ad network;
 * its bidding token is the id this install has with the network.
 */
public class MediatedAdnConfiguration implements ITTAdapterConfiguration {
    private final String buyerId = UUID.randomUUID().toString();

    @Override
    public String getBiddingToken(Context context, Map<String, Object> params) {
        return buyerId;
    }

    @Override
    public Map<String, Object> getBiddingTokenMap(Context context, Map<String, Object> params) {
        Map<String, Object> map = new HashMap<>();
        map.put("buyerId", buyerId);
        return map;
    }
}
