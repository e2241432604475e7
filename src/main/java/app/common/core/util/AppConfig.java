/*
 * Static getters and setters over one private SharedPreferences file named app_config, reached
 * through the BaseApplication instance. Each call fetches the preferences again. Writes use apply,
 * so they show in memory at once and reach disk in the background. Missing keys read as an empty
 * string, 0 or false, except the API URL, which falls back to a loopback default. Many methods are
 * aliases over one key, so renaming a key string changes every alias that uses it.
 */
package app.common.core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * The app's settings, kept in SharedPreferences. Where callers use several names for one setting, each
 * name reads or writes the same key.
 */
public class AppConfig {
    /** Base URL of the content server; a start command or a test points it at the server it started. */
    public static final String API_URL = "api_url";
    /**
     * Returned only when API_URL was never written; a stored value, even a blank one, is returned
     * as it is.
     */
    private static final String DEFAULT_API_URL = "http://127.0.0.1/";

    /**
     * Every accessor goes through here, so all settings of this class share the one app_config
     * file in private mode.
     */
    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    private static String getString(String key) {
        return prefs().getString(key, "");
    }

    private static void putString(String key, String value) {
        // apply returns before the disk write finishes; a read right after it still sees the new
        // value from memory.
        prefs().edit().putString(key, value).apply();
    }

    private static int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    private static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    /**
     * Reads the key directly rather than through getString, so the fallback is the loopback URL
     * instead of an empty string.
     */
    public static String getApiUrl() {
        return prefs().getString(API_URL, DEFAULT_API_URL);
    }

    public static void setApiUrl(String url) {
        putString(API_URL, url);
    }

    // the account
    public static int getUserId() {
        return getInt("user_id");
    }

    /**
     * getAccountId and getCurrentUserId both read the user_id key; they give 0 while nothing is
     * stored.
     */
    public static int getAccountId() {
        return getUserId();
    }

    public static int getCurrentUserId() {
        return getUserId();
    }

    public static void setUserId(int userId) {
        putInt("user_id", userId);
    }

    public static String getToken() {
        return getString("token");
    }

    public static void setToken(String token) {
        putString("token", token);
    }

    /**
     * Reads the login_type key that setLoginType writes, so getLoginState and getLoginStatus
     * always agree with it.
     */
    public static int getLoginState() {
        return getInt("login_type");
    }

    public static int getLoginStatus() {
        return getLoginState();
    }

    public static void setLoginType(int loginType) {
        putInt("login_type", loginType);
    }

    public static String getNickname() {
        return getString("nickname");
    }

    /**
     * getUserName and getAccount both return the stored nickname, not separate values.
     */
    public static String getUserName() {
        return getNickname();
    }

    public static String getAccount() {
        return getNickname();
    }

    public static void setNickname(String nickname) {
        putString("nickname", nickname);
    }

    public static String getHeadImg() {
        return getString("head_img");
    }

    /**
     * getAvatar and getHeadImage are aliases over the same head_img key.
     */
    public static String getAvatar() {
        return getHeadImg();
    }

    public static String getHeadImage() {
        return getHeadImg();
    }

    public static void setHeadImg(String headImg) {
        putString("head_img", headImg);
    }

    /**
     * sex is a string key kept apart from the int sex_selected key; writing one leaves the other
     * unchanged.
     */
    public static void setSex(String sex) {
        putString("sex", sex);
    }

    public static void setBirthday(String birthday) {
        putString("birthday", birthday);
    }

    public static int getSexSelected() {
        return getInt("sex_selected");
    }

    public static void setSexSelected(int selected) {
        putInt("sex_selected", selected);
    }

    public static String getCreateTime() {
        return getString("create_time");
    }

    public static void setCreateTime(String createTime) {
        putString("create_time", createTime);
    }

    /**
     * Stored under old_user_type, and getNewUserAdSwitch and getAdMode return this same int.
     * setOldUserFlag writes a different key, old_user_flag.
     */
    public static int getUserType() {
        return getInt("old_user_type");
    }

    public static int getNewUserAdSwitch() {
        return getUserType();
    }

    public static int getAdMode() {
        return getUserType();
    }

    public static void setOldUserType(int type) {
        putInt("old_user_type", type);
    }

    public static void setOldUserFlag(int flag) {
        putInt("old_user_flag", flag);
    }

    /**
     * Gives false when never set; isAdFree returns the same flag.
     */
    public static boolean isVip() {
        return prefs().getBoolean("vip", false);
    }

    public static boolean isAdFree() {
        return isVip();
    }

    public static void setVip(boolean vip) {
        prefs().edit().putBoolean("vip", vip).apply();
    }

    public static void setIsUpdate(int isUpdate) {
        putInt("is_update", isUpdate);
    }

    /**
     * setUpdateState writes the same is_update key as setIsUpdate.
     */
    public static void setUpdateState(int isUpdate) {
        setIsUpdate(isUpdate);
    }

