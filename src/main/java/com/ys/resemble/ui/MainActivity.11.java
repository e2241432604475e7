package com.ys.resemble.ui;

import android.os.Handler;
import android.view.KeyEvent;

import com.ys.resemble.app.BaseActivity;
import com.ys.resemble.server.NetBroadcastReceiver;
import com.ys.resemble.widgets.tab.TabLayout;

import protect.reflect.ProtectCaller;
import protect.reflect.ProtectConstants;
import protect.reflect.ProtectDispatcher;
import protect.reflect.ProtectInvoker;

public class MainActivity extends BaseActivity implements TabLayout.OnTabClickListener {

    public Handler mHandler;
    public Handler mWorkHandler;
    public long lastBackPressTime;

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            if (((Integer) ProtectInvoker.invoke(88499, null, new Object[0])).intValue() <= 0) {
                Integer value = Integer.valueOf((String) ProtectInvoker.invoke(35752, null,
                        new Object[]{(String) ProtectInvoker.invoke(92863)}));
                System.out.println(value);
            }
            Handler handler = mHandler;
            if (handler != null) {
                // Passing null drops every pending callback and message, so none run after
                // destroy.
                handler.removeCallbacksAndMessages(null);
                mHandler = null;
            }
            Handler workHandler = mWorkHandler;
            if (workHandler != null) {
                workHandler.removeCallbacksAndMessages(null);
                mWorkHandler = null;
            }
            try {
                // If unregistering throws, the following call is skipped too.
                unregisterReceiver((NetBroadcastReceiver) ProtectInvoker.invoke(57145, this));
                ProtectCaller.invoke(25771, this, new Object[0]);
            } catch (Exception e) {
                // failures while releasing on destroy are ignored
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only the first key-down of a held back key counts; auto-repeats fall through to
                // the default handling.
                if (event.getRepeatCount() == 0) {
                    // The net effect is "more than 2000 ms since the last press". With
                    // lastBackPressTime starting at 0 the first press always shows the hint; a
                    // press at 11,500 after one at 10,000 (1,500 ms) exits instead.
                    if (System.currentTimeMillis() + 1L - lastBackPressTime - 1L > 2000L) {
                        // first back press: show a hint and remember the time
                        ProtectInvoker.invoke(82463, null,
                                new Object[]{(String) ProtectInvoker.invoke(24971, null,
                                new Object[]{(short[]) ProtectConstants.get(49626), Integer.valueOf(660),
                                Integer.valueOf(8), Integer.valueOf(620)})});
                        lastBackPressTime = System.currentTimeMillis();
                    } else {
                        // second back press within the interval: leave the app
                        ProtectDispatcher.invoke(79082, this, new Object[0]);
                        ProtectCaller.invoke(25771, this, new Object[0]);
                        System.exit(0);
                    }
                    // Consuming the event stops the default back action, so a single press does
                    // not close the activity.
                    return true;
                }
            }
            return super.onKeyDown(keyCode, event);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public void onNetChange(int netMobile) {

    }

    @Override
    public void onResume() {
        try {
            if (((Integer) ProtectInvoker.invoke(79125, null, new Object[0])).intValue() >= 0) {
                Integer value = Integer.valueOf((String) ProtectInvoker.invoke(93908, null,
                        new Object[]{(String) ProtectInvoker.invoke(79050)}));
                System.out.println(value);
            }
            super.onResume();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

}
