/*
 * Creates a Registry and a ControlPoint over it in onCreate, and returns the same LocalBinder to
 * every bind, so bound clients reach both through getService and the getters.
 */
package com.ys.resemble.androidupnp.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

/**
 * The UPnP service that casting binds to: it holds the device registry and the control point.
 */
public class ClingUpnpService extends Service {

    public Registry registry;
    public ControlPoint controlPoint;
    public final LocalBinder binder = new LocalBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        // The registry has to exist first, because the control point is built on it.
        registry = new Registry();
        controlPoint = new ControlPoint(registry);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Both are shut down before super.onDestroy, and neither is null here because Android runs
        // onCreate before onDestroy.
        registry.shutdown();
        controlPoint.shutdown();
        super.onDestroy();
    }

    public Registry getRegistry() {
        return registry;
    }

    public ControlPoint getControlPoint() {
        return controlPoint;
    }

    public class LocalBinder extends Binder {
        public ClingUpnpService getService() {
            return ClingUpnpService.this;
        }
    }
}
