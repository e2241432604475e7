package com.ys.resemble.ui;
import android.content.DialogInterface;
import androidx.fragment.app._u6e1u6e7u6e5u6e0;
import androidx.lifecycle.viewmodel.u6e6u6dfu6e4u6df;
import app.text.lookup.XorLookupDelta;
import app.decode.hash.HashDecoder;
import app.device.cling.ClingPlayControl;
import app.codec.hexxor.HexXorDecoderB;
import app.codec.xorpad.ClingInitEvent;
import app.codec.xorpad.AdLoadEvent;
import app.codec.xorpad.AdListEvent;
import app.home.item.HomeItemState;
import app.strings.bulk._u6dfu6e1u6e7u6dfu6e7;
import bykvm_19do.bykvm_19do.bykvm_int108.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_if122._u6dfu6e4u6e4u6e7u6e1;
import com.bumptech.glide.manager._u6e4u6e4u6e7u6e2;
import com.czhj.sdk.common.utils._u6dfu6e5u6e5u6e4u6e7;
import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;
import com.google.android.exoplayer2.source.dash._u6dfu6e5u6e0u6e2u6e4;
import com.google.android.exoplayer2.source.hls._u6dfu6e0u6e2u6e8u6e1;
import com.iflytek.cloud.crypto._u6dfu6e7u6e1u6e2u6e6;
import com.kc.openset.bean._u6e1u6e5u6e4u6e7;
import com.kc.openset.util.u6e6u6e3u6e3u6e4;
import com.kc.openset.ximalaya._u6e8u6e7u6e7u6e6;
import com.ys.resemble.app.BaseActivity;
import com.ys.resemble.entity.AdInfoEntry;
import com.ys.resemble.codec.CodecStringUtilB;
import com.ys.resemble.server.NetBroadcastReceiver;
import com.ys.resemble.widgets.tab.TabLayout;
import io.reactivex.internal.operators.completable._u6dfu6e0u6e0u6e1u6e6;
import io.reactivex.internal.schedulers._u6dfu6e6u6e1u6e4u6df;
import java.util.List;
import me.goldze.mvvmhabit.base.BaseViewModel;
import protect.reflect._u6dfu6e6u6e3u6e0u6e1;

/**
 * Main screen; it receives tab clicks through TabLayout.OnTabClickListener. Each private handler
 * below leaves its state loop only through a case that returns, or by throwing.
 */
public class MainActivity extends BaseActivity  implements TabLayout.OnTabClickListener{
    public static final String[] lookupStrings;
    public NetBroadcastReceiver netBroadcastReceiver;
    /**
     * This is static, so one instance is shared by every MainActivity. initClingPlayControl
     * assigns a new ClingPlayControl each time its creating case runs, replacing whatever was held
     * before.
     */
    public static ClingPlayControl mClingPlayControl;

