package com.moqi.sdk.manager;

/** Stand-in for the MoQi ad SDK (not served): the user a reward is meant for. */
public class MQRewardProperty {
    private String userID;

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }
}
