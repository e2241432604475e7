/*
 * Holds one ad's settings in private fields that have getters only. With no constructor or setter,
 * each field keeps its Java default of 0 or null unless it is set from outside through reflection.
 * Being Serializable, an entry can be passed wherever Java serialization is required.
 */
package com.ys.resemble.entity;

import java.io.Serializable;

/**
 * One ad of an ad position: its source SDK, ids and daily cap.
 */
public class AdInfoDetailEntry implements Serializable {
    private int ad_id;
    private int ad_type;
    private int ad_source_id;
    private String sdk_ad_id;
    private int num;
    private int new_user_has_ad;

    public int getAd_id() {
        return ad_id;
    }

    public int getAd_type() {
        return ad_type;
    }

    public int getAd_source_id() {
        return ad_source_id;
    }

    public String getSdk_ad_id() {
        return sdk_ad_id;
    }

    public int getNum() {
        return num;
    }

    public int getNew_user_has_ad() {
        return new_user_has_ad;
    }
}
