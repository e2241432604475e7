package com.kc.openset;

/** Stand-in for the OSET ad SDK (not served): what a splash or banner ad tells the app. */
public interface OSETListener {
    void onShow();

    void onClick();

    void onClose();

    void onError(String code, String message);
}
