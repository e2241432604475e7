package com.ys.resemble.ui;

import app.strings.codec.CodecStringDecoder;
import androidx.core.content.u6e6u6e7u6e8u6e4;
import androidx.core.telephony.mbms._u6dfu6e2u6e3u6e1u6df;
import androidx.core.widget._u6e4u6e0u6e2u6e4;
import androidx.databinding.library._u6e1u6e1u6e2u6e1;
import androidx.drawerlayout.widget._u6dfu6e4u6e2u6e7u6e5;
import androidx.legacy.coreui._u6dfu6e4u6e7u6e4u6e8;
import androidx.lifecycle.Observer;
import androidx.media._u6e3u6e5u6dfu6df;
import androidx.slidingpanelayout._u6e8u6e4u6e7u6e7;
import app.action.common.ActionHelperD;
import app.bus.event.AppEventBus;
import app.decode.quaternary.task.QuaternaryTaskHelper;
import app.crypto.xor.XorStringTableOne;
import app.crypto.misc.XorStringTableFive;
import app.crypto.r1.XorHexDecoderAlt;
import app.text.util.extra.StringDecoderSix;
import app.strings.legacy.LegacyXorDecoder;
import app.codec.hexxor2.HexXorDecoderD;
import app.codec.xorpad.StartupEvent;
import app.codec.xorpad.ClingPlayEvent;
import app.codec.xorpad.TabSelectEvent;
import app.codec.xorpad.TaskEvent;
import app.codec.xorpad.AdLoadEvent;
import app.codec.xorpad.LoadingEvent;
import app.codec.xorpad.ResultEvent;
import app.codec.xorpad.AdListEvent;
import app.codec.xorpad.FloatEvent;
import app.crypto.CryptoDecoderF;
import app.crypto.view.layer.CryptoViewHelper;
import app.text.xor._u6e4u6dfu6dfu6e6;
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_int108._u6e1u6e2u6e3u6e7;
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_int108.bykvm_19do._u6dfu6e1u6e2u6e6u6e3;
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_new1.bykvm_if122._u6dfu6e7u6e1u6e0u6e5;
import com.afollestad.materialdialogs.internal._u6dfu6e4u6e0u6e4u6e2;
import com.asus.msa.SupplementaryDID._u6e1u6dfu6e1u6e4;
import com.bumptech.glide.load.data.mediastore._u6dfu6e4u6dfu6dfu6df;
import com.bumptech.glide.load.resource.bitmap._u6dfu6e7u6e1u6e7u6e0;
import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;
import com.dueeeke.videoplayer.u6e5u6dfu6e6u6e6;
import com.google.android.exoplayer2.metadata._u6e7u6dfu6e2u6e3;
import com.google.android.exoplayer2.source.hls._u6dfu6e0u6e2u6e8u6e1;
import com.google.android.exoplayer2.upstream.cache._u6dfu6e6u6e8u6e0u6e7;
import com.google.android.material.behavior._u6e4u6e5u6e8u6e3;
import com.iflytek.cloud.text._u6e1u6e8u6e1u6e7;
import com.kc.openset.crypto._u6e2u6e8u6e7u6e2;
import com.scwang.smartrefresh.layout.footer._u6e0u6e4u6e2u6e5;
import com.test.libpp_hls._u6e4u6e5u6e2u6e1;
import com.ys.resemble.app.BaseActivity;
import com.ys.resemble.data.local.LocalXorCipher;
import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.entity.VideoFreeEntry;
import com.ys.resemble.server.NetBroadcastReceiver;
import com.ys.resemble.ui.homecontent.more.MoreListStringDecoderA;
import com.ys.resemble.ui.homecontent.more.MoreListStringDecoderB;
import com.ys.resemble.widgets.tab.TabLayout;
import com.ys.resemble.widgets.viewpager.ViewPagerStringDecoder;

