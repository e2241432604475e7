package com.ys.resemble.ui;
import app.strings.codec.TrailingStringDecoder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.animation.BounceInterpolator;
import androidx.cursoradapter.widget._u6dfu6e2u6e5u6e4u6e7;
import androidx.fragment.app._u6e1u6e7u6e5u6e0;
import app.decoders.AppStringDecoderC;
import app.text.decode.xor.XorDecoderAlpha;
import app.decode.json.JsonDecoder;
import base.kit.app.cast.control.ClingPlayControl;
import app.device.data.DataDecoder;
import base.kit.app.util.RxTimer;
import base.kit.app.util.floatwindow.FloatWindow;
import base.kit.app.util.floatwindow.Tracker;
import app.crypto.strings.v2._u6e4u6e0u6e2u6e7;
import app.strings.bulk._u6dfu6e1u6e7u6dfu6e7;
import protect.core.runtime.strings.codec.u6e5u6dfu6e6u6e8;
import com.czhj.volley._u6e0u6e7u6e4u6e3;
import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;
import com.kc.openset.bean._u6e1u6e5u6e4u6e7;
import com.kc.openset.text2._u6e2u6e2u6e5u6e8;
import com.od.internal.OdHelper;
import com.tbruyelle.rxpermissions2._u6e0u6e5u6e2u6e1;
import com.ys.resemble.app.BaseActivity;
import com.ys.resemble.server.NetBroadcastReceiver;
import com.ys.resemble.util.floatUtil.FloatClingView;
import com.ys.resemble.widgets.tab.TabLayout;
import com.ys.resemble.widgets.viewpager.ViewPagerStringDecoder;
import app.crypt.stream.ShortArrayCodec;
import protect.reflect.ReflectCall;
import protect.reflect.ReflectLookup;
import okhttp3.internal.io._u6e8u6e2u6dfu6e0;
import org.eclipse.jetty.client._u6dfu6e1u6e7u6e8u6e4;

import retrofit2.http._u6dfu6e0u6e3u6e1u6e8;

public class MainActivity extends BaseActivity implements TabLayout.OnTabClickListener{







