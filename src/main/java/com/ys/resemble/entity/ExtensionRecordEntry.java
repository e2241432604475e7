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
    }
}
