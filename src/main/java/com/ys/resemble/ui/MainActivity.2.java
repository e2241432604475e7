package com.ys.resemble.ui;

import android.content.ServiceConnection;
import android.os.Bundle;
import android.widget.ImageView;
import androidx.core.widget._u6e2u6dfu6e7u6e4;
import androidx.legacy.coreui._u6dfu6e4u6e7u6e4u6e8;
import androidx.localbroadcastmanager._u6dfu6e4u6e8u6e6u6e0;
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_for12.bykvm_19do._u6e0u6e8u6e8u6df;
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_int108.bykvm_19do._u6dfu6e1u6e2u6e6u6e3;
import app.strings.core._u6e8u6e5u6e4u6e1;
import protect.core.runtime.strings.text._u6dfu6e5u6e7u6e0u6e3;

import com.afollestad.materialdialogs.folderselector._u6dfu6e6u6dfu6e2u6e2;
import com.afollestad.materialdialogs.internal._u6dfu6e6u6e6u6e3u6e2;
import com.bumptech.glide.load.data.mediastore._u6e0u6e2u6e7u6e8;
import com.bun.miitmdid.interfaces.u6e6u6e3u6e7u6e1;
import com.bun.miitmdid.provider.nubia._u6dfu6e5u6dfu6e1u6e3;
import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;
import com.google.android.material.circularreveal.cardview._u6dfu6e7u6e5u6e5u6e6;
import com.google.gson.stream._u6dfu6e4u6e5u6dfu6e0;
import com.iflytek.cloud.util._u6e1u6e5;
import com.kc.openset.decoder._u6dfu6e2u6e4u6e0u6e7;
import com.od.videocache.sourcestorage._u6e2u6e5u6e3;
import com.scwang.smartrefresh.layout.header._u6e0u6e0u6e2u6e2;
import com.ys.resemble.adconfig.AdConfigCipher;
import com.ys.resemble.app.BaseActivity;
import com.ys.resemble.databinding.ActivityMainBinding;
import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.entity.VideoFreeEntry;
import com.ys.resemble.entity.XorStringUtil;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailActivity;
import com.ys.resemble.widgets.tab.TabLayout;
import com.yzq.zxinglibrary.bean._u6dfu6e0u6e2u6e0u6e6;
import com.yzq.zxinglibrary.bean._u6e4u6e6u6e5u6e2;
import app.text.decode2.ShortXorDecoder;
import app.text.lookup.XorLookupEpsilon;
import app.crypto.xor.XorStringTableTwo;
import app.decode.json.JsonDecoder;
import core.kit.app.common.guard.SequenceGuard;
import core.kit.app.event.XorpadEvent;
import core.kit.app.event.XorpadValue;
import app.codec.hex.inline.InlineHexCodec;
import core.kit.app.tools.text.HomeItemHelper;
import app.util.text.StringDecryptor;
import core.kit.app.ui.dialog.extra.DialogStateCheck;
import core.kit.app.ui.popup.TaskPopup;
import core.kit.app.ui.popup.VideoFreePopup;
import core.kit.app.ui.popup.VideoListPopup;
import app.xor.pairs.PairDecoder;
import app.codec.xor3.XorCodec;
import app.strings.group3.StringDecoderThree;
import java.io.PrintStream;
import protect.reflect._u6dfu6e3u6dfu6e5;
import protect.reflect._u6dfu6e6u6e3u6e0u6e1;
import protect.reflect._u6dfu6e7u6e6u6e5u6e0;
import org.eclipse.jetty.http._u6e7u6e5u6e5u6e1;

public class MainActivity extends BaseActivity implements TabLayout.OnTabClickListener {
    public static final String[] lookupStrings;
    public long lastBackPressTime;
    public ServiceConnection clingServiceConnection;

