/*
 * Two-part reply: the signed-in user's info, and a nested SysConf of server-wide settings, each
 * read through a getter. SysConf groups the list of API entries and a second API address, ad
 * timings and counts, feedback tag strings, and sharing texts and picture addresses.
 */
package com.ys.resemble.entity;

import java.util.List;

/**
 * The answer to the device sign-in: the user and the server's settings.
 */
public class UserDeviceEntity {
    private UserInfoEntry user_info;
    private SysConf sys_conf;

    public UserInfoEntry getUser_info() {
        return user_info;
    }

    public SysConf getSys_conf() {
        return sys_conf;
    }

    /**
     * Flat settings holder with int fields for counts, times and switches, and String fields for
     * addresses and text. Every field is read-only, with one getter each.
     */
    public static class SysConf {
        /**
         * The API entry list is returned as held, not copied, so a change made by a caller shows
         * in this object.
         */
        private List<ApiconfEntry> api_conf;
        private String api_url2;
        /**
         * A switch held as an int, not a boolean, so callers compare it against a number.
         */
        private int is_projection;
        private String website;
        private int max_view_num;
        private int ad_view_time;
        private int show_ad_time;
        private int today_view_ad;
        private int ad_download_num;
        /**
         * Held as text, not as a flag, so how it is read is up to the caller.
         */
        private String hide_ad;
        /**
         * Each tag set is one String; nothing here splits it into separate tags.
         */
        private String feedback_tags;
        private String vod_feedback_tags;
        private int show_open_screen_ad_time;
        private String share_pic_url;
        private String share_content;
        private String share_qrcode_url;

        public List<ApiconfEntry> getApi_conf() {
            return api_conf;
        }

        public String getApi_url2() {
            return api_url2;
        }

        public int getIs_projection() {
            return is_projection;
        }

        public String getWebsite() {
            return website;
        }

        public int getMax_view_num() {
            return max_view_num;
        }

        public int getAd_view_time() {
            return ad_view_time;
        }

        public int getShow_ad_time() {
            return show_ad_time;
        }

        public int getToday_view_ad() {
            return today_view_ad;
        }

        public int getAd_download_num() {
            return ad_download_num;
        }

        public String getHide_ad() {
            return hide_ad;
        }

        public String getFeedback_tags() {
            return feedback_tags;
        }

        public String getVod_feedback_tags() {
            return vod_feedback_tags;
        }

        public int getShow_open_screen_ad_time() {
            return show_open_screen_ad_time;
        }

        public String getShare_pic_url() {
            return share_pic_url;
        }

        public String getShare_content() {
            return share_content;
        }

        public String getShare_qrcode_url() {
            return share_qrcode_url;
        }
    }
}
