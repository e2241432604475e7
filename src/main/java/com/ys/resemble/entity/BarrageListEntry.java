/*
 * A read-only pair of a barrage text and its send time as a long; neither has a setter, so both
 * keep their defaults unless set reflectively.
 */
package com.ys.resemble.entity;

/**
 * A barrage (danmaku) line and the second of the video it is shown at.
 */
public class BarrageListEntry {
    private String content;
    private long send_time;

    public String getContent() {
        return content;
    }

    public long getSend_time() {
        return send_time;
    }
}
