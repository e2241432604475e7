/*
 * Groups ads by position in four lists, one per position field, each with its own getter. A
 * position the data leaves out keeps a null list, so a caller must check for null before
 * iterating.
 */
package com.ys.resemble.entity;

import java.util.List;

/**
 * The ads of each ad position.
 */
public class AdInfoEntry {
    private List<AdInfoDetailEntry> ad_position_5;
    private List<AdInfoDetailEntry> ad_position_7;
    private List<AdInfoDetailEntry> ad_position_9;
    private List<AdInfoDetailEntry> ad_position_10;

    public List<AdInfoDetailEntry> getAd_position_5() {
        return ad_position_5;
    }

    public List<AdInfoDetailEntry> getAd_position_7() {
        return ad_position_7;
    }

    public List<AdInfoDetailEntry> getAd_position_9() {
        return ad_position_9;
    }

    public List<AdInfoDetailEntry> getAd_position_10() {
        return ad_position_10;
    }
}
