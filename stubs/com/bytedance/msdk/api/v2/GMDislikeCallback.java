package com.bytedance.msdk.api.v2;

/** Stand-in for the GroMore mediation SDK (not served): the user's dislike choice on an ad. */
public interface GMDislikeCallback {
    void onSelected(int position, String value);

    void onCancel();

    void onRefuse();

    void onShow();
}
