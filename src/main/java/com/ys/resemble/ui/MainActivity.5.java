package com.ys.resemble.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import app.codec.xorpad.XorPadResult;
import app.codec.xorpad.XorPadStatus;
import com.ys.resemble.app.BaseActivity;
import com.ys.resemble.widgets.tab.TabLayout;
import java.io.PrintStream;
import protect.reflect.ReflectInvokerA;
import protect.reflect.ReflectInvokerB;
import protect.reflect.ReflectInvokerC;
import protect.reflect.ReflectInvokerD;
import protect.reflect.ReflectInvokerE;

/**
 * Holds the transport-state receiver in a public field, so code outside this class can read it.
 */
public class MainActivity extends BaseActivity implements TabLayout.OnTabClickListener {
    public BroadcastReceiver mTransportStateBroadcastReceiver;

    private void runStartupChecks(XorPadStatus st) throws Exception {
        try {
            ReflectInvokerD.n(25771, this, new Object[0]);
        } catch (Throwable ex) {
            // Every Throwable from the reflective call goes to rethrowUnchecked; throwing its
            // result tells the compiler the method ends here.
            throw rethrowUnchecked(ex);
        }
    }

    private void logResultCode(XorPadResult status) throws Exception {
        try {
            ReflectInvokerD.n(48420, this, new Object[0]);
            // Only parses and prints the protected value when the check reports a non-negative result
            if (((Integer) ReflectInvokerD.n(21149, null, new Object[0])).intValue() >= 0) {
                Integer value = (Integer) ReflectInvokerA.n(81170, null,
                        new Object[]{(String) ReflectInvokerD.n(68371, null,
                        new Object[]{(String) ReflectInvokerD.n(85335)})});
                ReflectInvokerA.n(95287, (PrintStream) ReflectInvokerA.n(61892), new Object[]{value});
            }
        } catch (Throwable ex) {
            // A null result from the check unboxes into a NullPointerException and a non-Integer
            // result into a ClassCastException; both land here.
            throw rethrowUnchecked(ex);
        }
    }

    public final void registerTransportStateReceiver() {
        try {
            // Each call replaces whatever receiver the field held with a new instance.
            mTransportStateBroadcastReceiver = new ActionReceiver();
            IntentFilter intentFilter = new IntentFilter();
            // Actions are decoded from the protected string table
            ReflectInvokerD.n(58467, intentFilter,
                    new Object[]{(String) ReflectInvokerA.n(19435, null,
                    new Object[]{(short[]) ReflectInvokerC.n(49626), Integer.valueOf(115),
                    Integer.valueOf(42), Integer.valueOf(447)})});
            // All five actions come from the same short[] table, each read with its own three
            // integers.
            ReflectInvokerD.n(58467, intentFilter,
                    new Object[]{(String) ReflectInvokerB.n(65330, null,
                    new Object[]{(short[]) ReflectInvokerC.n(49626), Integer.valueOf(157),
                    Integer.valueOf(50), Integer.valueOf(1883)})});
            ReflectInvokerD.n(58467, intentFilter,
                    new Object[]{(String) ReflectInvokerD.n(87221, null,
                    new Object[]{(short[]) ReflectInvokerC.n(49626), Integer.valueOf(207),
                    Integer.valueOf(42), Integer.valueOf(2484)})});
            ReflectInvokerD.n(58467, intentFilter,
                    new Object[]{(String) ReflectInvokerE.n(17968, null,
                    new Object[]{(short[]) ReflectInvokerC.n(49626), Integer.valueOf(249),
                    Integer.valueOf(48), Integer.valueOf(2097)})});
            ReflectInvokerD.n(58467, intentFilter,
                    new Object[]{(String) ReflectInvokerE.n(32525, null,
                    new Object[]{(short[]) ReflectInvokerC.n(49626), Integer.valueOf(297),
                    Integer.valueOf(52), Integer.valueOf(2741)})});
            // The filter is passed on only after all five actions have been added to it.
            ReflectInvokerE.n(69180, this,
                    new Object[]{(BroadcastReceiver) ReflectInvokerE.n(20545, this), intentFilter});
        } catch (Throwable ex) {
            throw rethrowUnchecked(ex);
        }
    }
}
