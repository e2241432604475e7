/*
 * Mutable record of one download: its names, cover address, video type, episode number and
 * position, stream id, play and source addresses, progress fields, and a check flag. Every field
 * has a plain getter and setter with no checks, so whatever a caller stores is kept unchanged. The
 * ints and the long default to 0, the Strings to null and check to false, so a freshly built row
 * reads as empty and unchecked.
 */
package com.ys.resemble.entity.table;

/**
 * A row of the download history.
 */
public class VideoDownloadEntity {
    private int id;
    private String name;
    /**
     * A third name field kept next to name and complete_name; none of them is derived from another
     * here.
     */
    private String lastName;
    private String complete_name;
    private String coverUrl;
    private int videoType;
    private int collection;
    private String url;
    private String orginal_url;
    private int video_position;
    /**
     * An int, not a boolean, so the meaning of its values is set by the code that writes it.
     */
    private int complete;
    /**
     * A long, so sizes above 2,147,483,647 (the int limit, just under 2 GB in bytes) still fit
     * without overflow.
     */
    private long size;
    private String streamid;
    /**
     * Any status code a caller writes is stored unchanged; no range is enforced here.
     */
    private int status;
    /**
     * Selection state, stored next to the download fields but set independently of them.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getComplete_name() {
        return complete_name;
    }

    public void setComplete_name(String complete_name) {
        this.complete_name = complete_name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOrginal_url() {
        return orginal_url;
    }

    public void setOrginal_url(String orginal_url) {
        this.orginal_url = orginal_url;
    }

    public int getVideo_position() {
        return video_position;
    }

    public void setVideo_position(int video_position) {
        this.video_position = video_position;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getStreamid() {
        return streamid;
    }

    public void setStreamid(String streamid) {
        this.streamid = streamid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
