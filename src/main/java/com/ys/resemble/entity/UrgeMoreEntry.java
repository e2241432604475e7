/*
 * Carries only the message text of the activation reply.
 */
package com.ys.resemble.entity;

/**
 * The answer to a VIP activation.
 */
public class UrgeMoreEntry {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