    private void logFloatValue(XorpadValue value) throws Exception {
        try {
            String stateKey = "";
            Float floatValue = null;
            // state-driven dispatch: the hashed stateKey selects the next step
            while (true) {
                switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(stateKey) ^ 0x1ab680) {
                    case 2853:
                        if (((Integer) _u6dfu6e6u6e3u6e0u6e1.n(54148, null, new Object[]{})).intValue() <= 0) {
                            if (_u6dfu6e5u6dfu6e1u6e3._۟ۦۣۧۥ() <= 0) {
                                _u6dfu6e6u6e6u6e3u6e2._۟ۢۧۦۢ();
                                continue;
                            }
                            stateKey = "\u06e5\u06e5";
                            continue;
                        }
                        break;
                    case 3209:
                        return;
                    case 4471:
                        _u6dfu6e6u6e3u6e0u6e1.n(88552, (MainViewModel) _u6dfu6e6u6e3u6e0u6e1.n(97683, this), new Object[]{});
                        stateKey = "";
                        continue;
                    case 29443:
                        if (JsonDecoder.jsonLevel() <= 0) {
                            _u6dfu6e4u6e5u6dfu6e0._ۤۧۥۣ();
                            stateKey = "";
                            continue;
                        }
                        stateKey = "";
                        continue;
                    case 1731104:
                        floatValue = (Float) _u6dfu6e6u6e3u6e0u6e1.n(28444, null, new Object[]{(String) _u6dfu6e6u6e3u6e0u6e1.n(11920, null, new Object[]{(String) _u6dfu6e6u6e3u6e0u6e1.n(62024)})});
                        stateKey = "";
                        continue;
                    case 1731206:
                        _u6dfu6e3u6dfu6e5.n(95287, (PrintStream) _u6dfu6e3u6dfu6e5.n(61892), new Object[]{floatValue});
                        if (_u6dfu6e5u6e7u6e0u6e3._ۣۣ۠ۧ() >= 0) {
                            _u6dfu6e7u6e5u6e5u6e6._۟ۦۣ۠ۨ();
                            stateKey = "";
                            continue;
                        }
                        stateKey = "";
                        continue;
                    case 1731270:
                        break;
                    default:
                        continue;
                }
                if (DialogStateCheck.checkLevel() >= 0) {
                    _u6e0u6e0u6e2u6e2._ۣ۟۟ۡۨ();
                    stateKey = "";
                    continue;
                }
                stateKey = "";
            }
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    private void showEpisodeDialog(RecommandVideosEntity recommandVideosEntity) {
        try {
            String stateKey = "";
            Long integer = null;
            VideoListPopup picListDialog = null;
            // state-driven dispatch: the hashed stateKey selects the next step
            while (true) {
                switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(stateKey) ^ 0xdcbf) {
                    case 5:
                        if (!(Boolean) _u6dfu6e6u6e3u6e0u6e1.n(54731, this, new Object[]{})) {
                            stateKey = "";
                            continue;
                        }
                        break;
                    case 226:
                        integer = (Long) _u6dfu6e7u6e6u6e5u6e0.n(84795, null, new Object[]{(String) _u6dfu6e6u6e3u6e0u6e1.n(76566, null, new Object[]{(String) _u6dfu6e6u6e3u6e0u6e1.n(61621)})});
                        if (PairDecoder.pairLevel() <= 0) {
                            stateKey = "";
                            continue;
                        }
                        stateKey = "";
                        continue;
                    case 1709402:
                        if (((Integer) _u6dfu6e6u6e3u6e0u6e1.n(10783, null, new Object[]{})).intValue() == 0) {
                            if (_u6dfu6e6u6dfu6e2u6e2._۟ۥۨۧ۠() <= 0) {
                                XorStringUtil.xorStep();
                                continue;
                            }
                            stateKey = "";
                            continue;
                        }
                        break;
                    case 1709527:
                        break;
                    case 1710455:
                        _u6dfu6e6u6e3u6e0u6e1.n(42561, null, new Object[]{1});
                        if (IndexedStringDecoder.indexLevel() >= 0) {
                            _u6dfu6e4u6e5u6dfu6e0._ۤۧۥۣ();
                            continue;
                        }
                        stateKey = "";
                        continue;
                    case 1711807:
                        _u6dfu6e3u6dfu6e5.n(95287, (PrintStream) _u6dfu6e3u6dfu6e5.n(61892), new Object[]{integer});
                        stateKey = "";
                        continue;
                    case 1729242:
                        stateKey = "";
                        continue;
                    case 1729248:
                        _u6dfu6e6u6e3u6e0u6e1.n(2028, picListDialog, new Object[]{(ImageView) _u6dfu6e6u6e3u6e0u6e1.n(18430, (ActivityMainBinding) _u6dfu6e6u6e3u6e0u6e1.n(84454, this)), 0, 0, 0});
                        if (StringDecryptor.decryptLevel() <= 0) {
                            SequenceGuard.advance();
                            continue;
                        }
                        stateKey = "";
                        continue;
                    case 1730202:
                        if (((Integer) _u6dfu6e6u6e3u6e0u6e1.n(20651, null, new Object[]{})).intValue() >= 0) {
                            if (InlineHexCodec.hexLevel() >= 0) {
                                AdConfigCipher.cipherStep();
                                continue;
                            }
                            stateKey = "";
                            continue;
                        }
                        // falls through
                    case 1735618:
                        stateKey = _u6e7u6e5u6e5u6e1._ۣ۟۟ۨۤ() >= 0 ? "" : "";
                        continue;
                    case 1731227:
                        {
                            VideoListPopup popup = picListDialog;
                            _u6dfu6e6u6e3u6e0u6e1.n(58051, picListDialog, new Object[]{new VideoListPopup.PickListener() {

                                @Override
                                public void onPick(int i) {
                                    popup.dismiss();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt(decodeString2("").intern(), i);
                                    startActivity(VideoPlayDetailActivity.class, bundle);
                                }

                                private static String decodeString2(String str) {
                                    StringBuilder sb3 = new StringBuilder();
                                    char[] charArray = str.toCharArray();
                                    for (int i = 0; i < charArray.length; i++) {
                                        switch (i % 4) {
                                            case 0:
                                                sb3.append((char) (charArray[i] ^ 0x3463a));
                                                break;
                                            case 1:
                                                sb3.append((char) (charArray[i] ^ 0x581d3ffe));
                                                break;
                                            case 2:
                                                sb3.append((char) (charArray[i] ^ 0x1d83972b));
                                                break;
                                            default:
                                                sb3.append((char) (~charArray[i]));
                                                break;
                                        }
                                    }
                                    return sb3.toString();
                                }
                            }});
                            if (_u6dfu6e0u6e2u6e0u6e6._۟ۦۣۨ۠() > 0) {
                                stateKey = "";
                            }
                            continue;
                        }
                    case 1735609:
                        picListDialog = new VideoListPopup(this, recommandVideosEntity);
                        stateKey = "";
                        continue;
                    case 1735677:
                        return;
                    default:
                        continue;
                }
                if (_u6e0u6e2u6e7u6e8._ۣ۟ۥۥۢ() > 0) {
                    stateKey = "";
                }
            }
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    private void showFreeVideoDialog(VideoFreeEntry videoFreeEntry) {
        try {
            String stateKey = "";
            Double lastdoubleValue = null;
            // state-driven dispatch: the hashed stateKey selects the next step
            while (true) {
                switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(stateKey) ^ 0x1ac146) {
                    case 2176:
                        break;
                    case 26296:
                        if (((Integer) _u6dfu6e6u6e3u6e0u6e1.n(13823, null, new Object[]{})).intValue() <= 0) {
                            if (_u6e8u6e5u6e4u6e1.ۥ۠۠() > 0) {
                                stateKey = "";
                            }
                            continue;
                        }
                        // falls through
                    case 29635:
                        stateKey = "";
                        continue;
                    case 28189:
                        return;
                    case 28654:
                        _u6dfu6e6u6e3u6e0u6e1.n(2028, new VideoFreePopup(this, this, videoFreeEntry), new Object[]{(TabLayout) _u6dfu6e6u6e3u6e0u6e1.n(6180, (ActivityMainBinding) _u6dfu6e6u6e3u6e0u6e1.n(84454, this)), 0, 0, 0});
                        if (XorLookupEpsilon.lookupLevel() < 0) {
                            stateKey = "";
                        }
                        continue;
                    case 29222:
                        lastdoubleValue = (Double) _u6dfu6e6u6e3u6e0u6e1.n(1073, null, new Object[]{(String) _u6dfu6e6u6e3u6e0u6e1.n(99042, null, new Object[]{(String) _u6dfu6e6u6e3u6e0u6e1.n(51484)})});
                        stateKey = "";
                        continue;
                    case 29453:
                        if (((Integer) _u6dfu6e6u6e3u6e0u6e1.n(64331, videoFreeEntry)).intValue() == 1) {
                            stateKey = _u6e0u6e0u6e2u6e2._ۣ۟۟ۡۨ() <= 0 ? "" : "";
                            continue;
                        }
                        break;
                    case 30595:
                        stateKey = _u6dfu6e4u6e8u6e6u6e0._۟ۥۡۨۦ() <= 0 ? "" : "";
                        continue;
                    case 1711427:
                        _u6dfu6e3u6dfu6e5.n(95287, (PrintStream) _u6dfu6e3u6dfu6e5.n(61892), new Object[]{lastdoubleValue});
                        if (_u6e1u6e5._ۣ۟ۧۧۧ() <= 0) {
                            _u6dfu6e4u6e7u6e4u6e8._ۣ۟ۢۨۧ();
                            continue;
                        }
                        stateKey = "";
                        continue;
                    default:
                        continue;
                }
                if (_u6e4u6e6u6e5u6e2._ۣۦۣۥ() >= 0) {
                    XorStringTableTwo.tableStep();
                    continue;
                }
                stateKey = "";
            }
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    private void onTaskEvent(XorpadEvent myTaskBean) throws Exception {
        try {
            long aLong = 0L;
            String stateKey = "";
            // state-driven dispatch: the hashed stateKey selects the next step
            while (true) {
                switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(stateKey) ^ 0x1ac8ca) {
                    case 332:
                        _u6dfu6e6u6e3u6e0u6e1.n(12809, (MainViewModel) _u6dfu6e6u6e3u6e0u6e1.n(97683, this), new Object[]{((Integer) _u6dfu6e6u6e3u6e0u6e1.n(34860, myTaskBean)).intValue()});
                        stateKey = u6e6u6e3u6e7u6e1._۟ۤۦۨۦ() >= 0 ? "" : "\u06e7\u06e7";
                        continue;
                    case 365:
                        break;
                    case 2763:
                        _u6dfu6e6u6e3u6e0u6e1.n(18525, (PrintStream) _u6dfu6e3u6dfu6e5.n(61892), new Object[]{Long.valueOf(aLong)});
                        stateKey = _u6dfu6e2u6e4u6e0u6e7._۟ۢۡۡ۟() <= 0 ? "" : "";
                        continue;
                    case 2797:
                        stateKey = HomeItemHelper.homeLevel() >= 0 ? "" : "";
                        continue;
                    case 26132:
                        return;
                    case 26189:
                        _u6dfu6e6u6e3u6e0u6e1.n(2028, new TaskPopup(this, this), new Object[]{(TabLayout) _u6dfu6e6u6e3u6e0u6e1.n(6180, (ActivityMainBinding) _u6dfu6e6u6e3u6e0u6e1.n(84454, this)), 0, 0, 0});
                        if (_u6e2u6e5u6e3._ۧۧۦۤ() > 0) {
                            stateKey = "";
                        }
                        continue;
                    case 30379:
                        if (((Integer) _u6dfu6e6u6e3u6e0u6e1.n(90676, null, new Object[]{})).intValue() <= 0) {
                            if (XorCodec.codecLevel() >= 0) {
                                _u6e2u6dfu6e7u6e4._ۣ۟ۢ۟ۦ();
                                continue;
                            }
                            stateKey = "";
                            continue;
                        }
                        // falls through
                    case 29966:
                        if (_u6e0u6e8u6e8u6df._۟ۦۥۥۧ() < 0) {
                            stateKey = "";
                        }
                        continue;
                    case 30453:
                        aLong = (Long) _u6dfu6e6u6e3u6e0u6e1.n(76489, null, new Object[]{(String) _u6dfu6e6u6e3u6e0u6e1.n(98409, null, new Object[]{(String) _u6dfu6e6u6e3u6e0u6e1.n(43593)})});
                        stateKey = "";
                        continue;
                    case 1709098:
                        if (((Integer) _u6dfu6e6u6e3u6e0u6e1.n(34860, myTaskBean)).intValue() == 11) {
                            stateKey = ShortXorDecoder.shortLevel() <= 0 ? "" : "";
                            continue;
                        }
                        break;
                    default:
                        continue;
                }
                if (_u6dfu6e1u6e2u6e6u6e3._ۣۣ۟۠() <= 0) {
                    StringDecoderThree.threeStep();
                    stateKey = "";
                    continue;
                }
                stateKey = "";
            }
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

}