    // Each method below walks a hashed state string through a switch until a returning case is reached.
    private void prepareAdLoad(AdLoadEvent event) throws Exception {
        try {
            String state = "\u06e0\u06e2\u06e0";
            while (true) {
                // The switch key is the hash of state XORed with this method's constant. Changing
                // the constant or any state string changes which case runs. A key that matches no
                // case goes to default and loops again with the same state, so it never ends.
                switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(state) ^ 0x1ab624) {
                    case 6471:
                        return;
                    case 6501:
                        state = "\u06e0\u06e2\u06e0";
                        continue;
                    case 7482:
                        {
                            _u6dfu6e6u6e3u6e0u6e1.n(87021, this, new Object[0]);
                            // When this check is not positive, state is left unchanged. The same
                            // case then runs again and repeats the call above.
                            if (_u6dfu6e5u6e5u6e4u6e7._۟ۦۨۨۡ() <= 0) {
                                u6e6u6e3u6e3u6e4._۟ۢۦۧۡ();
                                continue;
                            }
                            state = "\u06e1\u06e6\u06e8";
                            continue;
                        }
                    default:
                        continue;
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable from the loop, checked or not, is handed to rethrow$, and whatever
            // that returns is thrown.
            throw rethrow$(thrown);
        }
    }

    private void showAdList(AdListEvent adListFactory) throws Exception {
        try {
            String state = "\u06df\u06e3\u06e8";
            while (true) {
                switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(state) ^ 0x1aab00) {
                    case 3197:
                        {
                            _u6dfu6e6u6e3u6e0u6e1.n(41616, null,
                                    new Object[]{Boolean.valueOf(false), Boolean.valueOf(false)});
                            state = "\u06e7\u06e5\u06df";
                            continue;
                        }
                    case 3204:
                        // The list is fetched here and fetched again in the cases for 27214 and
                        // 5803. Each fetch is a fresh call, not a cached value.
                        if ((List) _u6dfu6e6u6e3u6e0u6e1.n(95009, (AdInfoEntry) _u6dfu6e6u6e3u6e0u6e1.n(78942),
                                new Object[0]) != null) {
                            if (_u6e8u6e7u6e7u6e6._ۧۧۦۥ() >= 0) {
                                _u6e1u6e5u6e4u6e7._ۤۦۢۢ();
                                state = "\u06df\u06e4\u06df";
                                continue;
                            }
                            state = "\u06e6\u06df\u06e7";
                            continue;
                        }
                        // A null list breaks out to the shared assignment after the switch instead
                        // of continuing.
                        break;
                    case 5803:
                        {
                            _u6dfu6e6u6e3u6e0u6e1.n(48523, null,
                                    new Object[]{this,
                                    (List) _u6dfu6e6u6e3u6e0u6e1.n(95009, (AdInfoEntry) _u6dfu6e6u6e3u6e0u6e1.n(78942),
                                    new Object[0])});
                            state = "\u06df\u06e3\u06e1";
                            continue;
                        }
                    case 6148:
                        if (_u6dfu6e7u6e1u6e2u6e6._ۣۨۨۧ() >= 0) {
                            HashDecoder.reset();
                            state = "\u06e0\u06e7\u06e7";
                            continue;
                        }
                        state = "\u06df\u06e3\u06e8";
                        continue;
                    case 25165:
                        return;
                    case 27214:
                        if (((Integer) _u6dfu6e6u6e3u6e0u6e1.n(73650,
                                (List) _u6dfu6e6u6e3u6e0u6e1.n(95009, (AdInfoEntry) _u6dfu6e6u6e3u6e0u6e1.n(78942),
                                new Object[0]), new Object[0])).intValue() > 0) {
                            state = "\u06e5\u06e0\u06e6";
                            continue;
                        }
                        // A size of zero or less takes the same break path as a null list.
                        break;
                    case 28353:
                        {
                            _u6dfu6e6u6e3u6e0u6e1.n(4237, null, new Object[0]);
                            // On the positive branch state is not reassigned, so this case runs
                            // again on the next pass.
                            if (_u6dfu6e0u6e0u6e1u6e6._ۧۤۤ۠() >= 0) {
                                HexXorDecoderB.reset();
                                continue;
                            }
                            state = "\u06e8\u06e3\u06e8";
                            continue;
                        }
                    case 28391:
                        break;
                    default:
                        continue;
                }
                // Every case that ends in break arrives here. It ends with a plain continue, so no
                // break case skips this line.
                state = "\u06df\u06e3\u06e1";
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private void checkPlayStatus(Void aVoid) {
        try {
            String state = "\u06e7\u06e2";
            while (true) {
                switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(state) ^ 0x1ac245) {
                    case 26880:
                        // Either branch leaves state on this same case, so the loop stays here
                        // until the check changes what the hash maps to.
                        if (_u6dfu6e4u6e4u6e7u6e1.ۥ۟ۡۤ() > 0) {
                            state = "\u06e7\u06e2";
                        }
                        continue;
                    case 26970:
                        return;
                    case 1711774:
                        {
                            _u6dfu6e6u6e3u6e0u6e1.n(69423, this, new Object[0]);
                            state = _u6e4u6e4u6e7u6e2._۟۟۟ۡ۠() <= 0 ? "\u06e7\u06df\u06e3" : "\u06e0\u06e2\u06e1";
                            continue;
                        }
                    default:
                        continue;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private void initClingPlayControl(ClingInitEvent adSdkFactory) throws Exception {
        try {
            String state = "\u06e4\u06e5\u06df";
            while (true) {
                switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(state) ^ 0x1ab71f) {
                    case 448:
                        // A new controller is built on every pass through this case, before the
                        // branch decides the next state.
                        mClingPlayControl = new ClingPlayControl();
                        if (_u6dfu6e1u6e7u6dfu6e7._ۣۣۧ۟() >= 0) {
                            HomeItemState.sync();
                            state = "\u06e2\u06e0\u06e0";
                            continue;
                        }
                        state = "\u06df\u06e4\u06e7";
                        continue;
                    case 1090:
                        {
                            ((Integer) _u6dfu6e6u6e3u6e0u6e1.n(53093, null,
                                    new Object[]{(String) _u6dfu6e6u6e3u6e0u6e1.n(27566),
                                    (String) _u6dfu6e6u6e3u6e0u6e1.n(5615)})).intValue();
                            state = XorLookupDelta.delta() >= 0 ? "\u06e5\u06e7\u06df" : "\u06e3\u06e6\u06e2";
                            continue;
                        }
                    case 3386:
                        return;
                    case 3425:
                        if (!(Boolean) _u6dfu6e6u6e3u6e0u6e1.n(95073, null,
                                new Object[]{this, (String) _u6dfu6e6u6e3u6e0u6e1.n(27524)})) {
                            state = _u6dfu6e6u6e1u6e4u6df._ۤۥۧ۟() <= 0 ? "\u06e0\u06e0" : "\u06e2\u06e8\u06e3";
                            continue;
                        }
                        break;
                    case 4222:
                        state = CodecStringUtilB.level() >= 0 ? "\u06e5\u06e4\u06e4" : "\u06e4\u06e5\u06df";
                        continue;
                    case 4285:
                        {
                            _u6dfu6e6u6e3u6e0u6e1.n(2877, this, new Object[0]);
                            if (_u6dfu6e0u6e2u6e8u6e1._ۤۤ۠ۨ() >= 0) {
                                u6e6u6dfu6e4u6df._۟۠ۡۧ۟();
                                state = "\u06e4\u06e8\u06e4";
                                continue;
                            }
                            state = "\u06e1\u06e8\u06e3";
                            continue;
                        }
                    case 6275:
                        {
                            _u6dfu6e6u6e3u6e0u6e1.n(7580, this, new Object[0]);
                            // When the check is not negative, state stays as it is and this case
                            // repeats.
                            if (_u6dfu6e5u6e0u6e2u6e4._ۣۡۥۥ() < 0) {
                                state = "\u06e4\u06e2\u06e3";
                            }
                            continue;
                        }
                    case 29368:
                        break;
                    default:
                        continue;
                }
                // This is the shared target for the 3425 and 29368 cases when they break.
                state = "\u06e4\u06e2\u06e3";
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * This method and viewModelFor make the identical call with the same key, 97683. Keep them in
     * step if either changes.
     */
    public static BaseViewModel viewModelOf(MainActivity activity) {
        return (BaseViewModel) _u6dfu6e6u6e3u6e0u6e1.n(97683, activity);
    }

    public static BaseViewModel viewModelFor(MainActivity activity) {
        return (BaseViewModel) _u6dfu6e6u6e3u6e0u6e1.n(97683, activity);
    }

    private void onDialogClick(DialogInterface dialog, int which) {
        try {
            String state = "\u06e3\u06e6\u06e7";
            while (true) {
                switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(state) ^ 0x1ab266) {
                    case 32:
                        state = "\u06e3\u06e6\u06e7";
                        continue;
                    case 1154:
                        {
                            // The dialog is passed as the receiver of this call, and no extra
                            // arguments are given.
                            _u6dfu6e6u6e3u6e0u6e1.n(4850, dialog, new Object[0]);
                            state = "\u06e1\u06e5\u06e2";
                            continue;
                        }
                    case 7512:
                        {
                            _u6dfu6e6u6e3u6e0u6e1.n(58019, null, new Object[]{this});
                            // Only a negative check moves state on. Otherwise this case, and its
                            // call with this activity, runs again.
                            if (_u6e1u6e7u6e5u6e0._۟ۧۦۥۧ() < 0) {
                                state = "\u06e6\u06e1\u06e8";
                            }
                            continue;
                        }
                    case 29675:
                        return;
                    default:
                        continue;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }
}
