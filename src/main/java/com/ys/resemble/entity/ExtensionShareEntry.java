/*
 * Holds the invite page's link, the inviter, the invite count and the total reward, plus a list of
 * reward tiers. Each InvitedConf tier pairs an invited-user count with a VIP reward. Rewards are
 * floats, so they carry fractions but not exact decimal amounts, and all fields are read-only.
 */
package com.ys.resemble.entity;

import java.util.List;

/**
 * The invite page: the invite link, who invited the user, and the rewards.
 */
public class ExtensionShareEntry {
    private String wx_app_url;
    private String invited_by;
    private int invited_count;
    private float invited_reward;
    private List<InvitedConf> invited_conf;

    public String getWx_app_url() {
        return wx_app_url;
    }

    public String getInvited_by() {
        return invited_by;
    }

    public int getInvited_count() {
        return invited_count;
    }

    public float getInvited_reward() {
        return invited_reward;
    }

    public List<InvitedConf> getInvited_conf() {
        return invited_conf;
    }

    public static class InvitedConf {
        private int invited_user;
        private float invited_reward_vip;

        public int getInvited_user() {
            return invited_user;
        }

        public float getInvited_reward_vip() {
            return invited_reward_vip;
        }
    }
}
