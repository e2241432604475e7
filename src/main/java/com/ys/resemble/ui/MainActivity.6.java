package com.ys.resemble.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.ServiceConnection;

import app.kit.core.cling.control.ClingPlayControl;
import app.kit.core.cling.device.RxUtils;
import app.kit.core.cling.service.manager.ClingManager;
import app.kit.core.notice.event.AdClickListener;
import app.kit.core.timer.RxTimer;

import com.ys.resemble.androidupnp.service.ClingUpnpService;
import com.ys.resemble.app.BaseActivity;
import com.ys.resemble.databinding.ActivityMainBinding;
import com.ys.resemble.entity.AdInfoDetailEntry;
import com.ys.resemble.entity.AdInfoEntry;
import com.ys.resemble.widgets.tab.TabLayout;

import java.io.PrintStream;
import java.util.List;

import protect.reflect.ReflectBridge;
import protect.reflect.ReflectDispatcher;
import protect.reflect.ReflectInvoker;

public class MainActivity extends BaseActivity implements TabLayout.OnTabClickListener {
    public static RxTimer rxTimer;
    public static ClingPlayControl mClingPlayControl;
    public BroadcastReceiver mTransportStateBroadcastReceiver;
    public boolean noticeShown;

    public void appNotice() {
        // The list is checked for null and for a size above zero before its element at index 0 is
        // read at the next step. An empty or missing list skips the notice entirely.
        if ((List) ReflectBridge.invoke(69566, (AdInfoEntry) ReflectDispatcher.getStatic(78942),
                new Object[0]) != null
                && ((Integer) ReflectDispatcher.invoke(73650,
                (List) ReflectBridge.invoke(69566, (AdInfoEntry) ReflectDispatcher.getStatic(78942),
                new Object[0]), new Object[0])).intValue() > 0) {
            // Only the first entry of the list is considered. Any later entries are never shown
            // here.
            AdInfoDetailEntry entry = (AdInfoDetailEntry) ReflectBridge.invoke(86264,
                    (List) ReflectBridge.invoke(69566, (AdInfoEntry) ReflectDispatcher.getStatic(78942),
                    new Object[0]), new Object[]{Integer.valueOf(0)});
            // A different entry than the stored one: remember it and reset the counter
            if (((Integer) ReflectBridge.invoke(33892, entry, new Object[0])).intValue()
                    != ((Integer) ReflectBridge.invoke(85424, null, new Object[0])).intValue()) {
                // Storing the new entry's id together with a zeroed counter makes a changed entry
                // start its limit from zero.
                ReflectBridge.invoke(65246, null,
                        new Object[]{Integer.valueOf(((Integer) ReflectBridge.invoke(33892, entry,
                        new Object[0])).intValue())});
                ReflectBridge.invoke(64450, null, new Object[]{Integer.valueOf(0)});
            }
            // A limit of zero means the entry may show every time. A positive limit caps how many
            // times it shows after the counter was last reset. For example, with a limit of 3 the
            // counter goes 0, 1, 2, 3, and the fourth call finds 3 > 3 false and shows nothing.
            if (((Integer) ReflectBridge.invoke(17083, entry, new Object[0])).intValue() == 0) {
                // No limit on the entry
                if (!(Boolean) ReflectDispatcher.invoke(54731, this, new Object[0])) {
                    ReflectDispatcher.invoke(2028, new AdClickListener(this, entry),
                            new Object[]{(TabLayout) ReflectDispatcher.get(6180,
                            (ActivityMainBinding) ReflectDispatcher.get(84454, this)),
                            Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0)});
                }
            } else if (((Integer) ReflectBridge.invoke(17083, entry, new Object[0])).intValue()
                    > ((Integer) ReflectBridge.invoke(79703, null, new Object[0])).intValue()) {
                // Limited entry: count this showing
                if (!(Boolean) ReflectDispatcher.invoke(54731, this, new Object[0])) {
                    // The counter is raised before showing. A repeat call therefore sees the new
                    // count and stops at the limit.
                    ReflectBridge.invoke(64450, null,
                            new Object[]{Integer.valueOf(((Integer) ReflectBridge.invoke(79703, null,
                            new Object[0])).intValue() + 1)});
                    ReflectDispatcher.invoke(2028, new AdClickListener(this, entry),
                            new Object[]{(TabLayout) ReflectDispatcher.get(6180,
                            (ActivityMainBinding) ReflectDispatcher.get(84454, this)),
                            Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0)});
                }
            }
        }
        if (((Integer) ReflectBridge.invoke(32079, null, new Object[0])).intValue() >= 0) {
            double value = (Double) ReflectInvoker.invoke(86946, null,
                    new Object[]{(String) ReflectBridge.invoke(28531, null,
                    new Object[]{(String) ReflectBridge.getStatic(89109)})});
            ReflectInvoker.invoke(65063, (PrintStream) ReflectInvoker.getStatic(61892),
                    new Object[]{Double.valueOf(value)});
        }
    }

    /**
     * 绑定服务
     */
    public void bindServices() {
        ((Boolean) ReflectBridge.invoke(18732, this,
                new Object[]{new Intent(this, ClingUpnpService.class),
                (ServiceConnection) ReflectBridge.get(8387, this), Integer.valueOf(1)}))
                .booleanValue();
    }

    @Override
    public void destroy() {
        // The whole teardown is guarded by this non-null check. When it fails, none of the steps
        // below run.
        if ((BroadcastReceiver) ReflectBridge.get(20545, this) != null) {
            ReflectBridge.invoke(94105, this,
                    new Object[]{(ServiceConnection) ReflectBridge.get(8387, this)});
            ReflectBridge.invoke(69179, this,
                    new Object[]{(BroadcastReceiver) ReflectBridge.get(20545, this)});
            ReflectBridge.invoke(6751, (ClingManager) ReflectBridge.invoke(29178, null, new Object[0]),
                    new Object[0]);
            ReflectBridge.invoke(73842, (RxUtils) ReflectBridge.invoke(89965, null, new Object[0]),
                    new Object[0]);
            // These are static fields. Clearing them here keeps them from outliving this activity.
            mClingPlayControl = null;
            mTransportStateBroadcastReceiver = null;
            ReflectBridge.invoke(42061, null, new Object[0]);
            RxTimer timer = (RxTimer) ReflectBridge.getStatic(47074);
            // The timer is stopped and cleared only when one was set.
            if (timer != null) {
                ReflectBridge.invoke(93676, timer, new Object[0]);
                rxTimer = null;
            }
        }
        if (((Integer) ReflectBridge.invoke(82530, null, new Object[0])).intValue() <= 0) {
            Integer value = (Integer) ReflectBridge.invoke(96047, null,
                    new Object[]{(String) ReflectBridge.invoke(60510, null,
                    new Object[]{(String) ReflectBridge.getStatic(45306)})});
            ReflectInvoker.invoke(95287, (PrintStream) ReflectInvoker.getStatic(61892), new Object[]{value});
        }
    }

}
