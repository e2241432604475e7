package com.qq.e.comm.compliance;

/** Stand-in for the Tencent GDT ad SDK (not served): the user's answer to a download confirmation. */
public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