    /**
     * 浮动控制视图
     * 显示控制框
     */
    public void showFloatView() {
        try {
        FloatWindow.Animator animator = null;
        FloatClingView floatClingView = null;
        RxTimer timer = null;

        String state = "";
        while (true) {

            switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(state) ^ 0x1ac184) {
                case 1026:
                    ReflectCall.invoke(15119, animator, new Object[]{Integer.valueOf(0), Float.valueOf(0.2f)});
                    if (DataDecoder.readPos() >= 0) {
                        OdHelper.resetFlag();
                        state = "";
                        continue;
                    }
                    state = "";
                    continue;
                case 1095:
                    ReflectCall.invoke(59903, animator, new Object[]{Integer.valueOf(0), Float.valueOf(0.8f)});
                    if (ViewPagerStringDecoder.readOrder() <= 0) {
                        ShortArrayCodec.flush();
                        state = "";
                        continue;
                    }
                    state = "";
                    continue;
                case 1120:
                    floatClingView = new FloatClingView((Context)ReflectCall.invoke(18325, this, new Object[0]), (RxTimer)ReflectLookup.lookup(47074));
                    if (_u6e1u6e7u6e5u6e0._۟ۧۦۥۧ() < 0) {
                        state = "";
                    }
                    continue;
                case 1172:
                case 1711390:
                    return;
                case 2060:
                    animator = (FloatWindow.Animator)ReflectCall.invoke(8252, null, new Object[]{(Context)ReflectCall.invoke(18325, this, new Object[0])});
                    state = "";
                    continue;
                case 2415:
                    ReflectLookup.call(42061, null, new Object[0]);
                    state = "";
                    continue;
                case 27198:
                    break;
                case 27290:
                    ReflectCall.invoke(2164, animator, new Object[]{Boolean.valueOf(false), new Class[0]});
                    if (_u6e2u6e2u6e5u6e8._ۨۡۥۧ() >= 0) {
                        _u6dfu6e2u6e5u6e4u6e7._۟ۥۣ۠ۧ();
                        continue;
                    }
                    state = "";
                    continue;
                case 28346:
                    if ((Tracker)ReflectCall.invoke(11622, null, new Object[0]) != null) {
                        if (u6e5u6dfu6e6u6e8._ۧۡۤۦ() <= 0) {
                            _u6e8u6e2u6dfu6e0._ۣ۟۟ۢۤ();
                            state = "";
                            continue;
                        }
                        state = "";
                        continue;
                    }
                    break;
                case 28428:
                    timer = (RxTimer)ReflectLookup.lookup(47074);
                    state = "";
                    continue;
                case 28483:
                    if (timer == null) {
                        if (AppStringDecoderC.readFlag() >= 0) {
                            _u6e0u6e7u6e4u6e3._۟ۢۨ۠ۦ();
                            continue;
                        }
                        state = "";
                        continue;
                    }
                case 31759:
                    state = "";
                    continue;
                case 29370:
                    rxTimer = new RxTimer();
                    if (_u6e0u6e5u6e2u6e1._۟ۡۢۤۦ() >= 0) {
                        _u6dfu6e1u6e7u6e8u6e4._ۣۣ۟ۢ۠();
                        continue;
                    }
                    state = "";
                    continue;
                case 30534:
                case 1711522:
                    if (XorDecoderAlpha.readCount() >= 0) {
                        _u6e4u6e0u6e2u6e7._ۣ۟ۤ۟ۨ();
                        state = "";
                        continue;
                    }
                    state = "";
                    continue;
                case 30560:
                    ReflectLookup.call(93676, timer, new Object[0]);
                    state = "";
                    continue;
                case 31589:
                    ReflectCall.invoke(42493, animator, new Object[]{Integer.valueOf(0), Float.valueOf(0.2f)});
                    state = "";
                    continue;
                case 31616:
                    ReflectCall.invoke(75456, animator, new Object[]{Integer.valueOf(3)});
                    state = "";
                    continue;
                case 31662:
                    ReflectCall.invoke(18868, animator, new Object[]{floatClingView});
                    if (TrailingStringDecoder.readLength() >= 0) {
                        _u6dfu6e1u6e7u6dfu6e7._ۣۣۧ۟();
                        state = "";
                        continue;
                    }
                    state = "";
                    continue;
                case 31692:
                    ReflectCall.invoke(33781, animator, new Object[]{Integer.valueOf(1), Float.valueOf(0.8f)});
                    state = "";
                    continue;
                case 32640:
                    state = "";
                    continue;
                case 32653:
                    if (JsonDecoder.readSize() > 0) {
                        state = "";
                    }
                    continue;
                case 32704:
                    ReflectCall.invoke(99513, (Tracker)ReflectCall.invoke(11622, null, new Object[0]), new Object[0]);
                    state = "";
                    continue;
                case 1711396:
                    ReflectCall.invoke(20507, animator, new Object[0]);
                    if (_u6e1u6e5u6e4u6e7._ۤۦۢۢ() > 0) {
                        state = "";
                    }
                    continue;
                case 1711556:
                    ReflectCall.invoke(25253, animator, new Object[]{Long.valueOf(500L), new BounceInterpolator()});
                    state = "";
                    continue;
                default:
                    continue;
            }
            state = _u6dfu6e0u6e3u6e1u6e8._ۣۧۧۢ() <= 0 ? "" : "";
        }
    } catch (Throwable t) { throw rethrow(t); }
    }

    // Rethrows any throwable unchanged, checked ones included
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static RxTimer rxTimer;

    /**
     * 消息处理
     */
    public Handler mHandler;

    public final class MessageHandler extends Handler {

        public MessageHandler() {}

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            String tag = decodeMessageText("").intern();
            switch (msg.what) {
                case 161:
                    Log.i(tag, decodeMessageText("").intern());
                    mClingPlayControl.setPlayState(1);
                    break;
                case 162:
                    Log.i(tag, decodeMessageText("").intern());
                    mClingPlayControl.setPlayState(2);
                    break;
                case 163:
                    Log.i(tag, decodeMessageText("").intern());
                    mClingPlayControl.setPlayState(3);
                    destroy();

                    break;
                case 164:
                    Log.i(tag, decodeMessageText("").intern());
                    break;
                case 165:
                    Log.e(tag, decodeMessageText("").intern());

                    break;
                default:
                    break;
            }

        }

        // XOR-decodes an obfuscated string
        private static String decodeMessageText(String encoded) {
            StringBuilder builder = new StringBuilder();
            char[] chars = encoded.toCharArray();
            for (int index = 0; index < chars.length; index++) {
                switch (index % 4) {
                    case 0:
                        builder.append((char) (chars[index] ^ 0x371ec));
                        break;
                    case 1:
                        builder.append((char) (chars[index] ^ 0x582bd33d));
                        break;
                    case 2:
                        builder.append((char) (chars[index] ^ 0x50fe0b83));
                        break;
                    default:
                        builder.append((char) ~chars[index]);
                        break;
                }
            }
            return builder.toString();
        }
    }


    /**
     * 投屏播放控制
     */
    public static ClingPlayControl mClingPlayControl;

    /**
     * 网络变化监听类
     */
    public NetBroadcastReceiver netBroadcastReceiver;


    /**
     * 监听消息
     */
    public class ActionReceiver extends BroadcastReceiver {

        public ActionReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            String message = decodeActionText("").intern() + action;
            Log.e(decodeActionText("").intern(), message);

            if (decodeActionText("").intern().equals(action)) {
                mHandler.sendEmptyMessage(161);
            } else if (decodeActionText("").intern().equals(action)) {
                mHandler.sendEmptyMessage(162);
            } else if (decodeActionText("").intern().equals(action)) {
                mHandler.sendEmptyMessage(163);
            } else if (decodeActionText("").intern().equals(action)) {
                mHandler.sendEmptyMessage(164);
            }
        }

        // XOR-decodes an obfuscated string
        private static String decodeActionText(String encoded) {
            StringBuilder builder = new StringBuilder();
            char[] chars = encoded.toCharArray();
            for (int index = 0; index < chars.length; index++) {
                switch (index % 4) {
                    case 0:
                        builder.append((char) (chars[index] ^ 0x4a6aa));
                        break;
                    case 1:
                        builder.append((char) (chars[index] ^ 0x59c40b80));
                        break;
                    case 2:
                        builder.append((char) (chars[index] ^ 0x6bc25470));
                        break;
                    default:
                        builder.append((char) ~chars[index]);
                        break;
                }
            }
            return builder.toString();
        }

    }
}
