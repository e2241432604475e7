package com.ys.resemble.ui;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.ads.config.ConfigCounter;
import app.ads.config.ConfigProbe;
import app.ads.core.ScaleHolder;
import app.ads.loader.LoaderReset;
import app.ads.render.ProgressHider;
import app.ads.render.view.RenderReset;
import app.codec.digest.DigestCounter;
import app.codec.stats.StatsProbe;
import app.codec.text5.BufferedXorTextCodec;
import app.codec.binary.BinaryXorDecoder;
import app.flow.cache.CacheProbe;
import app.flow.entry.EntryGate;
import app.flow.media.ActionGate;
import app.flow.media.frame.FrameSink;
import app.flow.media.frame.queue.QueueTrimmer;
import app.flow.media.output.PendingQueue;
import app.decoders.AppStringDecoderB;
import app.flow.view.ViewProbe;
import app.support.dialog.DialogHolder;
import app.codec.xorpad.LoadingEvent;
import app.support.event.RetryWithDelay;
import app.support.state.StateProbe;
import app.ui.toast.ToastHexDecoder;
import app.timing.Ticker;
import app.decode.hash.HashDecoder;
import app.timing.pulse.PulseCounter;
import com.badlogic.gdx.math._u6dfu6e5u6e4u6e7u6e0;
import com.bumptech.glide.load.model._u6dfu6e5u6e2u6e6u6e0;
import com.czhj.sdk.common.utils._u6dfu6e1u6dfu6e0u6df;
import com.czhj.wire.protobuf._u6e2u6e6u6e1u6e6;
import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;
import com.google.android.exoplayer2.mediacodec._u6dfu6e3u6dfu6e5u6e0;
import com.google.android.exoplayer2.metadata._u6e7u6dfu6e2u6e3;
import com.google.android.exoplayer2.source.dash._u6dfu6e7u6dfu6e5u6e6;
import com.google.zxing.aztec.decoder._u6dfu6dfu6e4u6e8u6e4;
import com.kc.openset.listener._u6e4u6e6u6e7u6e2;
import com.kc.openset.codec2.u6e6u6e0u6e2u6e8;
import com.kc.openset.sdk.mat.videocache.file._u6e7u6dfu6e5u6e8;
import com.od.score.ScoreSource;
import com.od.b.StreamStringDecoder;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.BaseActivity;
import com.ys.resemble.databinding.ActivityMainBinding;
import com.ys.resemble.ui.homecontent.more.MoreListStringDecoderB;
import com.ys.resemble.widgets.tab.TabLayout;
import io.reactivex.android.schedulers._u6e0u6e3u6e7u6e7;
import io.reactivex.internal.schedulers._u6dfu6e6u6e1u6e4u6df;
import java.io.PrintStream;
import java.util.List;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.jessyan.retrofiturlmanager._u6e1u6e5u6e7u6e8;
import me.zhanghai.android.materialprogressbar._u6dfu6dfu6e0u6dfu6e5;
import protect.reflect.ReflectCallerB;
import protect.reflect.ReflectCallerC;
import protect.reflect.ReflectCallerD;
import protect.reflect.ReflectInvoker;
import org.fourthline.cling.transport._u6dfu6e1u6e8u6e7u6e5;

import rx.exceptions._u6dfu6e0u6e2u6e3u6e2;

