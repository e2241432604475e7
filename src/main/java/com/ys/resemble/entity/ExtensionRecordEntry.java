/*
 * Wraps the invited users in one list. Each nested InvitedList holds a user id, a nickname and a
 * creation time as a string, all read-only. The outer list stays null when the data has none.
 */
package com.ys.resemble.entity;

import java.util.List;

/**
 * The users the signed-in user invited.
 */
public class ExtensionRecordEntry {
    private List<InvitedList> invited_list;

    public List<InvitedList> getInvited_list() {
        return invited_list;
    }

    public static class InvitedList {
        private int user_id;
        private String nickname;
        private String create_time;

        public int getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
