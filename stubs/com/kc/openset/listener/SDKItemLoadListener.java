package com.kc.openset.listener;

/** Stand-in for the OSET ad SDK (not served): told whether one network's ad loaded. */
public interface SDKItemLoadListener {
    void onLoad(String sdkName);

    void onerror();
}
