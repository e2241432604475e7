/*
 * A read-only profile record holding the name, avatar, phone, intro, sex, birthday and an age
 * list. It also holds int flags such as is_vip, has_feedback and is_update, and a long
 * vip_validity. user_id is stored without a getter.
 */
package com.ys.resemble.entity;

import java.util.List;

/**
 * The signed-in user's profile and flags.
 */
public class MineUserInfo {
    private int user_id;
    private String nickname;
    private String head_img;
    private String phone;
    private String intro;
    private int sex;
    private String birthday;
    /**
     * Flags are kept as ints rather than booleans, so callers compare them with numbers, and this
     * class defines none of their values.
     */
    private int is_vip;
    private long vip_validity;
    private int invited_count;
    private int has_feedback;
    private int is_update;
    private List<SelectorAgeEntry> age_list;

    public String getNickname() {
        return nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getPhone() {
        return phone;
    }

    public String getIntro() {
        return intro;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public long getVip_validity() {
        return vip_validity;
    }

    public int getInvited_count() {
        return invited_count;
    }

    public int getHas_feedback() {
        return has_feedback;
    }

    public int getIs_update() {
        return is_update;
    }

    public List<SelectorAgeEntry> getAge_list() {
        return age_list;
    }
}
