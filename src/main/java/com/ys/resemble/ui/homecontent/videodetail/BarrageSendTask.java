/*
 * Feeds a batch of barrage entries into the video detail screen when run, making one addBarrage
 * call per entry in list order.
 */
package com.ys.resemble.ui.homecontent.videodetail;

import com.ys.resemble.entity.BarrageListEntry;

import java.util.List;

public class BarrageSendTask implements Runnable {
    public final VideoPlayDetailActivity activity;
    public final List barrages;

    public BarrageSendTask(VideoPlayDetailActivity activity, List barrages) {
        this.activity = activity;
        this.barrages = barrages;
    }

    @Override
    public void run() {
        for (int i = 0; i < barrages.size(); i++) {
            // Each element must be a BarrageListEntry, and its send time is scaled by 1000, so a
            // send_time of 12 is passed as 12000.
            VideoPlayDetailActivity.addBarrage(activity, true, ((BarrageListEntry) barrages.get(i)).getContent(), ((BarrageListEntry) barrages.get(i)).getSend_time() * 1000, 1);
        }
    }
}
