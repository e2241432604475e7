package com.ys.resemble.ui;

import app.strings.fmt._u6dfu6e6u6e2u6e6u6e8;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.appcompat.view._u6e3u6e3u6e7u6e3;
import androidx.core.database.sqlite._u6e4u6e6u6e7u6e3;
import androidx.core.provider.u6e6u6e0u6e0;
import androidx.databinding._u6e8u6e1u6e5u6e2;
import androidx.drawerlayout.widget._u6dfu6e4u6e2u6e7u6e5;
import androidx.localbroadcastmanager.content.u6e5u6dfu6e7u6df;
import androidx.media._u6e3u6e5u6dfu6df;
import b.d.a.a.o1._u6e7u6e2u6e4u6e3;
import app.crypto.r1._u6e2u6e2u6e0u6e8;
import app.codec.dec._u6dfu6e6u6e5u6e0u6e5;
import app.codec.misc._u6dfu6e7u6e7u6e6u6e2;
import app.codec.hex.keyed._u6dfu6dfu6dfu6e1;
import app.xor.primary._u6e3u6e5u6e6u6e5;
import app.crypto.strings.v2._u6e8u6e0u6e5u6e7;
import app.crypto.strings.v4._u6dfu6e7u6e5u6e4u6e2;
import app.strings.bulk.u6e5u6e6u6e0u6df;
import bykvm_19do.bykvm_19do.bykvm_int108.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_int108._u6e4u6e6u6e8u6e2;
import com.bumptech.glide.load.engine._u6dfu6e1u6e7u6dfu6e3;
import com.bumptech.glide.load.model._u6e7u6e8u6e7u6e6;
import com.bumptech.glide.load.resource.gif._u6dfu6e4u6e6u6e6u6e7;
import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;
import com.google.android.material.behavior._u6e8u6e8u6e8u6e5;
import com.google.android.material.bottomnavigation._u6e4u6e1u6e2u6e3;
import com.jakewharton.rxbinding2.internal._u6e4u6e0u6e6u6e7;
import com.od.videocache.file._u6dfu6e0u6e5u6e0u6e0;
import com.pp.hls;
import com.ys.resemble.app.AppApplication;
import com.ys.resemble.app.BaseActivity;
import com.ys.resemble.codec.CodecStringUtilC;
import com.ys.resemble.server.NetBroadcastReceiver;
import com.ys.resemble.ui.homecontent.more.MoreListStringDecoderA;
import com.ys.resemble.widgets.WidgetsHelper;
import com.ys.resemble.widgets.tab.TabLayout;
import com.yzq.zxinglibrary.bean._u6e4u6e6u6e5u6e2;

import app.codec.flags._u6dfu6e2u6e2u6e8u6e1;
import app.codec.hex.table._u6dfu6e5u6e5u6e0u6e0;
import io.reactivex.internal.observers._u6e8u6e1u6e7u6e7;
import io.reactivex.internal.operators.completable._u6dfu6e0u6e0u6e1u6e6;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import me.goldze.mvvmhabit.http._u6dfu6e2u6e4u6e7u6e3;
import me.goldze.mvvmhabit.http.interceptor._u6e8u6e7u6e4u6e1;
import protect.reflect.ReflectCache;
import protect.reflect.ReflectOps;
import protect.reflect.ReflectPaths;
import protect.reflect.ReflectFlags;
import protect.reflect.ReflectArrays;
import protect.reflect.ReflectCalls;
import protect.reflect.ReflectIntOps;
import protect.reflect.ReflectTextOps;
import okhttp3.internal.http._u6dfu6e3u6e5u6e8u6e1;
import org.fourthline.cling.android._u6dfu6e4u6e1u6dfu6e3;
import org.fourthline.cling.transport._u6dfu6e1u6e8u6e7u6e5;

/**
 * This is the main screen and the listener for its tab clicks. Both onCreate and loadP2pSdk run as
 * loops keyed by state strings rather than as straight-line code.
 */
public class MainActivity extends BaseActivity implements TabLayout.OnTabClickListener {
    /**
     * This field is set in onCreate and read back by field id in case 786. It stays null until
     * that step has run.
     */
    public NetBroadcastReceiver netBroadcastReceiver;

