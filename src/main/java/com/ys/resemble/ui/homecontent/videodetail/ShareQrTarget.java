/*
 * Completes the Glide load started by ShareQrClickListener. A failed load just stops the loading
 * animation and dismisses the popup. A successful one fills the listener's shared bitmap and flag
 * slots, shows the image, closes the popup, zeroes the shot count, stamps the shot time with the
 * current time, shares a capture with type 2, schedules ShareQrHideTask after 2000 ms, and writes
 * an info log entry.
 */
package com.ys.resemble.ui.homecontent.videodetail;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.core.util.AppConfig;
import app.common.base.util.ShareUtils;
import app.core.main.util.ViewShotUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;


public class ShareQrTarget extends SimpleTarget<Bitmap> {
    public final ShareQrClickListener clickListener;

    public ShareQrTarget(ShareQrClickListener clickListener) {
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
        // The image is applied before the capture, so the capture can show the QR code when this
        // image view lies inside the anchor view.
        clickListener.imageView.setImageBitmap(clickListener.bitmaps[0]);
        clickListener.loaded[0] = true;
        VideoPlayDetailActivity.getQrPopup(clickListener.activity).loadingAnimation.stop();
        VideoPlayDetailActivity.getQrPopup(clickListener.activity).dismiss();
        AppConfig.setShotCount(0);
        AppConfig.setShotTime(System.currentTimeMillis());
        // Unlike QrTarget, this passes share type 2, and it does not hide the shot view here. The
        // shot view keeps its current visibility until ShareQrHideTask runs.
        ShareUtils.share(clickListener.activity, ViewShotUtils.capture(clickListener.anchorView, clickListener.offsetX, clickListener.offsetY), 2);
        // After 2000 ms, the hide task sets the shot view to GONE and removes all other messages
        // queued on the same handler.
        VideoPlayDetailActivity.getHandler(clickListener.activity).postDelayed(new ShareQrHideTask(this), 2000);
        Log.i(decode("").intern(), decode("").intern());
    }

    //Decodes an obfuscated string: each char is XORed or inverted depending on its position.
    private static String decode(String s) {
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (cs[i] ^ 0x4e31b));
                    break;
                case 1:
                    builder.append((char) (cs[i] ^ 0x59de535c));
                    break;
                case 2:
                    builder.append((char) (cs[i] ^ 0xacb79f6c));
                    break;
                default:
                    builder.append((char) ~cs[i]);
                    break;
            }
        }
        return builder.toString();
    }
}
