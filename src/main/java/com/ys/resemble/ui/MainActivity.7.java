package com.ys.resemble.ui;

import android.os.Bundle;
import android.util.Log;
import base.util.app.http.HttpDownloader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.BaseActivity;
import com.ys.resemble.server.NetBroadcastReceiver;
import com.ys.resemble.widgets.tab.TabLayout;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import java.io.IOException;
import java.io.PrintStream;
import protect.reflect.ActivityBridge;
import protect.reflect.BuilderBridge;
import protect.reflect.CallBridge;
import protect.reflect.PermissionBridge;
import protect.reflect.StringDecoder;
import protect.reflect.StringTable;
import protect.reflect.SystemBridge;
import protect.reflect.TextDecoder;

import okhttp3.Response;

public class MainActivity extends BaseActivity implements TabLayout.OnTabClickListener {
    public NetBroadcastReceiver netBroadcastReceiver;

    public void getPermissions() {
        try {
            // Calls run through id-based dispatch; strings come from a shared encoded table.
            if (((Integer) CallBridge.invoke(6479)).intValue() >= 23
                    && !(Boolean) PermissionBridge.invoke(28918, null,
                            new Object[]{(String) PermissionBridge.invoke(97577, null, new Object[0])})) {
                CallBridge.invoke(53893, this,
                        new Object[]{(Disposable) CallBridge.invoke(29909,
                        (Observable) CallBridge.invoke(89783, new RxPermissions(this),
                        new Object[]{new String[]{(String) StringDecoder.invoke(7316, null,
                        new Object[]{(short[]) StringTable.invoke(49626), Integer.valueOf(349),
                        Integer.valueOf(40), Integer.valueOf(802)}),
                        (String) TextDecoder.invoke(78779, null,
                        new Object[]{(short[]) StringTable.invoke(49626), Integer.valueOf(389),
                        Integer.valueOf(41), Integer.valueOf(2864)})}}),
                        new Object[]{(Consumer<Boolean>) b -> promptPermissions(b)})});
            } else {
                ActivityBridge.invoke(69423, this, new Object[0]);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_main;
    }

    public void getSign(String sign) {
        try {
            StringBuilder builder = new StringBuilder();
            BuilderBridge.invoke(30996, builder, new Object[]{(String) SystemBridge.invoke(26838)});
            CallBridge.invoke(40986, builder,
                    new Object[]{Long.valueOf(((Long) CallBridge.invoke(79992, null, new Object[0])).longValue())});
            String key = (String) BuilderBridge.invoke(21155, builder, new Object[0]);
            StringBuilder stringBuilder = new StringBuilder();
            BuilderBridge.invoke(30996, stringBuilder,
                    new Object[]{(String) CallBridge.invoke(11268, null, new Object[]{this})});
            BuilderBridge.invoke(30996, stringBuilder,
                    new Object[]{(String) CallBridge.invoke(56642, null,
                    new Object[]{(short[]) StringTable.invoke(49626), Integer.valueOf(477),
                    Integer.valueOf(4), Integer.valueOf(2747)})});
            BuilderBridge.invoke(30996, stringBuilder, new Object[]{key});
            BuilderBridge.invoke(30996, stringBuilder,
                    new Object[]{(String) CallBridge.invoke(1563, null,
                    new Object[]{(short[]) StringTable.invoke(49626), Integer.valueOf(447),
                    Integer.valueOf(30), Integer.valueOf(1368)})});
            BuilderBridge.invoke(30996, stringBuilder, new Object[]{sign});
            if (((Integer) CallBridge.invoke(18642)).intValue() > 0) {
                BuilderBridge.invoke(30996, stringBuilder,
                        new Object[]{(String) CallBridge.invoke(66412, null,
                        new Object[]{(short[]) StringTable.invoke(49626), Integer.valueOf(430),
                        Integer.valueOf(17), Integer.valueOf(2830)})});
                CallBridge.invoke(29694, stringBuilder,
                        new Object[]{Integer.valueOf(((Integer) CallBridge.invoke(18642)).intValue())});
            }
            if (((Integer) ActivityBridge.invoke(90676, null, new Object[0])).intValue() <= 0) {
                int number = (Integer) SystemBridge.invoke(44174, null,
                        new Object[]{(String) CallBridge.invoke(12863, null,
                        new Object[]{(String) CallBridge.invoke(88415)})});
                SystemBridge.invoke(74826, (PrintStream) SystemBridge.invoke(61892),
                        new Object[]{Integer.valueOf(number)});
            }
            CallBridge.invoke(6628, null,
                    new Object[]{(String) BuilderBridge.invoke(21155, stringBuilder, new Object[0]),
                    new HttpDownloader.HttpCallback() {
                @Override
                public void onFailure(IOException e) {
                    String message = decode("").intern() + e.toString();
                    Log.i(decode("").intern(), message);
                }

                @Override
                public void onResponse(Response response) {
                    try {
                        String requestData = response.body().string();
                        ((MainViewModel) MainActivity.viewModelOf(MainActivity.this))
                                .loadHomeVideoDetails(sign, key, requestData);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // Unmasks a string, each character by its position modulo 4.
                private String decode(String s) {
                    StringBuilder builder = new StringBuilder();
                    char[] chars = s.toCharArray();
                    for (int index = 0; index < chars.length; index++) {
                        switch (index % 4) {
                            case 0:
                                {
                                    builder.append((char) (chars[index] ^ 0x391da));
                                    break;
                                }
                            case 1:
                                {
                                    builder.append((char) (chars[index] ^ 0x58390929));
                                    break;
                                }
                            case 2:
                                {
                                    builder.append((char) (chars[index] ^ 0xdae5dbc9));
                                    break;
                                }
                            default:
                                {
                                    builder.append((char) ~chars[index]);
                                    break;
                                }
                        }
                    }
                    return builder.toString();
                }
            }});
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }
}
