/*
 * Read-only content, reply and creation time, all strings; id is stored but has no getter, and
 * reply is null when the data carries none.
 */
package com.ys.resemble.entity;

/**
 * A feedback the user sent, with the reply.
 */
public class FeedbackRecordEntry {
    private int id;
    private String content;
    private String reply;
    private String create_time;

    public String getContent() {
        return content;
    }

    public String getReply() {
        return reply;
    }

    public String getCreate_time() {
        return create_time;
    }
}
