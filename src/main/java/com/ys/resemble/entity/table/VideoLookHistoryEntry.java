/*
 * Watch history row: the video id, name and picture, plus where playback stopped and how long the
 * video is. contentPosition and duration are longs with setters, so large values fit. Nothing here
 * relates the two fields or keeps contentPosition below duration.
 */
package com.ys.resemble.entity.table;

/**
 * A row of the watch history.
 */
public class VideoLookHistoryEntry {
    private int id;
    private String name;
    private String pic;
    private long contentPosition;
    private long duration;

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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public long getContentPosition() {
        return contentPosition;
    }

    public void setContentPosition(long contentPosition) {
        this.contentPosition = contentPosition;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