import codec.base.BaseStringDecoder;
import app.hex.base.HexBaseHelper;
import app.codec.hex.buffer.HexCodecF;
import app.crypt.stream.ShortArrayCodec;
import app.decode.inner.HexXorDecoderInner;
import app.codec.primary2.HexTextCodec;
import app.strings.group4.StringDecoderFive;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.subscribers._u6dfu6e0u6dfu6e8u6e6;
import java.io.PrintStream;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.cookie._u6dfu6e3u6e2u6dfu6e1;
import me.zhanghai.android.materialprogressbar._u6dfu6dfu6e0u6dfu6e5;
import protect.reflect._u6dfu6e2u6e4u6e3u6e0;
import protect.reflect._u6dfu6e3u6dfu6e5;
import protect.reflect._u6dfu6e4u6dfu6e3;
import protect.reflect._u6dfu6e6u6e3u6e0u6e1;
import protect.reflect._u6dfu6e7u6e6u6e5u6e0;
import protect.reflect._u6e2u6e4u6e2u6e3;
import protect.reflect._u6e7u6e8u6e7u6e8;
import org.seamless.xml._u6e3u6e0u6e2u6e7;

/**
 * Main screen activity; it is also the tab-click callback for TabLayout. All event wiring is set
 * up in initViewObservable.
 */
public class MainActivity extends BaseActivity implements TabLayout.OnTabClickListener {
    public NetBroadcastReceiver netBroadcastReceiver;

