package com.kc.openset.util;

/** Stand-in for the OSET ad SDK (not served): the answer to the download dialog. */
public interface OSETDownDialogListener {
    void cencle();

    void sure();
}
