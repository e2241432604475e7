/*
 * Mutable holder for one user's details: login type, account, numeric user id, creation time,
 * avatar image, nickname, app id, token, sex, intro and vip level. Each is read and written
 * through a get/set pair named after the snake_case field. The setters store what they are given
 * with no checks, so null strings and any int value are kept as is.
 */
package com.ys.resemble.entity;

public class UserInfoEntry {
    private int login_type;
    private String account;
    private int user_id;
    private String create_time;
    private String head_img;
    private String nickname;
    private String app_id;
    private String token;
    private String sex;
    private String intro;
    private int vip_level;

    public String getAccount() {
        return account;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getIntro() {
        return intro;
    }

    public int getLogin_type() {
        // Returns the constant 1 and does not read the login_type field, so nothing passed to
        // setLogin_type changes what this getter reports.
        return 1;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getToken() {
        return token;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getVip_level() {
        return vip_level;
    }


    public void setAccount(String account) {
        this.account = account;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setLogin_type(int login_type) {
        // The value lands in login_type, which getLogin_type does not read back.
        this.login_type = login_type;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }
}
