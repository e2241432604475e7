/*
 * Carries every field the video rows and the detail page read: names and pictures, type ids,
 * descriptive strings, int counters, uploader info and the list of VideoBean play entries. Most
 * fields are read-only. Only id and module_id have setters, and module_id has no getter, so it can
 * be written here but not read back. Because the class is Serializable, a whole video can go
 * through Java serialization, and a non-null play list then needs VideoBean to be serializable
 * too.
 */
package com.ys.resemble.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A video as the server lists it: a home, channel, rank or search row, or the detail page with its episodes.
 */
public class RecommandVideosEntity implements Serializable {
    private int id;
    /**
     * There are two naming pairs, vod_name with name and vod_pic with coverUrl; the bindings shown
     * read vod_name for the title.
     */
    private String vod_name;
    private String vod_pic;
    private String name;
    private String coverUrl;
    private int type_pid;
    private int type_id;
    private String vod_area;
    private String vod_year;
    private String vod_tag;
    private String vod_director;
    private String vod_actor;
    private String vod_blurb;
    /**
     * The score is a String, so the bindings put it straight into a TextView with no number
     * formatting.
     */
    private String vod_douban_score;
    private int vod_isend;
    private int vod_total;
    private int vod_serial;
    private String collection_new_title;
    private int icon_type;
    private int module_id;
    private String vod_from_id;
    private String vod_qrcode;
    private String upload_user_name;
    private String upload_user_head_img;
    private int upload_user_id;
    private List<VideoBean> vod_play_list;

    public int getId() {
        return id;
    }

    /**
     * id is one of only two fields with a setter, so code can assign it on an entity it creates or
     * has received.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getVod_name() {
        return vod_name;
    }

    public String getVod_pic() {
        return vod_pic;
    }

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getType_pid() {
        return type_pid;
    }

    public int getType_id() {
        return type_id;
    }

    public String getVod_area() {
        return vod_area;
    }

    public String getVod_year() {
        return vod_year;
    }

    public String getVod_tag() {
        return vod_tag;
    }

    public String getVod_director() {
        return vod_director;
    }

    public String getVod_actor() {
        return vod_actor;
    }

    public String getVod_blurb() {
        return vod_blurb;
    }

    public String getVod_douban_score() {
        return vod_douban_score;
    }

    public int getVod_isend() {
        return vod_isend;
    }

    public int getVod_total() {
        return vod_total;
    }

    public int getVod_serial() {
        return vod_serial;
    }

    public String getCollection_new_title() {
        return collection_new_title;
    }

    public int getIcon_type() {
        return icon_type;
    }

    public void setModule_id(int module_id) {
        this.module_id = module_id;
    }

    public String getVod_from_id() {
        return vod_from_id;
    }

    public String getVod_qrcode() {
        return vod_qrcode;
    }

    public String getUpload_user_name() {
        return upload_user_name;
    }

    public String getUpload_user_head_img() {
        return upload_user_head_img;
    }

    public int getUpload_user_id() {
        return upload_user_id;
    }

    public List<VideoBean> getVod_play_list() {
        return vod_play_list;
    }
}
