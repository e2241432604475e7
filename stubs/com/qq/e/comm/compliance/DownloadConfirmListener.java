package com.qq.e.comm.compliance;

import android.app.Activity;

/** Stand-in for the Tencent GDT ad SDK (not served): asked before an ad starts an app download. */
public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack);
}
