/*
 * Answers the ad library's download confirmation request by showing a DownloadConfirmDialog and
 * passing the user's choice back through the library's callback.
 */
package com.kc.openset.download;

import android.app.Activity;

import com.kc.openset.dialog.DownloadConfirmDialog;
import com.kc.openset.util.OSETDownDialogListener;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

public class DownloadConfirmListener2 implements DownloadConfirmListener {
    @Override
    public void onDownloadConfirm(Activity activity, int i, String s, final DownloadConfirmCallBack downloadConfirmCallBack) {
        // The callback is final so that the anonymous listener can reach it. cencle maps to
        // onCancel and sure maps to onConfirm.
        new DownloadConfirmDialog(activity, new OSETDownDialogListener() {
            @Override
            public void cencle() {
                downloadConfirmCallBack.onCancel();
            }

            @Override
            public void sure() {
                downloadConfirmCallBack.onConfirm();
            }
        }).show();
    }
}
