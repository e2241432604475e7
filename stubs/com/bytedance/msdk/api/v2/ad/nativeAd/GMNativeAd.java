package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bytedance.msdk.api.v2.GMDislikeCallback;

/**
 * Stand-in for the GroMore mediation SDK (not served): one native express ad, a blank view. A tap
 * on it opens the dislike choice, which the stand-in answers with the first reason.
 */
public class GMNativeAd {
    private final View expressView;
    private GMDislikeCallback dislikeCallback;

    GMNativeAd(Context context) {
        expressView = new View(context);
        expressView.setBackgroundColor(Color.DKGRAY);
        expressView.setMinimumHeight((int) (context.getResources().getDisplayMetrics().density * 90));
        expressView.setOnClickListener(v -> {
            if (dislikeCallback != null) {
                dislikeCallback.onShow();
                dislikeCallback.onSelected(0, "");
            }
        });
    }

    public View getExpressView() {
        return expressView;
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
        dislikeCallback = callback;
    }
}
