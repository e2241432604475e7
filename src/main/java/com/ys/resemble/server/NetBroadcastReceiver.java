/*
 * Works out the current network state through NetworkUtil on each broadcast and passes the
 * resulting code to MainActivity.onNetChange.
 */
package com.ys.resemble.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ys.resemble.ui.MainActivity;

import me.goldze.mvvmhabit.http.NetworkUtil;

/**
 * Tells the main screen the network it is on after each change: -1 none, 0 mobile, 1 wifi.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {
    private static final int NETWORK_NONE = -1;
    private static final int NETWORK_MOBILE = 0;
    private static final int NETWORK_WIFI = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Forwards the state only when the receiver's context is a MainActivity; with any other
        // context the broadcast is dropped.
        if (context instanceof MainActivity) {
            ((MainActivity) context).onNetChange(getNetWorkState(context));
        }
    }

    private static int getNetWorkState(Context context) {
        // No connection wins first. Only an available connection is then tested for wifi, and any
        // other available network counts as mobile.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            return NETWORK_NONE;
        }
        return NetworkUtil.isWifi(context) ? NETWORK_WIFI : NETWORK_MOBILE;
    }
}
