package com.bytedance.msdk.api.v2;

/** Stand-in for the GroMore mediation SDK (not served): its constants. */
public class GMAdConstant {
    public enum ADULT_STATE {
        AGE_ADULT
    }
}
