package com.ys.resemble.entity;

/**
 * A feedback the user sent, with the reply.
 */
public class FeedbackRecordEntry {
    private int id;
    private String content;
    private String reply;
    private String create_time;
}
