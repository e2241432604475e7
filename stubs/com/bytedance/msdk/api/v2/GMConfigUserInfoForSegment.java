package com.bytedance.msdk.api.v2;

/** Stand-in for the GroMore mediation SDK (not served): the user segment that ads are targeted at; the stand-in targets none. */
public class GMConfigUserInfoForSegment {
    public void setUserId(String userId) {
    }

    public void setGender(String gender) {
    }

    public void setAge(int age) {
    }

    public void setUserValueGroup(String userValueGroup) {
    }
}