    @Override
    public void initViewObservable() {
        // Catching Throwable and rethrowing through rethrowUnchecked lets checked exceptions from
        // the calls below leave this method, which declares none. The throw keyword in front tells
        // the compiler this path ends, whatever rethrowUnchecked returns.
        try {
            // Control flow runs as a state machine: each state string selects the next case.
            String state = "\u06e1\u06e4\u06e6";
            // Stays null until case 6672 assigns it. Case 31790 passes whatever it holds at that
            // moment, null included.
            Double logValue = null;
            // The loop ends only through the return in case 6730 or a thrown Throwable. A case
            // that continues without assigning state runs again on the next pass. A case that
            // breaks goes on to the check after the switch.
            while (true) {
                // The switch value is the state string's computed int XORed with 0x1abde9, so
                // every case label is tied to this constant. For example, case 1910 is taken when
                // the computed value is 0x1aba9f, because 0x1aba9f ^ 0x1abde9 = 1910. Changing the
                // constant or any state string remaps every case. A value that matches no label
                // lands in default and loops again with the state unchanged.
                switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(state) ^ 0x1abde9) {
                    case 1910:
                        {
                            // Keep StartupEvent.class and the Consumer's type argument naming the
                            // same class. The type argument is erased, so an item of any other
                            // class would fail with ClassCastException when the lambda runs. The
                            // same holds for every bus registration below.
                            _u6e7u6e8u6e7u6e8.n(53893, this,
                                    new Object[]{(Disposable) _u6e7u6e8u6e7u6e8.n(29909,
                                    (Observable) _u6dfu6e2u6e4u6e3u6e0.n(25077,
                                    (AppEventBus) _u6dfu6e2u6e4u6e3u6e0.n(38726, null, new Object[0]),
                                    new Object[]{StartupEvent.class}), new Object[]{(Consumer<StartupEvent>) event -> {
                                try {
                                    // Starts at 0.0, so the value passed in case 30922 is 0.0 if
                                    // that case runs before case 31684 assigns it.
                                    double logDouble = 0.0;
                                    String step = "\u06e0\u06df\u06e6";
                                    while (true) {
                                        // Each handler loop uses its own XOR constant (0x1abdc4
                                        // here, 0x1abde9 in the outer loop), so case labels cannot
                                        // be moved between loops.
                                        switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(step) ^ 0x1abdc4) {
                                            case 2958:
                                                // A negative hexLevel leaves step at its current
                                                // value, so this case is evaluated again on the next
                                                // pass.
                                                step = HexTextCodec.hexLevel() >= 0 ? "\u06e4\u06df\u06e2"
                                                        : "\u06e0\u06df\u06e6";
                                                continue;
                                            case 3843:
                                                return;
                                            case 5785:
                                                // Unboxing the Integer throws NullPointerException
                                                // on a null result. The nested check runs only when
                                                // the value is zero or below; otherwise the case
                                                // breaks.
                                                if (((Integer) _u6dfu6e4u6dfu6e3.n(57093, null, new Object[0]))
                                                        .intValue() <= 0) {
                                                    if (_u6dfu6e4u6dfu6dfu6df._ۣۨۧ۠() <= 0) {
                                                        HexBaseHelper.resetSpan();
                                                        continue;
                                                    }
                                                    step = "\u06e7\u06e7\u06e0";
                                                    continue;
                                                }
                                                // Unlike continue, break hands control to the check
                                                // after the switch.
                                                break;
                                            case 5823:
                                                break;
                                            case 5891:
                                                runStartupChecks(event);
                                                step = "\u06e0\u06e4\u06e1";
                                                continue;
                                            case 30922:
                                                {
                                                    // Double.valueOf boxes the primitive, so this
                                                    // argument is never null.
                                                    _u6dfu6e3u6dfu6e5.n(65063, (PrintStream) _u6dfu6e3u6dfu6e5.n(61892),
                                                            new Object[]{Double.valueOf(logDouble)});
                                                    if (BaseStringDecoder.baseCount() <= 0) {
                                                        CryptoViewHelper.viewReady();
                                                        continue;
                                                    }
                                                    step = "\u06e2\u06e3\u06e8";
                                                    continue;
                                                }
                                            case 31684:
                                                // The result is cast to Double and then unboxed into
                                                // a primitive. A null result therefore throws
                                                // NullPointerException, and a result of any other
                                                // class throws ClassCastException. Both leave
                                                // through the catch below.
                                                logDouble = (Double) _u6dfu6e3u6dfu6e5.n(86946, null,
                                                        new Object[]{(String) _u6dfu6e4u6dfu6e3.n(54562, null,
                                                        new Object[]{(String) _u6dfu6e4u6dfu6e3.n(39777)})});
                                                step = "\u06e7\u06df\u06e6";
                                                continue;
                                            default:
                                                continue;
                                        }
                                        // Reached only from cases 5785 and 5823 through break.
                                        if (_u6dfu6e4u6e0u6e4u6e2._۟ۢ۠۟ۧ() <= 0) {
                                            MoreListStringDecoderB.listState();
                                            step = "\u06e5\u06e1\u06e5";
                                            continue;
                                        }
                                        step = "\u06e2\u06e3\u06e8";
                                    }
                                } catch (Throwable undeclared$) {
                                    // Consumer.accept may itself throw Exception, but errors here
                                    // still go through rethrowUnchecked, so every Throwable leaves
                                    // the lambda unchecked.
                                    throw rethrowUnchecked(undeclared$);
                                }
                            }})});
                            state = _u6dfu6e4u6e7u6e4u6e8._ۣ۟ۢۨۧ() >= 0 ? "\u06e7\u06df\u06e4" : "\u06df\u06e0\u06e0";
                            continue;
                        }
                    case 4810:
                        // The base class's initViewObservable runs only when this case is reached,
                        // inside the loop rather than before it.
                        super.initViewObservable();
                        state = "\u06e6\u06e3\u06e5";
                        continue;
                    case 4840:
                        {
                            // Void has no instances, so the value passed on to checkPlayStatus is
                            // always null; only the fact that the event fired carries meaning.
                            _u6dfu6e2u6e4u6e3u6e0.n(4817,
                                    (SingleLiveEvent) _u6dfu6e2u6e4u6e3u6e0.n(28619,
                                    (MainViewModel) (BaseViewModel) _u6dfu6e6u6e3u6e0u6e1.n(97683, this)),
                                    new Object[]{this, (Observer<Void>) value -> {
                                String step = "\u06e7\u06e0\u06e6";
                                while (true) {
                                    switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(step) ^ 0xdcc1) {
                                        // Reassigns the starting step string, which returns the
                                        // loop to its initial state.
                                        case 1709382:
                                            step = "\u06e7\u06e0\u06e6";
                                            continue;
                                        case 1710572:
                                            checkPlayStatus(value);
                                            step = "\u06e1\u06e5\u06e4";
                                            continue;
                                        case 1733505:
                                            return;
                                        default:
                                            continue;
                                    }
                                }
                            }});
                            if (_u6dfu6e1u6e2u6e6u6e3._ۣۣ۟۠() <= 0) {
                                HexCodecF.codecState();
                                state = "\u06e1\u06e5\u06e2";
                                continue;
                            }
                            state = "\u06e6\u06e1\u06e3";
                            continue;
                        }
                    case 4843:
                        {
                            _u6e7u6e8u6e7u6e8.n(53893, this,
                                    new Object[]{(Disposable) _u6e7u6e8u6e7u6e8.n(29909,
                                    (Observable) _u6dfu6e2u6e4u6e3u6e0.n(25077,
                                    (AppEventBus) _u6dfu6e2u6e4u6e3u6e0.n(38726, null, new Object[0]),
                                    new Object[]{AdLoadEvent.class}), new Object[]{(Consumer<AdLoadEvent>) event -> {
                                String step = "\u06e6\u06e6";
                                while (true) {
                                    switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(step) ^ 0x1ab62a) {
                                        case 3145:
                                            return;
                                        case 30607:
                                            if (LocalXorCipher.localCount() == 0) {
                                                step = "\u06e6\u06e6";
                                            }
                                            continue;
                                        case 1731306:
                                            prepareAdLoad(event);
                                            step = _u6e4u6e5u6e2u6e1._ۣ۟ۨۡۨ() >= 0 ? "\u06e1\u06e3"
                                                    : "\u06e4\u06e4\u06e3";
                                            continue;
                                        default:
                                            continue;
                                    }
                                }
                            }})});
                            if (_u6dfu6e0u6e2u6e8u6e1._ۤۤ۠ۨ() < 0) {
                                state = "\u06e4\u06e4";
                            }
                            continue;
                        }
                    case 4904:
                        {
                            _u6e7u6e8u6e7u6e8.n(53893, this,
                                    new Object[]{(Disposable) _u6e7u6e8u6e7u6e8.n(29909,
                                    (Observable) _u6dfu6e2u6e4u6e3u6e0.n(25077,
                                    (AppEventBus) _u6dfu6e2u6e4u6e3u6e0.n(38726, null, new Object[0]),
                                    new Object[]{FloatEvent.class}), new Object[]{(Consumer<FloatEvent>) event -> {
                                String step = "\u06e7\u06e6\u06e0";
                                while (true) {
                                    switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(step) ^ 0x1ac9c2) {
                                        case 3107:
                                            logFloatValue(event);
                                            if (u6e5u6dfu6e6u6e6.ۥۦۢۤ() > 0) {
                                                step = "\u06e7\u06e0\u06e4";
                                            }
                                            continue;
                                        case 3305:
                                            return;
                                        case 31658:
                                            step = "\u06e7\u06e6\u06e0";
                                            continue;
                                        default:
                                            continue;
                                    }
                                }
                            }})});
                            state = _u6dfu6dfu6e0u6dfu6e5._۠ۧۢ() <= 0 ? "\u06e2\u06e3\u06e4" : "\u06e7\u06e6";
                            continue;
                        }
                    case 6672:
                        // The cast keeps logValue boxed, so a null result is stored without
                        // throwing.
                        logValue = (Double) _u6dfu6e6u6e3u6e0u6e1.n(1073, null,
                                new Object[]{(String) _u6dfu6e2u6e4u6e3u6e0.n(25610, null,
                                new Object[]{(String) _u6dfu6e2u6e4u6e3u6e0.n(73284)})});
                        if (_u6dfu6e2u6e3u6e1u6df._۟ۢۨ۠ۤ() <= 0) {
                            _u6e0u6e4u6e2u6e5._۟ۤۥۣۡ();
                            continue;
                        }
                        state = "\u06e6\u06e3\u06e4";
                        continue;
                    case 6730:
                        // The only normal exit from initViewObservable; every other path either
                        // continues the loop or throws.
                        return;
                    case 6902:
                        {
                            _u6e7u6e8u6e7u6e8.n(53893, this,
                                    new Object[]{(Disposable) _u6e7u6e8u6e7u6e8.n(29909,
                                    (Observable) _u6dfu6e2u6e4u6e3u6e0.n(25077,
                                    (AppEventBus) _u6dfu6e2u6e4u6e3u6e0.n(38726, null, new Object[0]),
                                    new Object[]{ResultEvent.class}), new Object[]{(Consumer<ResultEvent>) event -> {
                                try {
                                    String step = "\u06e2\u06e0\u06e2";
                                    // Starts null. Case 490 passes it as-is, so null goes out if
                                    // case 6197 has not assigned it first.
                                    Integer logInteger = null;
                                    while (true) {
                                        switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(step) ^ 0x1aaae8) {
                                            case 490:
                                                {
                                                    _u6dfu6e3u6dfu6e5.n(95287, (PrintStream) _u6dfu6e3u6dfu6e5.n(61892),
                                                            new Object[]{logInteger});
                                                    step = "\u06e1\u06e6\u06e6";
                                                    continue;
                                                }
                                            case 1096:
                                                break;
                                            case 1417:
                                                return;
                                            case 6197:
                                                // logInteger stays boxed, so a null result is stored
                                                // and passed on as null rather than throwing.
                                                logInteger = (Integer) _u6e7u6e8u6e7u6e8.n(96047, null,
                                                        new Object[]{(String) _u6dfu6e4u6dfu6e3.n(46038, null,
                                                        new Object[]{(String) _u6dfu6e4u6dfu6e3.n(82765)})});
                                                step = "\u06e0\u06e1\u06e3";
                                                continue;
                                            case 6284:
                                                logResultCode(event);
                                                step = "\u06e3\u06e1\u06e7";
                                                continue;
                                            case 7329:
                                                if (((Integer) _u6dfu6e4u6dfu6e3.n(31287, null, new Object[0]))
                                                        .intValue() <= 0) {
                                                    if (XorStringTableFive.tableReady() <= 0) {
                                                        u6e6u6e7u6e8u6e4._ۣۡۢۢ();
                                                        step = "\u06e4\u06df\u06e4";
                                                        continue;
                                                    }
                                                    step = "\u06e2\u06e4\u06df";
                                                    continue;
                                                }
                                                break;
                                            case 27848:
                                                if (ViewPagerStringDecoder.viewPagerState() > 0) {
                                                    step = "\u06e2\u06e0\u06e2";
                                                }
                                                continue;
                                            default:
                                                continue;
                                        }
                                        // Reached only from cases 1096 and 7329 through break.
                                        if (ShortArrayCodec.arrayState() >= 0) {
                                            _u6dfu6e7u6e1u6e7u6e0._ۣ۟۟ۧۨ();
                                            continue;
                                        }
                                        step = "\u06e1\u06e6\u06e6";
                                    }
                                } catch (Throwable undeclared$) {
                                    throw rethrowUnchecked(undeclared$);
                                }
                            }})});
                            if (_u6e1u6e8u6e1u6e7._ۤۢۧۨ() > 0) {
                                state = "\u06e7\u06e0\u06e7";
                            }
                            continue;
                        }
                    case 29709:
                        {
                            _u6e7u6e8u6e7u6e8.n(53893, this,
                                    new Object[]{(Disposable) _u6e7u6e8u6e7u6e8.n(29909,
                                    (Observable) _u6dfu6e2u6e4u6e3u6e0.n(74276,
                                    (AppEventBus) _u6dfu6e2u6e4u6e3u6e0.n(38726, null, new Object[0]),
                                    new Object[]{LoadingEvent.class}), new Object[]{(Consumer<LoadingEvent>) event -> {
                                String step = "\u06df\u06e0\u06e1";
                                while (true) {
                                    switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(step) ^ 0x1abac0) {
                                        case 7485:
                                            step = "\u06df\u06e0\u06e1";
                                            continue;
                                        case 7491:
                                            return;
                                        case 7648:
                                            syncViewModelState(event);
                                            step = "\u06df\u06e3\u06e7";
                                            continue;
                                        default:
                                            continue;
                                    }
                                }
                            }})});
                            if (_u6e4u6dfu6dfu6e6.ۦۨۦ() <= 0) {
                                _u6dfu6e7u6e1u6e0u6e5._۟ۢ۟۠ۢ();
                                continue;
                            }
                            state = "\u06e1\u06e1\u06e1";
                            continue;
                        }
                    case 30885:
                        {
                            // The three SingleLiveEvent lookups differ only in the number passed:
                            // 28619, 35577 here, and 33292. Observer type arguments are erased, so
                            // a value of a different class reaching entry would fail with
                            // ClassCastException when the lambda runs.
                            _u6dfu6e2u6e4u6e3u6e0.n(4817,
                                    (SingleLiveEvent) _u6dfu6e2u6e4u6e3u6e0.n(35577,
                                    (MainViewModel) (BaseViewModel) _u6dfu6e6u6e3u6e0u6e1.n(97683, this)),
                                    new Object[]{this, (Observer<VideoFreeEntry>) entry -> {
                                String step = "\u06e2\u06e3\u06e5";
                                while (true) {
                                    switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(step) ^ 0x1ac9a5) {
                                        case 25443:
                                            return;
                                        case 29479:
                                            step = HexXorDecoderD.decoderState() <= 0 ? "\u06e3\u06e1\u06e1"
                                                    : "\u06e2\u06e3\u06e5";
                                            continue;
                                        case 31585:
                                            showFreeVideoDialog(entry);
                                            if (_u6e3u6e5u6dfu6df.ۥۦۢۤ() < 0) {
                                                step = "\u06e0\u06df\u06e5";
                                            }
                                            continue;
                                        default:
                                            continue;
                                    }
                                }
                            }});
                            if (_u6dfu6e0u6dfu6e8u6e6.ۦۣ۟۠() < 0) {
                                state = "\u06e7\u06e1";
                            }
                            continue;
                        }
                    case 30919:
                        // Unboxing throws NullPointerException on a null result. When the value is
                        // positive, the case breaks to the check after the switch.
                        if (((Integer) _u6dfu6e2u6e4u6e3u6e0.n(43831, null, new Object[0])).intValue() <= 0) {
                            if (CryptoViewHelper.viewReady() >= 0) {
                                MoreListStringDecoderA.listState();
                                state = "\u06e2\u06e8\u06e8";
                                continue;
                            }
                            state = "\u06df\u06e7\u06e1";
                            continue;
                        }
                        break;
                    case 31777:
                        {
                            _u6e7u6e8u6e7u6e8.n(53893, this,
                                    new Object[]{(Disposable) _u6e7u6e8u6e7u6e8.n(29909,
                                    (Observable) _u6dfu6e2u6e4u6e3u6e0.n(25077,
                                    (AppEventBus) _u6dfu6e2u6e4u6e3u6e0.n(38726, null, new Object[0]),
                                    new Object[]{TabSelectEvent.class}), new Object[]{(Consumer<TabSelectEvent>) event -> {
                                String step = "\u06e5\u06e3";
                                while (true) {
                                    switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(step) ^ 0xdc5c) {
                                        case 2:
                                            return;
                                        case 194:
                                            selectDefaultTab(event);
                                            step = "\u06e3\u06e1";
                                            continue;
                                        case 1734303:
                                            if (StringDecoderFive.fiveState() < 0) {
                                                step = "\u06e5\u06e3";
                                            }
                                            continue;
                                        default:
                                            continue;
                                    }
                                }
                            }})});
                            state = _u6e7u6dfu6e2u6e3._۠۠۟ۦ() <= 0 ? "\u06e0\u06e2\u06df" : "\u06e8\u06e8\u06e4";
                            continue;
                        }
                    case 31790:
                        {
                            _u6dfu6e3u6dfu6e5.n(95287, (PrintStream) _u6dfu6e3u6dfu6e5.n(61892), new Object[]{logValue});
                            state = "\u06df\u06e4\u06e8";
                            continue;
                        }
                    case 31841:
                        {
                            _u6e7u6e8u6e7u6e8.n(53893, this,
                                    new Object[]{(Disposable) _u6e7u6e8u6e7u6e8.n(29909,
                                    (Observable) _u6dfu6e2u6e4u6e3u6e0.n(25077,
                                    (AppEventBus) _u6dfu6e2u6e4u6e3u6e0.n(38726, null, new Object[0]),
                                    new Object[]{ClingPlayEvent.class}), new Object[]{(Consumer<ClingPlayEvent>) event -> {
                                String step = "\u06e5\u06e2\u06e3";
                                while (true) {
                                    switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(step) ^ 0x1aba82) {
                                        case 1892:
                                            initClingPlayControl(event);
                                            if (StringDecoderSix.sixState() > 0) {
                                                step = "\u06e8\u06e7\u06e8";
                                            }
                                            continue;
                                        case 29515:
                                            return;
                                        case 1730168:
                                            if (_u6e4u6e5u6e8u6e3._ۣۢۢۢ() > 0) {
                                                step = "\u06e5\u06e2\u06e3";
                                            }
                                            continue;
                                        default:
                                            continue;
                                    }
                                }
                            }})});
                            state = "\u06e4\u06e6\u06e1";
                            continue;
                        }
                    case 31843:
                        break;
                    case 32683:
                        // Resets state to the same string the loop starts from, so the sequence
                        // can run again from its first state.
                        state = "\u06e1\u06e4\u06e6";
                        continue;
                    case 1728819:
                        {
                            _u6e7u6e8u6e7u6e8.n(53893, this,
                                    new Object[]{(Disposable) _u6e7u6e8u6e7u6e8.n(29909,
                                    (Observable) _u6dfu6e2u6e4u6e3u6e0.n(25077,
                                    (AppEventBus) _u6dfu6e2u6e4u6e3u6e0.n(38726, null, new Object[0]),
                                    new Object[]{TaskEvent.class}), new Object[]{(Consumer<TaskEvent>) event -> {
                                try {
                                    String step = "\u06df\u06e2\u06e3";
                                    // Starts null. Case 1153 passes it as-is, so null goes out if
                                    // case 29487 has not assigned it first.
                                    Long logLong = null;
                                    while (true) {
                                        switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(step) ^ 0x1ab626) {
                                            case 1153:
                                                {
                                                    _u6dfu6e3u6dfu6e5.n(95287, (PrintStream) _u6dfu6e3u6dfu6e5.n(61892),
                                                            new Object[]{logLong});
                                                    if (_u6e3u6e6u6e5u6e3._۟ۥۥۦۧ() > 0) {
                                                        step = "\u06e5\u06e4";
                                                    }
                                                    continue;
                                                }
                                            case 2050:
                                                if (HexXorDecoderInner.innerState() <= 0) {
                                                    _u6e1u6e2u6e3u6e7._۟ۡۦۡۤ();
                                                    continue;
                                                }
                                                step = "\u06df\u06e2\u06e3";
                                                continue;
                                            case 3322:
                                                break;
                                            case 4422:
                                                onTaskEvent(event);
                                                step = "\u06e0\u06e5\u06e1";
                                                continue;
                                            case 7514:
                                                if (((Integer) _u6e2u6e4u6e2u6e3.n(94270, null, new Object[0]))
                                                        .intValue() <= 0) {
                                                    step = "\u06e7\u06df\u06e1";
                                                    continue;
                                                }
                                                break;
                                            case 29487:
                                                // logLong stays boxed, so a null result is kept and
                                                // passed on as null.
                                                logLong = (Long) _u6dfu6e7u6e6u6e5u6e0.n(84795, null,
                                                        new Object[]{(String) _u6e2u6e4u6e2u6e3.n(97375, null,
                                                        new Object[]{(String) _u6e2u6e4u6e2u6e3.n(19084)})});
                                                if (_u6e3u6e0u6e2u6e7._ۢۧۤۤ() <= 0) {
                                                    CodecStringDecoder.decodeState();
                                                    step = "\u06e1\u06e2\u06e7";
                                                    continue;
                                                }
                                                step = "\u06e2\u06e2\u06e7";
                                                continue;
                                            case 1731257:
                                                return;
                                            default:
                                                continue;
                                        }
                                        // Reached only from cases 3322 and 7514 through break. The
                                        // step changes only when the value is negative.
                                        if (com.kc.openset.o._u6e4u6dfu6e1u6e4._۟ۧ۠ۡۢ() < 0) {
                                            step = "\u06e5\u06e4";
                                        }
                                    }
                                } catch (Throwable undeclared$) {
                                    throw rethrowUnchecked(undeclared$);
                                }
                            }})});
                            if (LocalXorCipher.localCount() != 0) {
                                LegacyXorDecoder.legacyCheck();
                                continue;
                            }
                            state = "\u06e1\u06e3\u06e4";
                            continue;
                        }
                    case 1728822:
                        {
                            // As with the other two observers, the RecommandVideosEntity type
                            // argument is erased; a value of another class fails with
                            // ClassCastException when the lambda runs.
                            _u6dfu6e2u6e4u6e3u6e0.n(4817,
                                    (SingleLiveEvent) _u6dfu6e2u6e4u6e3u6e0.n(33292,
                                    (MainViewModel) (BaseViewModel) _u6dfu6e6u6e3u6e0u6e1.n(97683, this)),
                                    new Object[]{this, (Observer<RecommandVideosEntity>) entity -> {
                                try {
                                    double logDouble = 0.0;
                                    String step = "\u06e3\u06e4\u06e2";
                                    while (true) {
                                        switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(step) ^ 0x1ac201) {
                                            case 92:
                                                if (((Integer) _u6e2u6e4u6e2u6e3.n(20665, null, new Object[0]))
                                                        .intValue() <= 0) {
                                                    if (_u6dfu6e3u6e2u6dfu6e1._ۧۥۣ۠() >= 0) {
                                                        CryptoDecoderF.cryptoState();
                                                        continue;
                                                    }
                                                    step = "\u06e5\u06df\u06e3";
                                                    continue;
                                                }
                                                break;
                                            case 1962:
                                                if (_u6e7u6dfu6e2u6e3._۠۠۟ۦ() > 0) {
                                                    step = "\u06e3\u06e4\u06e2";
                                                }
                                                continue;
                                            case 2762:
                                                return;
                                            case 25861:
                                                break;
                                            case 29856:
                                                showEpisodeDialog(entity);
                                                if (_u6e1u6e1u6e2u6e1._ۡۧۡۥ() <= 0) {
                                                    QuaternaryTaskHelper.taskState();
                                                    step = "\u06df\u06e4\u06df";
                                                    continue;
                                                }
                                                step = "\u06e6\u06e8\u06df";
                                                continue;
                                            case 32648:
                                                // Unboxing into logDouble makes a null result throw
                                                // NullPointerException, which leaves through the
                                                // catch below.
                                                logDouble = (Double) _u6dfu6e3u6dfu6e5.n(86946, null,
                                                        new Object[]{(String) _u6e2u6e4u6e2u6e3.n(50929, null,
                                                        new Object[]{(String) _u6e2u6e4u6e2u6e3.n(74963)})});
                                                step = "\u06e3\u06df";
                                                continue;
                                            case 1711709:
                                                {
                                                    _u6dfu6e3u6dfu6e5.n(65063, (PrintStream) _u6dfu6e3u6dfu6e5.n(61892),
                                                            new Object[]{Double.valueOf(logDouble)});
                                                    if (_u6dfu6e6u6e8u6e0u6e7._ۡۨ۠() >= 0) {
                                                        _u6e4u6e0u6e2u6e4.ۥۢۡۡ();
                                                        continue;
                                                    }
                                                    step = "\u06e8\u06df\u06e2";
                                                    continue;
                                                }
                                            default:
                                                continue;
                                        }
                                        // Reached only from cases 92 and 25861 through break.
                                        if (_u6e1u6dfu6e1u6e4._ۣ۟۟ۦۦ() <= 0) {
                                            _u6e8u6e4u6e7u6e7._ۣۦ۠ۤ();
                                            continue;
                                        }
                                        step = "\u06e8\u06df\u06e2";
                                    }
                                } catch (Throwable undeclared$) {
                                    throw rethrowUnchecked(undeclared$);
                                }
                            }});
                            if (XorHexDecoderAlt.hexStatus() >= 0) {
                                ActionHelperD.actionState();
                                continue;
                            }
                            state = "\u06e7\u06e1\u06e6";
                            continue;
                        }
                    case 1728873:
                        {
                            _u6e7u6e8u6e7u6e8.n(53893, this,
                                    new Object[]{(Disposable) _u6e7u6e8u6e7u6e8.n(29909,
                                    (Observable) _u6dfu6e2u6e4u6e3u6e0.n(25077,
                                    (AppEventBus) _u6dfu6e2u6e4u6e3u6e0.n(38726, null, new Object[0]),
                                    new Object[]{AdListEvent.class}), new Object[]{(Consumer<AdListEvent>) event -> {
                                String step = "\u06e3\u06e7\u06e4";
                                while (true) {
                                    switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(step) ^ 0x1ab2be) {
                                        case 1470:
                                            showAdList(event);
                                            step = "\u06e5\u06e6\u06e8";
                                            continue;
                                        case 3289:
                                            return;
                                        case 29495:
                                            if (XorStringTableOne.tableReady() <= 0) {
                                                _u6dfu6e4u6e2u6e7u6e5._۟ۦۧ۠ۥ();
                                                continue;
                                            }
                                            step = "\u06e3\u06e7\u06e4";
                                            continue;
                                        default:
                                            continue;
                                    }
                                }
                            }})});
                            state = "\u06e1\u06e3\u06e3";
                            continue;
                        }
                    default:
                        continue;
                }
                // Only the cases that break reach this check (30919 and 31843); default and every
                // continue skip it. When the value is not positive, state keeps the value it
                // already had.
                if (_u6e2u6e8u6e7u6e2._۟ۧ۠ۤ۟() > 0) {
                    state = "\u06df\u06e4\u06e8";
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrowUnchecked(undeclared$);
        }
    }
}
