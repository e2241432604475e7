/*
 * Runs after a QR share to hide the video player's shot view. It then clears every pending
 * callback and message on the activity's handler, not only this task.
 */
package com.ys.resemble.ui.homecontent.videodetail;

import android.view.View;

import com.ys.resemble.databinding.ActivityVideoPlayDetailBinding;

public class QrHideTask implements Runnable {
    public final QrTarget target;

    public QrHideTask(QrTarget target) {
        this.target = target;
    }

    @Override
    public void run() {
        ((ActivityVideoPlayDetailBinding) VideoPlayDetailActivity.getBinding(target.clickListener.activity)).videoPlayer.setShotVisibility(View.GONE);
        VideoPlayDetailActivity.getHandler(target.clickListener.activity).removeCallbacksAndMessages(null);
    }
}