    public void loadP2pSdk() {
        try {
            // All working values start as null and are filled by separate steps. A step that reads
            // one of them depends on the step that writes it having run on an earlier pass.
            String rootPath = null;
            hls hlsSdk = null;
            String sdkParam = null;
            String dirPath = null;
            StringBuilder builder = null;
            String message = null;
            Matcher matcher = null;
            String match = null;
            String state = "\u06e5\u06e3\u06e6";
            // Each step sets the next state; the switch key is derived from the state string
            while (true) {
                // A "break toNext" leaves this block and skips the shared check after the switch,
                // landing on the fixed state assignment below. A plain "break" runs that check
                // first.
                toNext: {
                    // The switch key is a hash of the state string XORed with 0x1ab263. Each state
                    // string set in this method must hash to one of the case labels below. Default
                    // leaves the state unchanged, so a string that maps to no label sends the loop
                    // back to the same key every pass.
                    switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(state) ^ 0x1ab263) {
                        case 227:
                            return;
                        case 1185:
                            {
                                // builder is created in case 1379, so that step must run before
                                // this append. The returned builder is not used; the append acts
                                // on builder itself.
                                StringBuilder appended = (StringBuilder) ReflectIntOps.invoke(29694, builder,
                                        new Object[]{Integer.valueOf(((Integer) ReflectIntOps.getStatic(18642)).intValue())});
                                if (StateProbe.check() < 0) {
                                    state = "\u06e4\u06e2\u06e1";
                                }
                                continue;
                            }
                        case 1379:
                            builder = new StringBuilder();
                            if (_u6e4u6e1u6e2u6e3._۟ۤۧۧۦ() >= 0) {
                                continue;
                            }
                            state = "\u06e0\u06e3\u06e2";
                            continue;
                        case 1383:
                            {
                                ReflectCache.invoke(26573, null, new Object[0]);
                                if (u6e5u6e6u6e0u6df._۟ۥۧۧ۟() < 0) {
                                    state = "\u06e2\u06e1\u06df";
                                }
                                continue;
                            }
                        case 2112:
                            // message holds the text built so far and is passed with a decoded
                            // string in case 6439. The int that call returns is thrown away.
                            message = (String) ReflectTextOps.invoke(21155, builder, new Object[0]);
                            state = "\u06e0\u06e3\u06e7";
                            continue;
                        case 3168:
                            if (!(Boolean) ReflectCalls.invoke(28918, null,
                                    new Object[]{(String) ReflectCache.getStatic(81146)})) {
                                state = "\u06e5\u06e2\u06df";
                                continue;
                            }
                            break toNext;
                        case 3179:
                            // A value of zero or less sends this step into a side branch instead
                            // of the shared tail.
                            if (((Integer) ReflectIntOps.getStatic(18642)).intValue() <= 0) {
                                if (_u6dfu6e3u6e5u6e8u6e1._۟ۧۥ۟() >= 0) {
                                    _u6dfu6e1u6e7u6dfu6e3._ۣ۠ۤ();
                                    continue;
                                }
                                state = "\u06e0\u06e5\u06e5";
                                continue;
                            }
                            break;
                        case 3969:
                            // The Pattern is built from a decoded string and applied to the same
                            // static string that case 3168 tests. The resulting matcher is read
                            // again in cases 7673 and 30667.
                            matcher = (Matcher) ReflectCache.invoke(51346,
                                    (Pattern) ReflectCache.invoke(12427, null,
                                    new Object[]{(String) ReflectCache.invoke(85227, null,
                                    new Object[]{(short[]) ReflectArrays.getStatic(49626), Integer.valueOf(550),
                                    Integer.valueOf(16), Integer.valueOf(2772)})}),
                                    new Object[]{(String) ReflectCache.getStatic(81146)});
                            if (_u6e8u6e7u6e4u6e1._۟ۢۡۥ۠() <= 0) {
                                continue;
                            }
                            state = "\u06e1\u06e8\u06e1";
                            continue;
                        case 5501:
                            // The result of this call on hlsSdk is unboxed into
                            // AppApplication.port. hlsSdk, rootPath, dirPath and sdkParam are
                            // passed after the three decoded strings, so steps 6627, 1732192,
                            // 31407 and 29608 must have stored them first. If any of them is still
                            // null, it is passed as null. A null return from the call fails on
                            // unboxing and leaves through the catch below.
                            AppApplication.port = (Integer) ReflectOps.invoke(28414, hlsSdk,
                                    new Object[]{(String) ReflectOps.invoke(83917, null,
                                    new Object[]{(short[]) ReflectArrays.getStatic(49626), Integer.valueOf(483),
                                    Integer.valueOf(32), Integer.valueOf(1482)}),
                                    (String) ReflectOps.invoke(22617, null,
                                    new Object[]{(short[]) ReflectArrays.getStatic(49626), Integer.valueOf(515),
                                    Integer.valueOf(22), Integer.valueOf(1610)}),
                                    (String) ReflectOps.invoke(70231, null,
                                    new Object[]{(short[]) ReflectArrays.getStatic(49626), Integer.valueOf(537),
                                    Integer.valueOf(2), Integer.valueOf(2866)}), rootPath, dirPath, sdkParam});
                            if (_u6e4u6e6u6e8u6e2._۟۠ۧۨۦ() >= 0) {
                                _u6e8u6e1u6e5u6e2._ۣۡۦۥ();
                                state = "\u06e5\u06e8\u06e2";
                                continue;
                            }
                            state = "\u06e3\u06e7\u06e4";
                            continue;
                        case 6439:
                            {
                                ((Integer) ReflectFlags.invoke(53093, null,
                                        new Object[]{(String) ReflectOps.invoke(84188, null,
                                        new Object[]{(short[]) ReflectArrays.getStatic(49626), Integer.valueOf(544),
                                        Integer.valueOf(6), Integer.valueOf(1792)}), message})).intValue();
                                if (_u6dfu6e7u6e5u6e4u6e2._ۣۣۡۨ() >= 0) {
                                    _u6e8u6e1u6e7u6e7._۟ۧ۟۟ۨ();
                                    continue;
                                }
                                state = "\u06e7\u06e8\u06df";
                                continue;
                            }
                        case 6461:
                            {
                                ReflectCache.invoke(10179, this, new Object[]{match});
                                if (_u6dfu6e2u6e4u6e7u6e3._۟۟۠۟ۢ() > 0) {
                                    state = "\u06e8\u06e2\u06e0";
                                }
                                continue;
                            }
                        case 6492:
                            {
                                StringBuilder appended = (StringBuilder) ReflectTextOps.invoke(30996, builder,
                                        new Object[]{(String) ReflectOps.invoke(78696, null,
                                        new Object[]{(short[]) ReflectArrays.getStatic(49626), Integer.valueOf(539),
                                        Integer.valueOf(5), Integer.valueOf(2542)})});
                                state = "\u06e3\u06e5\u06e4";
                                continue;
                            }
                        case 6627:
                            // hlsSdk is the target of the call in case 5501, so this step must
                            // come before that one.
                            hlsSdk = new hls();
                            if (_u6e3u6e5u6e6u6e5._۟۟۟ۢۨ() >= 0) {
                                _u6dfu6e0u6e0u6e1u6e6._ۧۤۤ۠();
                                continue;
                            }
                            state = "\u06e0\u06e3";
                            continue;
                        case 7394:
                            if (_u6e7u6e2u6e4u6e3.ۥۥ۟ۧ() >= 0) {
                                _u6e3u6e3u6e7u6e3._۠۠ۤۧ();
                                state = "\u06df\u06e3\u06e0";
                                continue;
                            }
                            state = "\u06e7\u06e3\u06e0";
                            continue;
                        // These three keys do no work of their own and go straight to the shared
                        // tail.
                        case 7448:
                        case 7522:
                        case 30695:
                            break;
                        case 7673:
                            if ((Boolean) ReflectCache.invoke(48168, matcher, new Object[0])) {
                                // A successful match picks between two next states using a side
                                // check.
                                state = _u6e8u6e8u6e8u6e5._۠ۥۣۦ() <= 0 ? "\u06df\u06e8\u06e6" : "\u06e7\u06e4\u06e5";
                                continue;
                            }
                        // Case 7673 has no break when the matcher call returns false, so it falls
                        // through into this case.
                        case 30543:
                            if (_u6dfu6e1u6e7u6dfu6e3._ۣ۠ۤ() >= 0) {
                                _u6dfu6e6u6e2u6e6u6e8.ۦۣۣۢ();
                                state = "\u06e8\u06e6\u06e5";
                                continue;
                            }
                            state = "\u06e7\u06e8\u06e0";
                            continue;
                        case 29453:
                            // This is the same Boolean check that case 3168 applies to the static
                            // string, here applied to the extracted value.
                            if (!(Boolean) ReflectCalls.invoke(28918, null, new Object[]{match})) {
                                if (_u6dfu6e5u6e5u6e0u6e0._ۣۢۨۤ() > 0) {
                                    state = "\u06e0\u06e4\u06e2";
                                }
                                continue;
                            }
                            break;
                        case 29608:
                            sdkParam = (String) ReflectCalls.invoke(97577, null, new Object[0]);
                            if (com.kc.openset.o._u6e4u6dfu6e1u6e4._۟ۧ۠ۡۢ() >= 0) {
                                continue;
                            }
                            state = "\u06df\u06e0\u06df";
                            continue;
                        case 29820:
                            {
                                // The same flag call with 1 also appears in case 30564.
                                ReflectFlags.invoke(42561, null, new Object[]{Integer.valueOf(1)});
                                if (_u6e2u6e2u6e0u6e8._۟ۢۦ۠ۦ() <= 0) {
                                    _u6dfu6e0u6e5u6e0u6e0._۟ۢۥۧۡ();
                                    continue;
                                }
                                state = "\u06e1\u06df\u06df";
                                continue;
                            }
                        case 29821:
                            if (((Integer) ReflectFlags.invoke(10783, null, new Object[0])).intValue() == 0) {
                                state = "\u06e5\u06e3\u06e1";
                                continue;
                            }
                            break;
                        case 30564:
                            {
                                ReflectFlags.invoke(42561, null, new Object[]{Integer.valueOf(1)});
                                state = "\u06e3\u06e7\u06e8";
                                continue;
                            }
                        case 30667:
                            // match stays null until this step runs. Case 6461 passes it to this
                            // activity, and case 29453 tests it.
                            match = (String) ReflectCache.invoke(58958, matcher, new Object[]{Integer.valueOf(1)});
                            if (_u6e4u6e0u6e6u6e7._۟ۤۨۦۧ() >= 0) {
                                u6e5u6dfu6e7u6df._۟ۦۦۨۢ();
                                continue;
                            }
                            state = "\u06e6\u06e0\u06e8";
                            continue;
                        case 31407:
                            // dirPath is taken from a File obtained through the Application with a
                            // static argument. rootPath in case 1732192 uses the same conversion
                            // on a File from a no-argument call.
                            dirPath = (String) ReflectOps.invoke(8277,
                                    (File) ReflectOps.invoke(62362,
                                    (Application) ReflectOps.invoke(95617, null, new Object[0]),
                                    new Object[]{(String) ReflectPaths.getStatic(26838)}), new Object[0]);
                            state = "\u06e6\u06e3\u06e8";
                            continue;
                        case 31557:
                            if (_u6dfu6e1u6e8u6e7u6e5._۟۟ۡۥۡ() <= 0) {
                                _u6e8u6e0u6e5u6e7.ۥۧۧۨ();
                                continue;
                            }
                            state = "\u06e1\u06e7\u06e1";
                            continue;
                        case 31723:
                            state = _u6e4u6e1u6e2u6e3._۟ۤۧۧۦ() >= 0 ? "\u06df\u06e7\u06e7" : "\u06e5\u06e3\u06e6";
                            continue;
                        case 1732192:
                            rootPath = (String) ReflectOps.invoke(8277,
                                    (File) ReflectOps.invoke(93937, null, new Object[0]), new Object[0]);
                            state = "\u06e8\u06df\u06e3";
                            continue;
                        case 1732348:
                            break toNext;
                        default:
                            continue;
                    }
                    // This is the shared tail for every case that ends in a plain break. It either
                    // runs the side call and keeps the current state, or moves to the same state
                    // string as case 30564.
                    if (_u6dfu6e6u6e5u6e0u6e5._۟ۥۡۢ۟() >= 0) {
                        _u6dfu6e4u6e6u6e6u6e7._ۧۥۡۨ();
                        continue;
                    }
                    state = "\u06e3\u06e7\u06e8";
                    continue;
                }
                // This is reached only through "break toNext", from case 3168 and case 1732348.
                state = "\u06e7\u06df\u06df";
            }
        } catch (Throwable thrown) {
            // No failure is handled here. Every Throwable, including those from reflective calls
            // and unboxing, is handed to sneakyThrow, and what that yields is thrown.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            String state = "\u06e1\u06df\u06e5";
            IntentFilter filter = null;
            // Each step sets the next state; the switch key is derived from the state string
            while (true) {
                // This method uses 0x1ac50c instead of the 0x1ab263 in loadP2pSdk. The same state
                // string therefore reaches different cases in the two methods, and state strings
                // cannot be copied from one method to the other.
                switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(state) ^ 0x1ac50c) {
                    case 786:
                        {
                            // The receiver is read from the field set in case 29201, and the
                            // filter comes from case 32523 with the action added in case 1092. The
                            // returned Intent is not used.
                            Intent intent = (Intent) ReflectIntOps.invoke(69180, this,
                                    new Object[]{(NetBroadcastReceiver) ReflectCache.getField(57145, this), filter});
                            state = u6e6u6e0u6e0._ۣ۟ۡۨۦ() >= 0 ? "\u06e5\u06e4\u06e8" : "\u06e3\u06e4\u06e7";
                            continue;
                        }
                    case 1092:
                        {
                            ReflectCalls.invoke(58467, filter,
                                    new Object[]{(String) ReflectOps.invoke(70231, null,
                                    new Object[]{(short[]) ReflectArrays.getStatic(49626), Integer.valueOf(624),
                                    Integer.valueOf(36), Integer.valueOf(2619)})});
                            if (_u6dfu6e4u6e2u6e7u6e5._۟ۦۧ۠ۥ() <= 0) {
                                _u6dfu6e7u6e7u6e6u6e2.ۦ۠ۡ();
                                continue;
                            }
                            state = "\u06e7\u06e8\u06df";
                            continue;
                        }
                    case 25131:
                        if (_u6dfu6e2u6e2u6e8u6e1._۠ۤۧ۠() >= 0) {
                            MoreListStringDecoderA.touch();
                            continue;
                        }
                        state = "\u06e1\u06df\u06e5";
                        continue;
                    case 27531:
                        // Android requires super.onCreate to be called. Without this step the
                        // framework rejects the activity with SuperNotCalledException.
                        super.onCreate(savedInstanceState);
                        if (CodecStringUtilC.check() < 0) {
                            state = "\u06e1\u06df\u06e1";
                        }
                        continue;
                    case 27535:
                        {
                            ReflectCache.invoke(45359, null,
                                    new Object[]{this,
                                    (String) ReflectCache.invoke(51621, null,
                                    new Object[]{(short[]) ReflectArrays.getStatic(49626), Integer.valueOf(566),
                                    Integer.valueOf(58), Integer.valueOf(2562)})});
                            if (_u6e3u6e5u6dfu6df.ۥۦۢۤ() >= 0) {
                                WidgetsHelper.touch();
                                continue;
                            }
                            state = "\u06e5\u06e3\u06e3";
                            continue;
                        }
                    case 29201:
                        // This must run before case 786 reads the field, or null is passed in its
                        // place.
                        netBroadcastReceiver = new NetBroadcastReceiver();
                        if (_u6e4u6e6u6e5u6e2._ۣۦۣۥ() >= 0) {
                            _u6dfu6dfu6dfu6e1._ۣ۟۠ۨ۠();
                            state = "\u06e0\u06e7\u06e1";
                            continue;
                        }
                        state = "\u06e4\u06e1\u06e4";
                        continue;
                    case 29610:
                        return;
                    case 31497:
                        {
                            ReflectCache.invoke(48993, null, new Object[]{this});
                            state = "\u06e3\u06e8\u06e2";
                            continue;
                        }
                    case 32523:
                        // filter is null until this step, so case 786 must not run before it.
                        filter = new IntentFilter();
                        if (_u6dfu6e4u6e1u6dfu6e3._۟۟ۦ۟۠() <= 0) {
                            _u6e4u6e6u6e7u6e3._ۣ۟ۤۧ();
                            state = "\u06e1\u06e3\u06e4";
                            continue;
                        }
                        state = "\u06e6\u06df\u06e1";
                        continue;
                    default:
                        continue;
                }
            }
        } catch (Throwable thrown) {
            // As in loadP2pSdk, each Throwable goes to sneakyThrow instead of being handled.
            throw sneakyThrow(thrown);
        }
    }
}