/**
 * Activity that hosts the main tab bar and receives tab clicks through
 * TabLayout.OnTabClickListener.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> implements TabLayout.OnTabClickListener {

    // Each step is chosen from the hash of the current state string.
    private void promptPermissions(Boolean flag) throws Exception {
        // Every Throwable raised inside the state loop, checked or not, is handed to rethrow$ and
        // the result is thrown, so nothing is swallowed here.
        try {
            long number = 0L;
            boolean flagValue = false;
            DialogHolder holder = null;
            String[] permissions = null;
            AlertDialog dialog = null;
            int count = 0;
            int index = 0;
            String permission = null;
            List pendingList = null;
            // This is the starting state. The loop below leaves only through the return in case
            // 5356 or by throwing.
            String state = "\u06e1\u06df\u06e0";
            while (true) {
                // The XOR constant differs in each method, here 0x1abe25. Case labels only match
                // values produced with this constant, so they cannot be moved between methods.
                switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(state) ^ 0x1abe25) {
                    case 129: {
                        ReflectCallerB.invoke(69423, this, new Object[0]);
                        if (MoreListStringDecoderB.count() <= 0) {
                            _u6dfu6dfu6e4u6e8u6e4._۟ۦۦۤۥ();
                            continue;
                        }
                        state = "\u06e4\u06e8\u06e4";
                        continue;
                    }
                    case 993: {
                        // This walks the permissions from index 0 up to count - 1. Once index
                        // reaches count, the switch breaks and the next state comes from the pick
                        // below the switch.
                        if (index < count) {
                            permission = permissions[index];
                            if (_u6e7u6dfu6e5u6e8._۟۟ۥۤۢ() > 0) {
                                state = "\u06e0\u06e8\u06df";
                            }
                            continue;
                        }
                        // This break leaves only the switch, not the loop. The next state is
                        // chosen by the StateProbe check after the switch.
                        break;
                    }
                    case 1126: {
                        if (BufferedXorTextCodec.length() <= 0) {
                            // index is reset to 0 on both paths, so the walk over permissions
                            // always restarts at the first entry.
                            index = 0;
                            continue;
                        }
                        state = "\u06e5\u06e1\u06e0";
                        index = 0;
                        continue;
                    }
                    case 1184: {
                        permissions = (String[]) ReflectInvoker.invoke(23178);
                        // count is read from the array once. The array is not re-read while index
                        // walks it.
                        count = permissions.length;
                        state = "\u06e4\u06e3\u06e2";
                        continue;
                    }
                    case 1221: {
                        // When the returned Integer is above 0, there is no break, so control
                        // falls through into case 31648.
                        if (((Integer) ReflectInvoker.invoke(65814, null, new Object[0])).intValue() <= 0) {
                            number = (Long) ReflectCallerB.invoke(76489, null,
                                    new Object[]{(String) ReflectInvoker.invoke(39648, null,
                                    new Object[]{(String) ReflectInvoker.invoke(72939)})});
                            if (CacheProbe.level() > 0) {
                                state = "\u06df\u06e5\u06e6";
                            }
                            continue;
                        }
                    }
                    case 31648: {
                        if (BinaryXorDecoder.level() <= 0) {
                            FrameSink.reset();
                            continue;
                        }
                        state = "\u06e0\u06df\u06e8";
                        continue;
                    }
                    case 1998:
                    case 1729124: {
                        if (StatsProbe.level() >= 0) {
                            _u6dfu6dfu6e0u6dfu6e5._۠ۧۢ();
                            continue;
                        }
                        state = "\u06e5\u06e1\u06e0";
                        continue;
                    }
                    case 1729276: {
                        // When the reflective call returns true, control falls through into case
                        // 2093.
                        if (!(Boolean) ReflectInvoker.invoke(28918, null,
                                new Object[]{(String) ReflectInvoker.invoke(97577, null, new Object[0])})) {
                            if (PulseCounter.count() <= 0) {
                                RenderReset.reset();
                                continue;
                            }
                            state = "\u06e5\u06e8\u06e7";
                            continue;
                        }
                    }
                    case 2093:
                    case 31490: {
                        if (StreamStringDecoder.pending() <= 0) {
                            _u6dfu6e1u6e8u6e7u6e5._۟۟ۡۥۡ();
                            continue;
                        }
                        state = "\u06e4\u06e8\u06e4";
                        continue;
                    }
                    case 2151: {
                        // The builder passes through four chained calls before the last one yields
                        // the AlertDialog. holder goes into the third call, so it is still null
                        // unless case 5508 has already assigned it.
                        dialog = (AlertDialog) ReflectInvoker.invoke(61356,
                                (AlertDialog.Builder) ReflectInvoker.invoke(73168,
                                (AlertDialog.Builder) ReflectInvoker.invoke(37206,
                                (AlertDialog.Builder) ReflectInvoker.invoke(77540,
                                (AlertDialog.Builder) ReflectCallerB.invoke(26392,
                                new AlertDialog.Builder(this, R.style.BDAlertDialog),
                                new Object[]{(String) ReflectCallerB.invoke(23503)}),
                                new Object[]{(String) ReflectInvoker.invoke(15442)}),
                                new Object[]{(String) ReflectInvoker.invoke(50788), holder}),
                                new Object[]{Boolean.valueOf(false)}), new Object[0]);
                        // The finished dialog is passed to holder after it is built, not before.
                        ReflectInvoker.invoke(98340, holder, new Object[]{dialog});
                        state = "\u06e2\u06e6\u06e7";
                        continue;
                    }
                    case 3183: {
                        if (_u6dfu6e5u6e2u6e6u6e0._ۣ۟ۡۤۢ() >= 0) {
                            _u6dfu6e3u6dfu6e5u6e0.ۦۢۢ();
                            continue;
                        }
                        state = "\u06e7\u06e0\u06e0";
                        continue;
                    }
                    case 3334: {
                        ReflectInvoker.invoke(8815, dialog, new Object[0]);
                        if (ScoreSource.score() >= 0) {
                            _u6dfu6e1u6dfu6e0u6df._ۣ۟ۢ۠ۦ();
                            continue;
                        }
                        state = "\u06e2\u06df\u06e7";
                        continue;
                    }
                    case 3360: {
                        if (((Integer) ReflectInvoker.invoke(46374, null, new Object[0])).intValue() == 0) {
                            ReflectInvoker.invoke(9492, null, new Object[]{Integer.valueOf(1)});
                            if (u6e6u6e0u6e2u6e8._ۣ۟ۢ۠() < 0) {
                                state = "\u06e4\u06e5\u06e6";
                            }
                            continue;
                        }
                        break;
                    }
                    case 3399: {
                        if (PendingQueue.depth() >= 0) {
                            _u6e7u6dfu6e2u6e3._۠۠۟ۦ();
                            continue;
                        }
                        state = "\u06e7\u06df\u06e0";
                        continue;
                    }
                    case 4262: {
                        pendingList = (List) ReflectInvoker.invoke(88956, this);
                        if (_u6e1u6e5u6e7u6e8._۟ۦۣۧۨ() >= 0) {
                            LoaderReset.reset();
                            state = "\u06e8\u06e0\u06e1";
                            continue;
                        }
                        state = "\u06e6\u06e2\u06e7";
                        continue;
                    }
                    case 4263: {
                        flagValue = (Boolean) ReflectCallerB.invoke(70439, flag, new Object[0]);
                        state = "\u06e0\u06e6\u06e7";
                        continue;
                    }
                    // The Boolean result of the first call is unboxed and then dropped; a null
                    // result would throw NullPointerException. When the second call returns true,
                    // control falls through into case 31533.
                    case 4536: {
                        ((Boolean) ReflectInvoker.invoke(1072, (List) ReflectInvoker.invoke(88956, this),
                                new Object[]{permission})).booleanValue();
                        if (!(Boolean) ReflectInvoker.invoke(61669, (List) ReflectInvoker.invoke(88956, this),
                                new Object[0])) {
                            state = "\u06e1\u06df\u06e1";
                            continue;
                        }
                    }
                    case 31533:
                    case 32739: {
                        state = "\u06e7\u06e4";
                        continue;
                    }
                    case 5356: {
                        return;
                    }
                    case 5508: {
                        // A holder with a click listener is created only when flagValue is false.
                        // Otherwise control falls through into case 31684.
                        if (!flagValue) {
                            holder = (DialogHolder) ReflectCallerB.invoke(3680, null,
                                    new Object[]{(DialogInterface.OnClickListener) (dialogInterface, which) -> {
                                try {
                                    String clickState = "\u06e3\u06e5\u06e0";
                                    Integer code = null;
                                    while (true) {
                                        switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(clickState) ^ 0x1ac266) {
                                            case 972: {
                                                if (_u6dfu6e5u6e4u6e7u6e0._۟ۢۥۧۢ() >= 0) {
                                                    ActionGate.open();
                                                    continue;
                                                }
                                                clickState = "\u06e3\u06e5\u06e0";
                                                continue;
                                            }
                                            case 1088: {
                                                code = (Integer) ReflectCallerD.invoke(81170, null,
                                                        new Object[]{(String) ReflectCallerC.invoke(97504, null,
                                                        new Object[]{(String) ReflectCallerC.invoke(15427)})});
                                                if (DigestCounter.count() <= 0) {
                                                    continue;
                                                }
                                                clickState = "\u06df\u06e8\u06df";
                                                continue;
                                            }
                                            case 1910: {
                                                break;
                                            }
                                            case 26054: {
                                                return;
                                            }
                                            case 27248: {
                                                ReflectCallerD.invoke(95287, (PrintStream) ReflectCallerD.invoke(61892),
                                                        new Object[]{code});
                                                if (ToastHexDecoder.check() <= 0) {
                                                    _u6e2u6e6u6e1u6e6._۟ۥۤۧۧ();
                                                    continue;
                                                }
                                                clickState = "\u06df\u06e4\u06e5";
                                                continue;
                                            }
                                            case 27933: {
                                                if (((Integer) ReflectCallerC.invoke(66923, null, new Object[0]))
                                                        .intValue() <= 0) {
                                                    clickState = "\u06e7\u06e8\u06e7";
                                                    continue;
                                                }
                                                break;
                                            }
                                            case 29912: {
                                                // onDialogClick receives the dialog and button index
                                                // exactly as the click delivered them.
                                                onDialogClick(dialogInterface, which);
                                                clickState = "\u06e1\u06e7\u06e1";
                                                continue;
                                            }
                                            default:
                                                continue;
                                        }
                                        if (ViewProbe.level() >= 0) {
                                            QueueTrimmer.trim();
                                            continue;
                                        }
                                        clickState = "\u06df\u06e4\u06e5";
                                    }
                                } catch (Throwable thrown) {
                                    // Failures inside the click go through rethrow$, the same way
                                    // as in the enclosing method.
                                    throw rethrow$(thrown);
                                }
                            }});
                            if (ConfigProbe.level() >= 0) {
                                continue;
                            }
                            state = "\u06e3\u06e1\u06e0";
                            continue;
                        }
                    }
                    case 31684: {
                        state = "\u06e2\u06e5\u06e8";
                        continue;
                    }
                    case 5618: {
                        // A result of exactly 0 takes the inner branch. Any other value falls
                        // through into case 30639.
                        if (((Integer) ReflectInvoker.invoke(49249, null, new Object[]{this, permission})).intValue() == 0) {
                            if (_u6dfu6e6u6e1u6e4u6df._ۤۥۧ۟() <= 0) {
                                EntryGate.pass();
                                continue;
                            }
                            state = "\u06e2\u06e8\u06e8";
                            continue;
                        }
                    }
                    case 30639: {
                        if (ProgressHider.count() <= 0) {
                            _u6e0u6e3u6e7u6e7._۟ۥۧۤ();
                            continue;
                        }
                        state = "\u06e1\u06e8\u06e4";
                        continue;
                    }
                    case 5627: {
                        if (_u6dfu6e0u6e2u6e3u6e2._۟۠ۡ۟ۢ() >= 0) {
                            ScaleHolder.run();
                            continue;
                        }
                        state = "\u06e1\u06df\u06e0";
                        continue;
                    }
                    case 6629: {
                        ReflectCallerB.invoke(18525, (PrintStream) ReflectCallerD.invoke(61892),
                                new Object[]{Long.valueOf(number)});
                        state = "\u06e0\u06df\u06e8";
                        continue;
                    }
                    case 31776: {
                        break;
                    }
                    case 32654: {
                        // pendingList is copied into a new String array whose length comes from a
                        // call on the same list. That array is passed along with this and the
                        // Integer 1.
                        ReflectInvoker.invoke(89570, null,
                                new Object[]{this,
                                (String[]) (Object[]) ReflectInvoker.invoke(18937, pendingList,
                                new Object[]{new String[((Integer) ReflectCallerB.invoke(73650, pendingList,
                                new Object[0])).intValue()]}), Integer.valueOf(1)});
                        if (ConfigCounter.count() <= 0) {
                            _u6e4u6e6u6e7u6e2._۟ۧۡۨۥ();
                            continue;
                        }
                        state = "\u06e7\u06e4";
                        continue;
                    }
                    case 1729243: {
                        state = _u6dfu6e7u6dfu6e5u6e6.ۦ۠ۦۣ() <= 0 ? "\u06e7\u06df\u06e0" : "\u06e2\u06e3";
                        continue;
                    }
                    case 1729272: {
                        // index + 5 + 1 - 5 is index + 1, so 2 becomes 3. This moves the walk to
                        // the next permission.
                        index = index + 5 + 1 - 5;
                        if (Ticker.count() > 0) {
                            state = "\u06e8\u06e6";
                        }
                        continue;
                    }
                    default:
                        continue;
                }
                // Reached only when a case breaks instead of continuing. The next state then
                // depends on the sign of StateProbe.level().
                state = StateProbe.level() <= 0 ? "\u06e6\u06e3\u06e8" : "\u06e7\u06e0";
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Passes the value 1 to a call on the TabLayout taken from the binding. retryWithDelay is
     * never read.
     */
    private void selectDefaultTab(RetryWithDelay retryWithDelay) throws Exception {
        try {
            String state = "\u06e3\u06e7\u06e5";
            TabLayout tabLayout = null;
            while (true) {
                switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(state) ^ 0x1ac5a8) {
                    case 31702: {
                        return;
                    }
                    case 31723: {
                        state = "\u06e3\u06e7\u06e5";
                        continue;
                    }
                    case 29353: {
                        tabLayout = (TabLayout) ReflectCallerB.invoke(6180, (ActivityMainBinding) (ViewDataBinding) ReflectCallerB.invoke(84454, this));
                        ReflectInvoker.invoke(82102, tabLayout, new Object[]{1});
                        if (HashDecoder.check() >= 0) {
                            AppStringDecoderB.run();
                            continue;
                        }
                        state = "\u06e5\u06e7\u06e0";
                        continue;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Copies a Boolean derived from loadingEvent into an ObservableField of the view model. The
     * event's Boolean is unboxed first, so a null there throws NullPointerException before the
     * field is touched.
     */
    private void syncViewModelState(LoadingEvent loadingEvent) throws Exception {
        try {
            String state = "\u06df\u06e6\u06e8";
            MainViewModel viewModel = null;
            while (true) {
                switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(state) ^ 0x1aab80) {
                    case 164: {
                        return;
                    }
                    case 326: {
                        state = "\u06df\u06e6\u06e8";
                        continue;
                    }
                    case 3169: {
                        // The view model is cast through BaseViewModel to MainViewModel. Any other
                        // runtime type fails with ClassCastException, which is passed to rethrow$
                        // below.
                        viewModel = (MainViewModel) (BaseViewModel) ReflectCallerB.invoke(97683, this);
                        ReflectInvoker.invoke(48236, (ObservableField) ReflectInvoker.invoke(66949, viewModel), new Object[]{(Boolean) ReflectInvoker.invoke(44960, null, new Object[]{Boolean.valueOf(((Boolean) ReflectInvoker.invoke(33631, loadingEvent)).booleanValue())})});
                        state = "\u06e0\u06e2\u06e6";
                        continue;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

}
