/*
 * Receives the QR bitmap that QrClickListener asks Glide to load. On failure it only closes the
 * loading popup. On success it publishes the bitmap through the listener's shared holders, closes
 * the popup, resets the shot count and time, shares a capture of the anchor view with type 1, and
 * schedules QrHideTask two seconds later.
 */
package com.ys.resemble.ui.homecontent.videodetail;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.core.util.AppConfig;
import app.common.base.util.ShareUtils;
import app.core.main.util.ViewShotUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ys.resemble.databinding.ActivityVideoPlayDetailBinding;


public class QrTarget extends SimpleTarget<Bitmap> {
    public final QrClickListener clickListener;

    public QrTarget(QrClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        VideoPlayDetailActivity.getQrPopup(clickListener.activity).loadingAnimation.stop();
        VideoPlayDetailActivity.getQrPopup(clickListener.activity).dismiss();
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        clickListener.bitmaps[0] = resource;
        // The image is set before the capture below, so a capture that includes this image view
        // shows the QR code.
        clickListener.imageView.setImageBitmap(clickListener.bitmaps[0]);
        clickListener.loaded[0] = true;
        VideoPlayDetailActivity.getQrPopup(clickListener.activity).loadingAnimation.stop();
        VideoPlayDetailActivity.getQrPopup(clickListener.activity).dismiss();
        AppConfig.setShotCount(0);
        AppConfig.setShotTime(System.currentTimeMillis());
        ShareUtils.share(clickListener.activity, ViewShotUtils.capture(clickListener.anchorView, clickListener.offsetX, clickListener.offsetY), 1);
        ((ActivityVideoPlayDetailBinding) VideoPlayDetailActivity.getBinding(clickListener.activity)).videoPlayer.setShotVisibility(View.GONE);
        // The task is posted on the activity's handler, and when it runs it also removes anything
        // else queued there.
        VideoPlayDetailActivity.getHandler(clickListener.activity).postDelayed(new QrHideTask(this), 2000);
    }
}
