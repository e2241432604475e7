package com.bytedance.msdk.api.v2;

/** Stand-in for the GroMore mediation SDK (not served): what the app lets the SDK read. */
public abstract class GMPrivacyConfig {
    public abstract String getMacAddress();

    public abstract boolean isCanUsePhoneState();

    public abstract GMAdConstant.ADULT_STATE getAgeGroup();
}
