/*
 * Reacts to callbacks of the c_2.d_2 interface for the video detail screen. Only c() does work: it
 * starts the activity's player and then, when the player control exists and its D() returns true,
 * passes that control's v() to the player's c().
 */
package com.ys.resemble.ui.homecontent.videodetail;

import d.a.a.a.c_2;
import d.a.a.b.a.d_2;
import d.a.a.b.a.f_2;

public class PlayerReadyListener implements c_2.d_2 {

    public final VideoPlayDetailActivity activity;

    public PlayerReadyListener(VideoPlayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {

    }

    @Override
    public void b(f_2 entity) {

    }

    @Override
    public void c() {
        VideoPlayDetailActivity.getPlayer(activity).start();
        if (VideoPlayDetailActivity.getPlayerControl(activity) != null && VideoPlayDetailActivity.getPlayerControl(activity).D()) {
            VideoPlayDetailActivity.getPlayer(activity).c(VideoPlayDetailActivity.getPlayerControl(activity).v());
        }
    }


    @Override
    public void d(d_2 item) {

    }

}
