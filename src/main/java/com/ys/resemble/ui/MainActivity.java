package com.ys.resemble.ui;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import app.common.core.cast.control.ClingPlayControl;
import app.common.core.cast.listener.BrowseRegistryListener;
import app.common.core.cast.service.manager.BindingCommand;
import app.common.core.cast.service.manager.ClingManager;
import app.text.crypto.BaseTabFragment;
import app.common.core.util.RxTimer;
import com.ys.resemble.androidupnp.service.ClingUpnpService;
import com.ys.resemble.app.BaseActivity;
import com.ys.resemble.server.NetBroadcastReceiver;
import com.ys.resemble.widgets.tab.TabLayout;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import protect.reflect.ReflectAccessor;
import protect.reflect.ReflectCaller;
import protect.reflect.ReflectDispatcher;
import protect.reflect.ReflectInvoker;

public class MainActivity extends BaseActivity implements TabLayout.OnTabClickListener {
    public static final String[] lookupStrings;

    private static final short[] shortTable;

    public static RxTimer rxTimer = null;

    public static BrowseRegistryListener mBrowseRegistryListener = new BrowseRegistryListener();

    public static ClingPlayControl mClingPlayControl = null;

    public Handler mHandler;

    public Handler mWorkHandler;

    public List<String> stringList;

    public long lastBackPressTime;

    public boolean noticeShown;

    public BaseTabFragment currentFragment;

    public NetBroadcastReceiver netBroadcastReceiver;

    public BroadcastReceiver mTransportStateBroadcastReceiver;

    public ServiceConnection clingServiceConnection;

    public MainActivity() {
        try {
            stringList = new ArrayList<>();
            Long obj = (Long) ReflectAccessor.invoke(84795, null,
                    new Object[]{(String) ReflectDispatcher.invoke(4340, null,
                    new Object[]{(String) ReflectDispatcher.getStatic(4971)})});
            ReflectInvoker.invoke(95287, (PrintStream) ReflectInvoker.getStatic(61892), new Object[]{obj});
            ReflectDispatcher.invoke(62219, null, new Object[0]);

            clingServiceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName className, IBinder service) {
                    Log.e(encodeString("").intern(), encodeString("").intern());
                    ClingUpnpService.LocalBinder iSwitchStateBinder = (ClingUpnpService.LocalBinder) service;
                    ClingManager iSwitchStateHandler = ClingManager.getInstance();
                    //设置Service
                    iSwitchStateHandler.setService(iSwitchStateBinder.getService());
                    iSwitchStateHandler.setBindingCommand(new BindingCommand());
                    //成功后注册绑定监听
                    iSwitchStateHandler.getManager().register(MainActivity.mBrowseRegistryListener);
                    iSwitchStateHandler.start();
                }

                @Override
                public void onServiceDisconnected(ComponentName className) {
                    Log.e(encodeString("").intern(), encodeString("").intern());
                    ClingManager iSwitchStateHandler = ClingManager.getInstance();
                    iSwitchStateHandler.setService(null);
                }

                // XORs each character with a key picked by its position
                private String encodeString(String text) {
                    StringBuilder sb = new StringBuilder();
                    char[] chargs = text.toCharArray();
                    for (int i = 0; i < chargs.length; i++) {
                        switch (i % 4) {
                            case 0:
                                sb.append((char) (chargs[i] ^ 0x403d1));
                                break;
                            case 1:
                                sb.append((char) (chargs[i] ^ 0x58633161));
                                break;
                            case 2:
                                sb.append((char) (chargs[i] ^ 0x50fa2162));
                                break;
                            default:
                                sb.append((char) ~chargs[i]);
                                break;
                        }
                    }
                    return sb.toString();
                }
            };

            mWorkHandler = new Handler();
            mHandler = new MessageHandler(null);
            lastBackPressTime = 0L;
            noticeShown = false;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    static {
        try {
            shortTable = new short[]{};
            lookupStrings = new String[0];

            // string table lookups; the results are not kept
            String decoded = (String) ReflectCaller.invoke(20683, null,
                    new Object[]{(short[]) ReflectAccessor.getStatic(49626), 39, 41, 2497});
            decoded = (String) ReflectAccessor.invoke(91962, null,
                    new Object[]{(short[]) ReflectAccessor.getStatic(49626), 0, 39, 1375});
            decoded = (String) ReflectDispatcher.invoke(2646, null,
                    new Object[]{(short[]) ReflectAccessor.getStatic(49626), 80, 35, 1807});
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
}