    // the server's system settings
    public static void savePublicSysConf(String conf) {
        // The configuration is stored as the raw string given; nothing here parses it.
        putString("public_sys_conf", conf);
    }

    public static void setProjection(int projection) {
        putInt("projection", projection);
    }

    public static int getProjection() {
        return getInt("projection");
    }

    /**
     * Reads the website key that setWebsite writes; it is empty until that is called.
     */
    public static String getDefaultShareUrl() {
        return getString("website");
    }

    public static void setWebsite(String website) {
        putString("website", website);
    }

    public static void saveSharePicUrl(String url) {
        putString("share_pic_url", url);
    }

    /**
     * These ad counters are plain writes: each call replaces the previous value instead of adding
     * to it.
     */
    public static void setMaxViewNum(int num) {
        putInt("max_view_num", num);
    }

    public static void setAdViewTime(int time) {
        putInt("ad_view_time", time);
    }

    public static void setShowAdTime(int time) {
        putInt("show_ad_time", time);
    }

    public static void setTodayViewAd(int num) {
        putInt("today_view_ad", num);
    }

    public static void setAdDownloadNum(int num) {
        putInt("ad_download_num", num);
    }

    public static void setHideAd(int hideAd) {
        putInt("hide_ad", hideAd);
    }

    public static void setShowOpenScreenAdTime(int time) {
        putInt("show_open_screen_ad_time", time);
    }

    /**
     * getFeedbackTypes reads feedback_tags and getFeedbackOptions reads vod_feedback_tags, the
     * keys written by setFeedbackTags and setVodFeedbackTags.
     */
    public static String getFeedbackTypes() {
        return getString("feedback_tags");
    }

    public static void setFeedbackTags(String tags) {
        putString("feedback_tags", tags);
    }

    public static String getFeedbackOptions() {
        return getString("vod_feedback_tags");
    }

    public static void setVodFeedbackTags(String tags) {
        putString("vod_feedback_tags", tags);
    }

    public static String getFeedbackContact() {
        return getString("feedback_contact");
    }

    public static String getAdConfig() {
        return getString("ad_config");
    }

    public static void setAdConfig(String config) {
        putString("ad_config", config);
    }

    public static String getAdSettings() {
        return getString("ad_settings");
    }

    public static void setAdSettings(String settings) {
        putString("ad_settings", settings);
    }

    /**
     * Returned as text. CacheUtils.isRefreshEnabled parses it as minutes and treats a non-numeric
     * value as expired.
     */
    public static String getRankCacheTime() {
        return getString("rank_cache_time");
    }

    // device and screen state
    public static int getPermissionStatus() {
        // Int flags like this one read 0 until they are first written.
        return getInt("permission_status");
    }

    public static void setPermissionStatus(int status) {
        putInt("permission_status", status);
    }

    public static int getDetailState() {
        return getInt("detail_state");
    }

    public static void setDetailState(int state) {
        putInt("detail_state", state);
    }

    // the main screen's notice: the id of the one shown last, and how often it was shown
    public static int getNoticeId() {
        return getInt("notice_id");
    }

    public static void setNoticeId(int id) {
        putInt("notice_id", id);
    }

    public static int getNoticeShowCount() {
        return getInt("notice_show_count");
    }

    public static void setNoticeShowCount(int count) {
        putInt("notice_show_count", count);
    }

    public static int getWifiOnlyState() {
        return getInt("wifi_only");
    }

    public static void setWifiOnlyState(int state) {
        putInt("wifi_only", state);
    }

    public static int getAutoUpdateState() {
        return getInt("auto_update");
    }

    public static void setAutoUpdateState(int state) {
        putInt("auto_update", state);
    }

    public static int getScreenHeight() {
        // Not a stored setting: it is read from the system Resources' display metrics on every
        // call, not from any activity's resources.
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static void setShotCount(int count) {
        putInt("shot_count", count);
    }

    public static void setShotTime(long time) {
        // Stored as a long, unlike the int shot_count, so values beyond the int range fit.
        prefs().edit().putLong("shot_time", time).apply();
    }

    // downloads
    public static int getFreeDownloadCount() {
        // Like the other download counters and flags here, it reads 0 until written.
        return getInt("free_download_count");
    }

    public static void setFreeDownloadCount(int count) {
        putInt("free_download_count", count);
    }

    public static int getDownloadSwitch() {
        return getInt("download_switch");
    }

    public static int getDownloadFailCount() {
        return getInt("download_fail_count");
    }

    public static void setDownloadFailCount(int count) {
        putInt("download_fail_count", count);
    }

    public static int getDownloadFailFlag() {
        return getInt("download_fail_flag");
    }

    public static void setDownloadFailFlag(int flag) {
        putInt("download_fail_flag", flag);
    }
}
