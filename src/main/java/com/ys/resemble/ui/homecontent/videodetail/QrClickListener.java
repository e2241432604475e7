/*
 * Handles a tap that fetches the current video's QR code image and turns it into a shared
 * screenshot. It checks connectivity first, reports the tap with the screen size, shows a loading
 * popup, and hands the Glide bitmap load to a QrTarget that reads this listener's fields to finish
 * the work.
 */
package com.ys.resemble.ui.homecontent.videodetail;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import app.core.main.util.AdReporter;
import app.common.core.util.AppConfig;

import com.bumptech.glide.Glide;

import app.ui.toast.ToastUtils;

import me.goldze.mvvmhabit.http.NetworkUtil;

public class QrClickListener implements View.OnClickListener {
    public final VideoPlayDetailActivity activity;
    /**
     * These one-element arrays let the caller and QrTarget share the loaded bitmap and the loaded
     * flag, because final fields cannot be reassigned. QrTarget writes slot 0 of each.
     */
    public final Bitmap[] bitmaps;
    public final ImageView imageView;
    public final boolean[] loaded;
    /**
     * This view and the two offsets are passed unchanged to the screenshot capture in QrTarget.
     */
    public final View anchorView;
    public final int offsetX;
    public final int offsetY;

    public QrClickListener(VideoPlayDetailActivity activity, Bitmap[] bitmaps, ImageView imageView, boolean[] loaded, View anchorView, int offsetX, int offsetY) {
        this.activity = activity;
        this.bitmaps = bitmaps;
        this.imageView = imageView;
        this.loaded = loaded;
        this.anchorView = anchorView;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtils.showCenter(decode("").intern());
            return;
        }
        // Without video detail there is no QR code address to load, so the tap does nothing past
        // the network check.
        if (null != VideoPlayDetailActivity.getVodDetail(activity)) {
            int w = VideoPlayDetailActivity.getDisplayWidth(activity);
            int h = AppConfig.getScreenHeight();
            AdReporter.report(decode("").intern(), 2, 0, 0, w, h);
            // NO_GRAVITY with zero offsets places the loading popup at the window's top-left
            // corner.
            VideoPlayDetailActivity.getQrPopup(activity).showAtLocation(v, Gravity.NO_GRAVITY, 0, 0);
            VideoPlayDetailActivity.getQrPopup(activity).loadingAnimation.start();
            Glide.with(activity).asBitmap().load(VideoPlayDetailActivity.getVodDetail(activity).getVod_qrcode()).into(new QrTarget(this));
        }
    }

    //Decodes an obfuscated string: each char is XORed or inverted depending on its position.
    private static String decode(String s) {
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    // The XOR yields an int, and the char cast keeps only its low 16 bits, so the
                    // higher bits of each constant have no effect.
                    builder.append((char) (cs[i] ^ 0x2d7e7));
                    break;
                case 1:
                    builder.append((char) (cs[i] ^ 0x56cbeca3));
                    break;
                case 2:
                    builder.append((char) (cs[i] ^ 0xe2333444));
                    break;
                default:
                    builder.append((char) ~cs[i]);
                    break;
            }
        }
        return builder.toString();
    }
}
