/*
 * Runs the app's main tab screen. initData gives the TabLayout four tab items, onTabClick shows or
 * creates each tab's fragment by class name and hides the previous one, and initViewObservable
 * subscribes handlers to RxBus events and view-model SingleLiveEvents. Casting starts once
 * ClingUpnpService binds through clingServiceConnection; ActionReceiver maps matching broadcast
 * actions to message codes 161 to 164, and MessageHandler turns 161 to 163 into play states on the
 * static mClingPlayControl, which initClingPlayControl must have set first. Most handlers loop,
 * hashing a state string through _u6e3u6e6u6e5u6e3 with a per-method XOR constant to choose each
 * switch case until one returns.
 */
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
import protect.reflect.ReflectDispatcher;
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
import com.ys.resemble.databinding.ActivityMainBinding;
import com.ys.resemble.entity.RecommandVideosEntity;
import com.ys.resemble.entity.VideoFreeEntry;
import com.ys.resemble.entity.XorStringUtil;
import com.ys.resemble.ui.homecontent.videodetail.VideoPlayDetailActivity;
import com.yzq.zxinglibrary.bean._u6dfu6e0u6e2u6e0u6e6;
import com.yzq.zxinglibrary.bean._u6e4u6e6u6e5u6e2;
import app.text.decode2.ShortXorDecoder;
import app.text.lookup.XorLookupEpsilon;
import app.crypto.xor.XorStringTableTwo;
import app.decode.json.JsonDecoder;
import core.kit.app.common.guard.SequenceGuard;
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
import org.eclipse.jetty.http._u6e7u6e5u6e5u6e1;
import android.content.DialogInterface;
import androidx.fragment.app._u6e1u6e7u6e5u6e0;
import androidx.lifecycle.viewmodel.u6e6u6dfu6e4u6df;
import app.text.lookup.XorLookupDelta;
import app.decode.hash.HashDecoder;
import app.codec.hexxor.HexXorDecoderB;
import app.codec.xorpad.AdLoadEvent;
import app.module.ads.common.AdReporter;
import app.codec.xorpad.AdListEvent;
import app.home.item.HomeItemState;
import app.strings.bulk._u6dfu6e1u6e7u6dfu6e7;
import bykvm_19do.bykvm_19do.bykvm_int108.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_if122._u6dfu6e4u6e4u6e7u6e1;
import com.bumptech.glide.manager._u6e4u6e4u6e7u6e2;
import com.czhj.sdk.common.utils._u6dfu6e5u6e5u6e4u6e7;
import com.google.android.exoplayer2.source.dash._u6dfu6e5u6e0u6e2u6e4;
import com.google.android.exoplayer2.source.hls._u6dfu6e0u6e2u6e8u6e1;
import com.iflytek.cloud.a.d.e._u6dfu6e7u6e1u6e2u6e6;
import com.kc.openset.bean._u6e1u6e5u6e4u6e7;
import com.kc.openset.util.u6e6u6e3u6e3u6e4;
import com.kc.openset.ximalaya._u6e8u6e7u6e7u6e6;
import com.ys.resemble.entity.AdInfoEntry;
import com.ys.resemble.codec.CodecStringUtilB;
import io.reactivex.internal.operators.completable._u6dfu6e0u6e0u6e1u6e6;
import io.reactivex.internal.schedulers._u6dfu6e6u6e1u6e4u6df;
import me.goldze.mvvmhabit.base.BaseViewModel;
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
import app.common.core.dialog.PermissionDialogListener;
import app.codec.xorpad.LoadingEvent;
import app.support.state.StateProbe;
import app.ui.toast.ToastHexDecoder;
import app.timing.Ticker;
import app.timing.pulse.PulseCounter;
import com.badlogic.gdx.math._u6dfu6e5u6e4u6e7u6e0;
import com.bumptech.glide.load.model._u6dfu6e5u6e2u6e6u6e0;
import com.czhj.sdk.common.utils._u6dfu6e1u6dfu6e0u6df;
import com.czhj.wire.protobuf._u6e2u6e6u6e1u6e6;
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
import com.ys.resemble.ui.homecontent.more.MoreListStringDecoderB;
import io.reactivex.android.schedulers._u6e0u6e3u6e7u6e7;
import me.jessyan.retrofiturlmanager._u6e1u6e5u6e7u6e8;
import me.zhanghai.android.materialprogressbar._u6dfu6dfu6e0u6dfu6e5;
import org.fourthline.cling.transport._u6dfu6e1u6e8u6e7u6e5;
import rx.exceptions._u6dfu6e0u6e2u6e3u6e2;
import android.content.IntentFilter;
import android.content.Intent;
import app.kit.core.cling.device.RxUtils;
import app.kit.core.notice.event.AdClickListener;
import com.ys.resemble.entity.AdInfoDetailEntry;
import app.player.core.util.HttpDownloader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import java.io.IOException;
import okhttp3.Response;
import android.app.Application;
import android.graphics.Color;
import base.kit.app.kit.view.CryptoInitializer;
import com.ys.resemble.data.AppRepository;
import com.ys.resemble.ui.channelcontent.CategoryFragment;
import com.ys.resemble.ui.homecontent.HomePageFragment;
import com.ys.resemble.ui.mine.MineFragment;
import com.ys.resemble.ui.ranklist.RankNumberNewFragment;
import com.ys.resemble.ui.sharecontent.ExtensionShareFragment;
import app.strings.codec.CodecStringDecoder;
import androidx.core.content.u6e6u6e7u6e8u6e4;
import androidx.core.telephony.mbms._u6dfu6e2u6e3u6e1u6df;
import androidx.core.widget._u6e4u6e0u6e2u6e4;
import androidx.databinding.library._u6e1u6e1u6e2u6e1;
import androidx.drawerlayout.widget._u6dfu6e4u6e2u6e7u6e5;
import androidx.lifecycle.Observer;
import androidx.media._u6e3u6e5u6dfu6df;
import androidx.slidingpanelayout._u6e8u6e4u6e7u6e7;
import app.action.common.ActionHelperD;
import me.goldze.mvvmhabit.bus.RxBus;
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
import app.codec.xorpad.ResultEvent;
import app.codec.xorpad.FloatEvent;
import app.crypto.CryptoDecoderF;
import app.crypto.view.layer.CryptoViewHelper;
import app.text.xor._u6e4u6dfu6dfu6e6;
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_int108._u6e1u6e2u6e3u6e7;
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_new1.bykvm_if122._u6dfu6e7u6e1u6e0u6e5;
import com.afollestad.materialdialogs.internal._u6dfu6e4u6e0u6e4u6e2;
import com.asus.msa.SupplementaryDID._u6e1u6dfu6e1u6e4;
import com.bumptech.glide.load.data.mediastore._u6dfu6e4u6dfu6dfu6df;
import com.bumptech.glide.load.resource.bitmap._u6dfu6e7u6e1u6e7u6e0;
import com.dueeeke.videoplayer.u6e5u6dfu6e6u6e6;
import com.google.android.exoplayer2.upstream.cache._u6dfu6e6u6e8u6e0u6e7;
import com.google.android.material.behavior._u6e4u6e5u6e8u6e3;
import com.iflytek.cloud.b._u6e1u6e8u6e1u6e7;
import com.kc.openset.crypto._u6e2u6e8u6e7u6e2;
import com.scwang.smartrefresh.layout.footer._u6e0u6e4u6e2u6e5;
import com.test.libpp_hls._u6e4u6e5u6e2u6e1;
import com.ys.resemble.data.local.LocalXorCipher;
import com.ys.resemble.ui.homecontent.more.MoreListStringDecoderA;
import com.ys.resemble.widgets.viewpager.ViewPagerStringDecoder;
import codec.base.BaseStringDecoder;
import app.hex.base.HexBaseHelper;
import app.codec.hex.buffer.HexCodecF;
import app.crypt.stream.ShortArrayCodec;
import app.decode.inner.HexXorDecoderInner;
import app.codec.primary2.HexTextCodec;
import app.strings.group4.StringDecoderFive;
import io.reactivex.internal.subscribers._u6dfu6e0u6dfu6e8u6e6;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.cookie._u6dfu6e3u6e2u6dfu6e1;
import org.seamless.xml._u6e3u6e0u6e2u6e7;
import app.strings.fmt._u6dfu6e6u6e2u6e6u6e8;
import androidx.appcompat.view._u6e3u6e3u6e7u6e3;
import androidx.core.database.sqlite._u6e4u6e6u6e7u6e3;
import androidx.core.provider.u6e6u6e0u6e0;
import androidx.databinding._u6e8u6e1u6e5u6e2;
import androidx.localbroadcastmanager.content.u6e5u6dfu6e7u6df;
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
import com.bumptech.glide.load.resource.gif._u6dfu6e4u6e6u6e6u6e7;
import com.google.android.material.behavior._u6e8u6e8u6e8u6e5;
import com.google.android.material.bottomnavigation._u6e4u6e1u6e2u6e3;
import com.jakewharton.rxbinding2.internal._u6e4u6e0u6e6u6e7;
import com.od.videocache.file._u6dfu6e0u6e5u6e0u6e0;
import com.pp.hls;
import com.ys.resemble.app.AppApplication;
import com.ys.resemble.codec.CodecStringUtilC;
import com.ys.resemble.widgets.WidgetsHelper;
import app.codec.flags._u6dfu6e2u6e2u6e8u6e1;
import app.codec.hex.table._u6dfu6e5u6e5u6e0u6e0;
import io.reactivex.internal.observers._u6e8u6e1u6e7u6e7;
import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import me.goldze.mvvmhabit.http._u6dfu6e2u6e4u6e7u6e3;
import me.goldze.mvvmhabit.http.interceptor._u6e8u6e7u6e4u6e1;
import okhttp3.internal.http._u6dfu6e3u6e5u6e8u6e1;
import org.fourthline.cling.android._u6dfu6e4u6e1u6dfu6e3;
import android.view.KeyEvent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import me.goldze.mvvmhabit.base.BaseFragment;
import app.strings.codec.TrailingStringDecoder;
import android.content.Context;
import android.os.Message;
import android.view.animation.BounceInterpolator;
import androidx.cursoradapter.widget._u6dfu6e2u6e5u6e4u6e7;
import app.decoders.AppStringDecoderC;
import app.text.decode.xor.XorDecoderAlpha;
import app.device.data.DataDecoder;
import base.kit.app.util.floatwindow.FloatWindow;
import base.kit.app.util.floatwindow.Tracker;
import app.crypto.strings.v2._u6e4u6e0u6e2u6e7;
import protect.core.runtime.strings.codec.u6e5u6dfu6e6u6e8;
import com.czhj.volley._u6e0u6e7u6e4u6e3;
import com.kc.openset.text2._u6e2u6e2u6e5u6e8;
import com.od.internal.OdHelper;
import com.tbruyelle.rxpermissions2._u6e0u6e5u6e2u6e1;
import com.ys.resemble.util.floatUtil.FloatClingView;
import okhttp3.internal.io._u6e8u6e2u6dfu6e0;
import org.eclipse.jetty.client._u6dfu6e1u6e7u6e8u6e4;
import retrofit2.http._u6dfu6e0u6e3u6e1u6e8;

/**
 * Main screen; it receives tab clicks through TabLayout.OnTabClickListener. Each private handler
 * below leaves its state loop only through a case that returns, or by throwing.
 *
 * Activity that hosts the main tab bar and receives tab clicks through
 * TabLayout.OnTabClickListener.
 *
 * Holds the transport-state receiver in a public field, so code outside this class can read it.
 *
 * Main screen activity; it is also the tab-click callback for TabLayout. All event wiring is set
 * up in initViewObservable.
 *
 * This is the main screen and the listener for its tab clicks. Both onCreate and loadP2pSdk run as
 * loops keyed by state strings rather than as straight-line code.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> implements TabLayout.OnTabClickListener {
    /**
     * Public and final, assigned a zero-length String array in the static initializer; being
     * final, it stays that zero-length array for the life of the class.
     */
    public static final String[] lookupStrings;

    /**
     * Assigned a zero-length short array in the static initializer. The short tables handed to the
     * string calls in this class are fetched from id 49626 at each call, not read from this field.
     */
    private static final short[] shortTable;

    /**
     * Static, so shared by every instance. Case 29370 of showFloatView stores a new RxTimer here,
     * and destroy sets it back to null, but only after it has read a timer through id 47074, found
     * it non-null and passed it to id 93676.
     */
    public static RxTimer rxTimer = null;

    /**
     * Created once when the class loads. Because it is static, every MainActivity and every
     * service connection registers this same listener object with ClingManager's manager in
     * onServiceConnected.
     */
    public static BrowseRegistryListener mBrowseRegistryListener = new BrowseRegistryListener();

    /**
     * 投屏播放控制
     *
     * This is static, so one instance is shared by every MainActivity. initClingPlayControl
     * assigns a new ClingPlayControl each time its creating case runs, replacing whatever was held
     * before.
     */
    public static ClingPlayControl mClingPlayControl = null;

    /**
     * 消息处理
     */
    public Handler mHandler;

    /**
     * Built with the no-argument Handler constructor, so it posts to the Looper of the thread that
     * ran the constructor. onDestroy removes every pending callback and message on it and then
     * drops the reference.
     */
    public Handler mWorkHandler;

    public List<String> stringList;

    /**
     * Wall-clock milliseconds of the back press that last showed the exit hint. It starts at 0, so
     * the first back press finds a gap well above 2000 ms and shows the hint instead of leaving.
     */
    public long lastBackPressTime;

    public boolean noticeShown;

    /**
     * Set to true in initData, and only after the tab index from the launching intent has been
     * applied, which happens only when the id 62567 check returns false.
     */
    public boolean initialTabApplied;

    /**
     * The fragment onTabClick showed last. It is replaced after each transaction that gets that
     * far; when InstantiationException or IllegalAccessException is caught, the previous value
     * stays.
     */
    public BaseTabFragment currentFragment;

    /**
     * 网络变化监听类
     *
     * This field is set in onCreate and read back by field id in case 786. It stays null until
     * that step has run.
     */
    public NetBroadcastReceiver netBroadcastReceiver;

    /**
     * Filled with a new ActionReceiver by registerTransportStateReceiver before its IntentFilter
     * is built, and set to null by destroy once the release calls have run.
     */
    public BroadcastReceiver mTransportStateBroadcastReceiver;

    /**
     * Set once in the constructor. Connecting hands the bound service, a new BindingCommand and
     * the static browse listener to the ClingManager instance and then starts it; disconnecting
     * clears the service and makes no call to unregister the listener.
     */
    public ServiceConnection clingServiceConnection;

    /**
     * Sets up the instance fields in a fixed order: the list, an optional diagnostic branch, the
     * service connection, the two handlers, then the back-press time and notice flag. Any
     * Throwable leaves through rethrow, so construction fails as a whole instead of returning an
     * object with half its fields set.
     */
    public MainActivity() {
        try {
            stringList = new ArrayList<>();
            // Runs only when the id 82530 call returns zero or less: a Long is built from three
            // nested calls, handed to id 95287 on the PrintStream from id 61892, and then id 62219
            // is called with no arguments. No field depends on this branch.
            if (((Integer) ReflectDispatcher.n(82530, null, new Object[0])).intValue() <= 0) {
                Long obj = (Long) ReflectDispatcher.n(84795, null,
                        new Object[]{(String) ReflectDispatcher.n(4340, null,
                        new Object[]{(String) ReflectDispatcher.n(4971)})});
                ReflectDispatcher.n(95287, (PrintStream) ReflectDispatcher.n(61892), new Object[]{obj});
                ReflectDispatcher.n(62219, null, new Object[0]);
            }

            clingServiceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName className, IBinder service) {
                    Log.e(encodeString("").intern(), encodeString("").intern());
                    // The cast assumes the binder comes from ClingUpnpService, the class that
                    // bindServices names in its Intent. A binder of another type throws
                    // ClassCastException here, and this callback has no try block of its own.
                    ClingUpnpService.LocalBinder iSwitchStateBinder = (ClingUpnpService.LocalBinder) service;
                    ClingManager iSwitchStateHandler = ClingManager.getInstance();
                    //设置Service
                    iSwitchStateHandler.setService(iSwitchStateBinder.getService());
                    // The service is stored before the binding command and the browse listener are
                    // set, and start is called last, so it runs with the service, command and
                    // listener all in place.
                    iSwitchStateHandler.setBindingCommand(new BindingCommand());
                    //成功后注册绑定监听
                    iSwitchStateHandler.getManager().register(MainActivity.mBrowseRegistryListener);
                    iSwitchStateHandler.start();
                }

                @Override
                public void onServiceDisconnected(ComponentName className) {
                    Log.e(encodeString("").intern(), encodeString("").intern());
                    ClingManager iSwitchStateHandler = ClingManager.getInstance();
                    // Clears only the service; the command and the browse listener registered in
                    // onServiceConnected are left as they were.
                    iSwitchStateHandler.setService(null);
                }

                // XORs each character with a key picked by its position
                private String encodeString(String text) {
                    StringBuilder sb = new StringBuilder();
                    char[] chargs = text.toCharArray();
                    // The char cast keeps only the low 16 bits of each XOR, so positions 0, 1 and
                    // 2 mod 4 use masks 0x03d1, 0x3161 and 0x2162, and position 3 takes the
                    // bitwise complement. Each step undoes itself, so running the method twice
                    // returns the input; for example index 6 gives 6 % 4 = 2 and uses 0x2162.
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

            // Both handlers are created after clingServiceConnection. MessageHandler, an inner
            // class, keeps a reference to this activity, and mHandler is the handler
            // ActionReceiver sends its codes to.
            mWorkHandler = new Handler();
            mHandler = new MessageHandler();
            // Zero means no exit hint has been shown yet; onKeyDown compares the current time
            // against this value with a 2000 ms window.
            lastBackPressTime = 0L;
            noticeShown = false;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static {
        try {
            shortTable = new short[]{};
            lookupStrings = new String[0];

            // string table lookups; the results are not kept
            String decoded = (String) ReflectDispatcher.n(20683, null,
                    new Object[]{(short[]) ReflectDispatcher.n(49626), 39, 41, 2497});
            // Each call takes the short array from id 49626 plus three int arguments, and each
            // result overwrites decoded. An exception other than an Error thrown here leaves the
            // static initializer, which makes class loading fail with ExceptionInInitializerError.
            decoded = (String) ReflectDispatcher.n(91962, null,
                    new Object[]{(short[]) ReflectDispatcher.n(49626), 0, 39, 1375});
            decoded = (String) ReflectDispatcher.n(2646, null,
                    new Object[]{(short[]) ReflectDispatcher.n(49626), 80, 35, 1807});
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Handles a FloatEvent from the RxBus subscription in initViewObservable. Three cases do work:
     * 4471 calls id 88552 on the view model, 1731104 builds a Float from nested calls, and 1731206
     * sends it to the PrintStream; 3209 is the only return. The event argument itself is not read
     * anywhere in the method.
     */
    private void logFloatValue(FloatEvent value) throws Exception {
        try {
            String stateKey = "\u06df\u06e7\u06df";
            Float floatValue = null;
            // state-driven dispatch: the hashed stateKey selects the next step
            while (true) {
                // The case comes from the _u6e3u6e6u6e5u6e3 value of stateKey XORed with 0x1ab680.
                // A branch that continues without assigning stateKey selects the same case again
                // on the next pass, and default keeps the key and goes round again.
                switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(stateKey) ^ 0x1ab680) {
                    case 2853:
                        if (((Integer) ReflectDispatcher.n(54148, null, new Object[]{})).intValue() <= 0) {
                            // When the id 54148 call returns zero or less, the inner check either
                            // runs a side call and repeats this case with the same key, or
                            // switches to a new key; a positive result breaks out to the shared
                            // tail after the switch.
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
                        // Calls id 88552 on the MainViewModel obtained through id 97683, the same
                        // view-model lookup that viewModelOf and viewModelFor use.
                        ReflectDispatcher.n(88552, (MainViewModel) ReflectDispatcher.n(97683, this), new Object[]{});
                        stateKey = "\u06e5\u06e0\u06e0";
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
                        // Builds floatValue from three nested calls, the innermost being id 62024
                        // with no arguments; the value is only used by case 1731206.
                        floatValue = (Float) ReflectDispatcher.n(28444, null, new Object[]{(String) ReflectDispatcher.n(11920, null, new Object[]{(String) ReflectDispatcher.n(62024)})});
                        stateKey = "";
                        continue;
                    case 1731206:
                        // floatValue is null until case 1731104 has run, and this case passes
                        // whatever it holds at that moment.
                        ReflectDispatcher.n(95287, (PrintStream) ReflectDispatcher.n(61892), new Object[]{floatValue});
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
                // Tail shared by cases 2853 and 1731270 when they break: depending on
                // DialogStateCheck.checkLevel it either runs a side call and switches to one key
                // or switches to another, so a break does not end the method.
                if (DialogStateCheck.checkLevel() >= 0) {
                    _u6e0u6e0u6e2u6e2._ۣ۟۟ۡۨ();
                    stateKey = "";
                    continue;
                }
                stateKey = "\u06e4\u06e1\u06e6";
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Shows a VideoListPopup for the RecommandVideosEntity posted on view-model event 33292. Case
     * 1735609 builds the popup, 1731227 attaches a pick listener, 1729248 passes it with the
     * binding's ImageView and three zeros to id 2028, and 1735677 returns.
     */
    private void showEpisodeDialog(RecommandVideosEntity recommandVideosEntity) {
        try {
            String stateKey = "\u06e6\u06e0";
            Long integer = null;
            // Stays null until case 1735609 runs; cases 1729248 and 1731227 pass it on, so they
            // rely on that case having run first.
            VideoListPopup picListDialog = null;
            // state-driven dispatch: the hashed stateKey selects the next step
            while (true) {
                // Same loop form as logFloatValue, with XOR constant 0xdcbf. Case 5 breaks to the
                // tail only when the id 54731 check on this activity is true, the same check
                // appNotice uses before showing its entry.
                switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(stateKey) ^ 0xdcbf) {
                    case 5:
                        if (!(Boolean) ReflectDispatcher.n(54731, this, new Object[]{})) {
                            stateKey = "\u06e8\u06e8\u06e5";
                            continue;
                        }
                        break;
                    case 226:
                        integer = (Long) ReflectDispatcher.n(84795, null, new Object[]{(String) ReflectDispatcher.n(76566, null, new Object[]{(String) ReflectDispatcher.n(61621)})});
                        if (PairDecoder.pairLevel() <= 0) {
                            stateKey = "";
                            continue;
                        }
                        stateKey = "";
                        continue;
                    case 1709402:
                        // Case 1709402 stays in its branches while id 10783 returns 0; any other
                        // value breaks to the tail, whose check may switch the key.
                        if (((Integer) ReflectDispatcher.n(10783, null, new Object[]{})).intValue() == 0) {
                            if (_u6dfu6e6u6dfu6e2u6e2._۟ۥۨۧ۠() <= 0) {
                                XorStringUtil.xorStep();
                                continue;
                            }
                            stateKey = "\u06df\u06df\u06e6";
                            continue;
                        }
                        break;
                    case 1709527:
                        break;
                    case 1710455:
                        ReflectDispatcher.n(42561, null, new Object[]{1});
                        if (IndexedStringDecoder.indexLevel() >= 0) {
                            _u6dfu6e4u6e5u6dfu6e0._ۤۧۥۣ();
                            continue;
                        }
                        stateKey = "\u06e4\u06e2\u06e3";
                        continue;
                    case 1711807:
                        ReflectDispatcher.n(95287, (PrintStream) ReflectDispatcher.n(61892), new Object[]{integer});
                        stateKey = "";
                        continue;
                    case 1729242:
                        stateKey = "";
                        continue;
                    case 1729248:
                        // The popup, the ImageView reached through ids 84454 and 18430, and three
                        // zeros go to id 2028. appNotice, onTaskEvent and showFreeVideoDialog use
                        // the same call shape with the TabLayout instead of the ImageView.
                        ReflectDispatcher.n(2028, picListDialog, new Object[]{(ImageView) ReflectDispatcher.n(18430, (ActivityMainBinding) ReflectDispatcher.n(84454, this)), 0, 0, 0});
                        if (StringDecryptor.decryptLevel() <= 0) {
                            SequenceGuard.advance();
                            continue;
                        }
                        stateKey = "\u06e3\u06e0\u06e1";
                        continue;
                    case 1730202:
                        if (((Integer) ReflectDispatcher.n(20651, null, new Object[]{})).intValue() >= 0) {
                            if (InlineHexCodec.hexLevel() >= 0) {
                                AdConfigCipher.cipherStep();
                                continue;
                            }
                            stateKey = "";
                            continue;
                        }
                        // falls through
                    case 1735618:
                        // Reached directly, or by falling through from case 1730202 when the id
                        // 20651 call is negative; it only picks the next key.
                        stateKey = _u6e7u6e5u6e5u6e1._ۣ۟۟ۨۤ() >= 0 ? "\u06df\u06e1\u06e4" : "";
                        continue;
                    case 1731227:
                        {
                            // An anonymous class may capture only effectively final locals, and
                            // picListDialog is reassigned inside this loop, so its current value
                            // is copied into popup first.
                            VideoListPopup popup = picListDialog;
                            ReflectDispatcher.n(58051, picListDialog, new Object[]{new VideoListPopup.PickListener() {

                                @Override
                                public void onPick(int i) {
                                    // The popup is dismissed before the detail screen starts. The
                                    // picked index i is put into a Bundle under a key from
                                    // decodeString2, and VideoPlayDetailActivity is started with
                                    // that Bundle through startActivity(Class, Bundle).
                                    popup.dismiss();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt(decodeString2("").intern(), i);
                                    startActivity(VideoPlayDetailActivity.class, bundle);
                                }

                                // Static, so it cannot touch the listener's or the activity's
                                // state. After the char cast the masks are 0x463a, 0x3ffe and
                                // 0x972b for positions 0 to 2 mod 4, with the complement at
                                // position 3; index 9 gives 9 % 4 = 1 and uses 0x3ffe.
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
                                stateKey = "\u06e7\u06e5\u06e6";
                            }
                            continue;
                        }
                    case 1735609:
                        // Constructed with this activity and the entity; the same popup object is
                        // then used by the listener case and the display case.
                        picListDialog = new VideoListPopup(this, recommandVideosEntity);
                        stateKey = "\u06e5\u06e6\u06e0";
                        continue;
                    case 1735677:
                        return;
                    default:
                        continue;
                }
                // Tail after a break: when the _u6e0u6e2u6e7u6e8 check is positive the key
                // changes, otherwise the same key is hashed again on the next pass.
                if (_u6e0u6e2u6e7u6e8._ۣ۟ۥۥۢ() > 0) {
                    stateKey = "\u06e4\u06e2\u06e3";
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Handles VideoFreeEntry values from view-model event 35577. Case 29453 moves on only when the
     * entry's id 64331 value equals 1, case 28654 passes a new VideoFreePopup (built with this
     * activity twice and the entry), the TabLayout and three zeros to id 2028, cases 29222 and
     * 1711427 build a Double and send it to the PrintStream, and 28189 returns.
     */
    private void showFreeVideoDialog(VideoFreeEntry videoFreeEntry) {
        try {
            String stateKey = "\u06e2\u06df\u06e8";
            Double lastdoubleValue = null;
            // state-driven dispatch: the hashed stateKey selects the next step
            while (true) {
                // XOR constant 0x1ac146. Case 26296 falls through into 29635 when the id 13823
                // call is positive, and 29635 moves to a fixed key.
                switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(stateKey) ^ 0x1ac146) {
                    case 2176:
                        break;
                    case 26296:
                        if (((Integer) ReflectDispatcher.n(13823, null, new Object[]{})).intValue() <= 0) {
                            if (_u6e8u6e5u6e4u6e1.ۥ۠۠() > 0) {
                                stateKey = "";
                            }
                            continue;
                        }
                        // falls through
                    case 29635:
                        stateKey = "\u06e1\u06e6\u06e0";
                        continue;
                    case 28189:
                        return;
                    case 28654:
                        ReflectDispatcher.n(2028, new VideoFreePopup(this, this, videoFreeEntry), new Object[]{(TabLayout) ReflectDispatcher.n(6180, (ActivityMainBinding) ReflectDispatcher.n(84454, this)), 0, 0, 0});
                        if (XorLookupEpsilon.lookupLevel() < 0) {
                            stateKey = "\u06df\u06e7\u06e6";
                        }
                        continue;
                    case 29222:
                        lastdoubleValue = (Double) ReflectDispatcher.n(1073, null, new Object[]{(String) ReflectDispatcher.n(99042, null, new Object[]{(String) ReflectDispatcher.n(51484)})});
                        stateKey = "";
                        continue;
                    case 29453:
                        // Any value other than 1, 0 included, breaks out to the tail, whose check
                        // either runs XorStringTableTwo.tableStep and repeats with the same key or
                        // switches to a fixed key.
                        if (((Integer) ReflectDispatcher.n(64331, videoFreeEntry)).intValue() == 1) {
                            stateKey = _u6e0u6e0u6e2u6e2._ۣ۟۟ۡۨ() <= 0 ? "" : "\u06e1\u06e0\u06e7";
                            continue;
                        }
                        break;
                    case 30595:
                        stateKey = _u6dfu6e4u6e8u6e6u6e0._۟ۥۡۨۦ() <= 0 ? "" : "";
                        continue;
                    case 1711427:
                        ReflectDispatcher.n(95287, (PrintStream) ReflectDispatcher.n(61892), new Object[]{lastdoubleValue});
                        if (_u6e1u6e5._ۣ۟ۧۧۧ() <= 0) {
                            _u6dfu6e4u6e7u6e4u6e8._ۣ۟ۢۨۧ();
                            continue;
                        }
                        stateKey = "";
                        continue;
                    default:
                        continue;
                }
                // Tail shared by cases 2176 and 29453 when they break.
                if (_u6e4u6e6u6e5u6e2._ۣۦۣۥ() >= 0) {
                    XorStringTableTwo.tableStep();
                    continue;
                }
                stateKey = "\u06df\u06e7\u06e6";
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Handles TaskEvent values from the RxBus. Case 1709098 moves on only when the event's id
     * 34860 value is 11, case 332 passes that same int to id 12809 on the view model, case 26189
     * passes a new TaskPopup, the TabLayout and three zeros to id 2028, and cases 30453 and 2763
     * build a long and send it to the PrintStream.
     */
    private void onTaskEvent(TaskEvent myTaskBean) throws Exception {
        try {
            long aLong = 0L;
            String stateKey = "\u06e8\u06e5\u06e3";
            // state-driven dispatch: the hashed stateKey selects the next step
            while (true) {
                switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(stateKey) ^ 0x1ac8ca) {
                    case 332:
                        // intValue unboxes the Integer from the event; a null result from id 34860
                        // throws NullPointerException, which goes to rethrow.
                        ReflectDispatcher.n(12809, (MainViewModel) ReflectDispatcher.n(97683, this), new Object[]{((Integer) ReflectDispatcher.n(34860, myTaskBean)).intValue()});
                        stateKey = u6e6u6e3u6e7u6e1._۟ۤۦۨۦ() >= 0 ? "" : "\u06e7\u06e7";
                        continue;
                    case 365:
                        break;
                    case 2763:
                        ReflectDispatcher.n(18525, (PrintStream) ReflectDispatcher.n(61892), new Object[]{Long.valueOf(aLong)});
                        stateKey = _u6dfu6e2u6e4u6e0u6e7._۟ۢۡۡ۟() <= 0 ? "" : "";
                        continue;
                    case 2797:
                        stateKey = HomeItemHelper.homeLevel() >= 0 ? "" : "";
                        continue;
                    case 26132:
                        return;
                    case 26189:
                        ReflectDispatcher.n(2028, new TaskPopup(this, this), new Object[]{(TabLayout) ReflectDispatcher.n(6180, (ActivityMainBinding) ReflectDispatcher.n(84454, this)), 0, 0, 0});
                        if (_u6e2u6e5u6e3._ۧۧۦۤ() > 0) {
                            stateKey = "\u06e5\u06e6\u06e2";
                        }
                        continue;
                    case 30379:
                        if (((Integer) ReflectDispatcher.n(90676, null, new Object[]{})).intValue() <= 0) {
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
                            stateKey = "\u06e1\u06e2\u06df";
                        }
                        continue;
                    case 30453:
                        aLong = (Long) ReflectDispatcher.n(76489, null, new Object[]{(String) ReflectDispatcher.n(98409, null, new Object[]{(String) ReflectDispatcher.n(43593)})});
                        stateKey = "";
                        continue;
                    case 1709098:
                        // For example a value of 11 picks the next key from
                        // ShortXorDecoder.shortLevel, while a value of 10 breaks out to the tail
                        // check after the switch.
                        if (((Integer) ReflectDispatcher.n(34860, myTaskBean)).intValue() == 11) {
                            stateKey = ShortXorDecoder.shortLevel() <= 0 ? "" : "\u06e1\u06df\u06e5";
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
                stateKey = "\u06e5\u06e6\u06e2";
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Each method below walks a hashed state string through a switch until a returning case is reached.
    private void prepareAdLoad(AdLoadEvent event) throws Exception {
        try {
            // Reacts to an AdLoadEvent by calling id 87021 on this activity in case 7482; the
            // event object is not read. Case 6501 resets the key to its starting value, and 6471
            // returns.
            String state = "\u06e0\u06e2\u06e0";
            while (true) {
                switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(state) ^ 0x1ab624) {
                    case 6471:
                        return;
                    case 6501:
                        state = "\u06e0\u06e2\u06e0";
                        continue;
                    case 7482:
                        {
                            ReflectDispatcher.n(87021, this, new Object[0]);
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
            // Any Throwable from the loop, checked or not, is handed to rethrow, and whatever
            // that returns is thrown.
            throw rethrow(thrown);
        }
    }

    /**
     * Reacts to an AdListEvent using the list that id 95009 reads from the AdInfoEntry given by id
     * 78942. Case 3204 moves on only for a non-null list and 27214 only when id 73650 on it
     * returns above zero; case 5803 then passes this activity and the list to id 48523. Cases 3197
     * and 28353 call id 41616 with two false flags and id 4237, and 25165 returns.
     */
    private void showAdList(AdListEvent adListFactory) throws Exception {
        try {
            String state = "\u06df\u06e3\u06e8";
            while (true) {
                switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(state) ^ 0x1aab00) {
                    case 3197:
                        {
                            ReflectDispatcher.n(41616, null,
                                    new Object[]{Boolean.valueOf(false), Boolean.valueOf(false)});
                            state = "\u06e7\u06e5\u06df";
                            continue;
                        }
                    case 3204:
                        // The list is fetched again at each use instead of being kept in a local,
                        // so cases 3204, 27214 and 5803 each see the list as it is when that case
                        // runs.
                        if ((List) ReflectDispatcher.n(95009, (AdInfoEntry) ReflectDispatcher.n(78942),
                                new Object[0]) != null) {
                            if (_u6e8u6e7u6e7u6e6._ۧۧۦۥ() >= 0) {
                                _u6e1u6e5u6e4u6e7._ۤۦۢۢ();
                                state = "\u06df\u06e4\u06df";
                                continue;
                            }
                            state = "\u06e6\u06df\u06e7";
                            continue;
                        }
                        break;
                    case 5803:
                        {
                            ReflectDispatcher.n(48523, null,
                                    new Object[]{this,
                                    (List) ReflectDispatcher.n(95009, (AdInfoEntry) ReflectDispatcher.n(78942),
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
                        if (((Integer) ReflectDispatcher.n(73650,
                                (List) ReflectDispatcher.n(95009, (AdInfoEntry) ReflectDispatcher.n(78942),
                                new Object[0]), new Object[0])).intValue() > 0) {
                            state = "\u06e5\u06e0\u06e6";
                            continue;
                        }
                        break;
                    case 28353:
                        {
                            ReflectDispatcher.n(4237, null, new Object[0]);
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
                // Every break in this switch, from cases 3204, 27214 and 28391, lands here and
                // sets one fixed key.
                state = "\u06df\u06e3\u06e1";
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Runs for each value of view-model event 28619, whose Void payload is ignored, by calling id
     * 69423 on this activity in case 1711774; promptPermissions case 129 and the fallback branch
     * of getPermissions make the same call.
     */
    private void checkPlayStatus(Void aVoid) {
        try {
            String state = "\u06e7\u06e2";
            while (true) {
                switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(state) ^ 0x1ac245) {
                    case 26880:
                        if (_u6dfu6e4u6e4u6e7u6e1.ۥ۟ۡۤ() > 0) {
                            state = "\u06e7\u06e2";
                        }
                        continue;
                    case 26970:
                        return;
                    case 1711774:
                        {
                            ReflectDispatcher.n(69423, this, new Object[0]);
                            state = _u6e4u6e4u6e7u6e2._۟۟۟ۡ۠() <= 0 ? "\u06e7\u06df\u06e3" : "\u06e0\u06e2\u06e1";
                            continue;
                        }
                    default:
                        continue;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Handles ClingPlayEvent. Case 448 stores a new ClingPlayControl, case 3425 checks id 95073
     * with this activity and a string, 1090 calls id 53093 with two strings and drops the int it
     * returns, cases 4285 and 6275 call ids 2877 and 7580 on this activity, and 3386 returns; the
     * event object is not read.
     */
    private void initClingPlayControl(ClingPlayEvent adSdkFactory) throws Exception {
        try {
            String state = "\u06e4\u06e5\u06df";
            while (true) {
                switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(state) ^ 0x1ab71f) {
                    case 448:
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
                            ((Integer) ReflectDispatcher.n(53093, null,
                                    new Object[]{(String) ReflectDispatcher.n(27566),
                                    (String) ReflectDispatcher.n(5615)})).intValue();
                            state = XorLookupDelta.delta() >= 0 ? "\u06e5\u06e7\u06df" : "\u06e3\u06e6\u06e2";
                            continue;
                        }
                    case 3386:
                        return;
                    case 3425:
                        // The Boolean from id 95073 is unboxed: false moves to a key chosen by a
                        // check, true breaks to the shared tail that sets a fixed key.
                        if (!(Boolean) ReflectDispatcher.n(95073, null,
                                new Object[]{this, (String) ReflectDispatcher.n(27524)})) {
                            state = _u6dfu6e6u6e1u6e4u6df._ۤۥۧ۟() <= 0 ? "\u06e0\u06e0" : "\u06e2\u06e8\u06e3";
                            continue;
                        }
                        break;
                    case 4222:
                        state = CodecStringUtilB.level() >= 0 ? "\u06e5\u06e4\u06e4" : "\u06e4\u06e5\u06df";
                        continue;
                    case 4285:
                        {
                            ReflectDispatcher.n(2877, this, new Object[0]);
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
                            ReflectDispatcher.n(7580, this, new Object[0]);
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
                // Breaks from cases 3425 and 29368 end here with one fixed key.
                state = "\u06e4\u06e2\u06e3";
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the view model from id 97683 cast to BaseViewModel; any other type throws
     * ClassCastException. Callers such as the history timer in initData and the HTTP callback in
     * getSign cast the result on to MainViewModel.
     */
    public static BaseViewModel viewModelOf(MainActivity activity) {
        return (BaseViewModel) ReflectDispatcher.n(97683, activity);
    }

    /**
     * Same body as viewModelOf, so either accessor returns the same object.
     */
    public static BaseViewModel viewModelFor(MainActivity activity) {
        return (BaseViewModel) ReflectDispatcher.n(97683, activity);
    }

    /**
     * Called from the click lambda built in promptPermissions with its DialogInterface and button
     * index. Case 1154 calls id 4850 on the dialog, 7512 calls id 58019 with this activity, and
     * 29675 returns; the which index is not read.
     */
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
                            ReflectDispatcher.n(4850, dialog, new Object[0]);
                            state = "\u06e1\u06e5\u06e2";
                            continue;
                        }
                    case 7512:
                        {
                            ReflectDispatcher.n(58019, null, new Object[]{this});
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
            throw rethrow(thrown);
        }
    }

    // Each step is chosen from the hash of the current state string.
    private void promptPermissions(Boolean flag) throws Exception {
        // Every Throwable raised inside the state loop, checked or not, is handed to rethrow and
        // the result is thrown, so nothing is swallowed here.
        try {
            // Takes the Boolean delivered to the consumer subscribed in getPermissions. The locals
            // carry values between cases: permissions and count are set in case 1184, index walks
            // them in 993 and 1729272, holder and dialog hold the prompt built in 5508 and 2151,
            // and pendingList is what case 4262 reads through id 88956.
            long number = 0L;
            boolean flagValue = false;
            PermissionDialogListener holder = null;
            String[] permissions = null;
            AlertDialog dialog = null;
            int count = 0;
            int index = 0;
            String permission = null;
            List pendingList = null;
            String state = "\u06e1\u06df\u06e0";
            while (true) {
                // XOR constant 0x1abe25. Several cases here have no break or continue on one
                // branch and fall into the next label, so their effect depends on the label order
                // below.
                switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(state) ^ 0x1abe25) {
                    case 129: {
                        ReflectDispatcher.n(69423, this, new Object[0]);
                        if (MoreListStringDecoderB.count() <= 0) {
                            _u6dfu6dfu6e4u6e8u6e4._۟ۦۦۤۥ();
                            continue;
                        }
                        state = "\u06e4\u06e8\u06e4";
                        continue;
                    }
                    case 993: {
                        // Loop test over permissions: while index is below count the current entry
                        // goes into permission; once index reaches count the case breaks to the
                        // tail. With three permissions the entries at 0, 1 and 2 are visited and
                        // index 3 leaves.
                        if (index < count) {
                            permission = permissions[index];
                            if (_u6e7u6dfu6e5u6e8._۟۟ۥۤۢ() > 0) {
                                state = "\u06e0\u06e8\u06df";
                            }
                            continue;
                        }
                        break;
                    }
                    case 1126: {
                        if (BufferedXorTextCodec.length() <= 0) {
                            index = 0;
                            continue;
                        }
                        state = "\u06e5\u06e1\u06e0";
                        index = 0;
                        continue;
                    }
                    case 1184: {
                        // count is read from permissions.length, so a null array from id 23178
                        // throws NullPointerException here, which goes to rethrow.
                        permissions = (String[]) ReflectDispatcher.n(23178);
                        count = permissions.length;
                        state = "\u06e4\u06e3\u06e2";
                        continue;
                    }
                    case 1221: {
                        if (((Integer) ReflectDispatcher.n(65814, null, new Object[0])).intValue() <= 0) {
                            number = (Long) ReflectDispatcher.n(76489, null,
                                    new Object[]{(String) ReflectDispatcher.n(39648, null,
                                    new Object[]{(String) ReflectDispatcher.n(72939)})});
                            if (CacheProbe.level() > 0) {
                                state = "\u06df\u06e5\u06e6";
                            }
                            continue;
                        }
                    }
                    // Also reached by falling out of case 1221 when the id 65814 call returns a
                    // positive value.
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
                        // A false result from id 28918 on the id 97577 string stays in this case's
                        // branches; a true result falls into cases 2093 and 31490. getPermissions
                        // makes the same call and requests permissions only when it returns false.
                        if (!(Boolean) ReflectDispatcher.n(28918, null,
                                new Object[]{(String) ReflectDispatcher.n(97577, null, new Object[0])})) {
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
                        // Builds the prompt with the BDAlertDialog style through four calls on
                        // AlertDialog.Builder: two strings, a third string together with holder,
                        // and the flag false; id 61356 then produces the dialog, which id 98340
                        // hands back to holder. holder is null here unless case 5508 has already
                        // run.
                        dialog = (AlertDialog) ReflectDispatcher.n(61356,
                                (AlertDialog.Builder) ReflectDispatcher.n(73168,
                                (AlertDialog.Builder) ReflectDispatcher.n(37206,
                                (AlertDialog.Builder) ReflectDispatcher.n(77540,
                                (AlertDialog.Builder) ReflectDispatcher.n(26392,
                                new AlertDialog.Builder(this, R.style.BDAlertDialog),
                                new Object[]{(String) ReflectDispatcher.n(23503)}),
                                new Object[]{(String) ReflectDispatcher.n(15442)}),
                                new Object[]{(String) ReflectDispatcher.n(50788), holder}),
                                new Object[]{Boolean.valueOf(false)}), new Object[0]);
                        ReflectDispatcher.n(98340, holder, new Object[]{dialog});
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
                        // Calls id 8815 on the built dialog; dialog stays null unless case 2151
                        // has run first.
                        ReflectDispatcher.n(8815, dialog, new Object[0]);
                        if (ScoreSource.score() >= 0) {
                            _u6dfu6e1u6dfu6e0u6df._ۣ۟ۢ۠ۦ();
                            continue;
                        }
                        state = "\u06e2\u06df\u06e7";
                        continue;
                    }
                    case 3360: {
                        // When the id 46374 call returns 0, id 9492 is called with 1 and the key
                        // may change; any other value breaks to the tail.
                        if (((Integer) ReflectDispatcher.n(46374, null, new Object[0])).intValue() == 0) {
                            ReflectDispatcher.n(9492, null, new Object[]{Integer.valueOf(1)});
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
                        // pendingList is read from this activity through id 88956, the same list
                        // that case 4536 passes each permission to through id 1072 and checks
                        // through id 61669.
                        pendingList = (List) ReflectDispatcher.n(88956, this);
                        if (_u6e1u6e5u6e7u6e8._۟ۦۣۧۨ() >= 0) {
                            LoaderReset.reset();
                            state = "\u06e8\u06e0\u06e1";
                            continue;
                        }
                        state = "\u06e6\u06e2\u06e7";
                        continue;
                    }
                    case 4263: {
                        // Unboxes the incoming flag through id 70439 into flagValue, which case
                        // 5508 tests; the prompt holder is built only when it is false.
                        flagValue = (Boolean) ReflectDispatcher.n(70439, flag, new Object[0]);
                        state = "\u06e0\u06e6\u06e7";
                        continue;
                    }
                    case 4536: {
                        ((Boolean) ReflectDispatcher.n(1072, (List) ReflectDispatcher.n(88956, this),
                                new Object[]{permission})).booleanValue();
                        // The Boolean from id 1072 is discarded. When id 61669 on the list returns
                        // false the key moves on; when it returns true, control falls through to
                        // cases 31533 and 32739, which set a fixed key.
                        if (!(Boolean) ReflectDispatcher.n(61669, (List) ReflectDispatcher.n(88956, this),
                                new Object[0])) {
                            state = "\u06e1\u06df\u06e1";
                            continue;
                        }
                    }
                    // Cases 31533 and 32739 share this body, which is also reached by falling out
                    // of case 4536.
                    case 31533:
                    case 32739: {
                        state = "\u06e7\u06e4";
                        continue;
                    }
                    case 5356: {
                        return;
                    }
                    case 5508: {
                        // Only when flagValue is false: id 3680 wraps a click lambda into the
                        // PermissionDialogListener kept in holder. A true flagValue falls through
                        // to case 31684 without building one.
                        if (!flagValue) {
                            holder = (PermissionDialogListener) ReflectDispatcher.n(3680, null,
                                    new Object[]{(DialogInterface.OnClickListener) (dialogInterface, which) -> {
                                try {
                                    String clickState = "\u06e3\u06e5\u06e0";
                                    Integer code = null;
                                    while (true) {
                                        // The click lambda runs its own loop with constant
                                        // 0x1ac266: case 29912 forwards the dialog and button
                                        // index to onDialogClick, and cases 1088 and 27248 build
                                        // an Integer and send it to the PrintStream.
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
                                                code = (Integer) ReflectDispatcher.n(81170, null,
                                                        new Object[]{(String) ReflectDispatcher.n(97504, null,
                                                        new Object[]{(String) ReflectDispatcher.n(15427)})});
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
                                                ReflectDispatcher.n(95287, (PrintStream) ReflectDispatcher.n(61892),
                                                        new Object[]{code});
                                                if (ToastHexDecoder.check() <= 0) {
                                                    _u6e2u6e6u6e1u6e6._۟ۥۤۧۧ();
                                                    continue;
                                                }
                                                clickState = "\u06df\u06e4\u06e5";
                                                continue;
                                            }
                                            case 27933: {
                                                if (((Integer) ReflectDispatcher.n(66923, null, new Object[0]))
                                                        .intValue() <= 0) {
                                                    clickState = "\u06e7\u06e8\u06e7";
                                                    continue;
                                                }
                                                break;
                                            }
                                            case 29912: {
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
                                    // Failures inside the click go through rethrow, the same way
                                    // as in the enclosing method.
                                    throw rethrow(thrown);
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
                        // Passes this activity and the current permission to id 49249; a result of
                        // 0 stays in this case's branches, and any other value falls through into
                        // case 30639.
                        if (((Integer) ReflectDispatcher.n(49249, null, new Object[]{this, permission})).intValue() == 0) {
                            if (_u6dfu6e6u6e1u6e4u6df._ۤۥۧ۟() <= 0) {
                                EntryGate.pass();
                                continue;
                            }
                            state = "\u06e2\u06e8\u06e8";
                            continue;
                        }
                    }
                    // Also reached by falling out of case 5618 when the id 49249 result is not 0.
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
                        ReflectDispatcher.n(18525, (PrintStream) ReflectDispatcher.n(61892),
                                new Object[]{Long.valueOf(number)});
                        state = "\u06e0\u06df\u06e8";
                        continue;
                    }
                    case 31776: {
                        break;
                    }
                    case 32654: {
                        // Turns pendingList into a String array through id 18937 and passes this
                        // activity, that array and the int 1 to id 89570. The array is created
                        // with the length id 73650 returns for the list, so a result of 2 passes a
                        // new String[2] in.
                        ReflectDispatcher.n(89570, null,
                                new Object[]{this,
                                (String[]) (Object[]) ReflectDispatcher.n(18937, pendingList,
                                new Object[]{new String[((Integer) ReflectDispatcher.n(73650, pendingList,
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
                        // index + 5 + 1 - 5 equals index + 1, so index 2 becomes 3 and the test in
                        // case 993 moves to the next permission.
                        index = index + 5 + 1 - 5;
                        if (Ticker.count() > 0) {
                            state = "\u06e8\u06e6";
                        }
                        continue;
                    }
                    default:
                        continue;
                }
                // Breaks from cases 993, 3360 and 31776 land here and choose between two keys from
                // StateProbe.level.
                state = StateProbe.level() <= 0 ? "\u06e6\u06e3\u06e8" : "\u06e7\u06e0";
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Handles TabSelectEvent by reading the TabLayout from the binding through ids 84454 and 6180
     * and calling id 82102 on it with 1 in case 29353; the event object is not read.
     */
    private void selectDefaultTab(TabSelectEvent retryWithDelay) throws Exception {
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
                        tabLayout = (TabLayout) ReflectDispatcher.n(6180, (ActivityMainBinding) (ViewDataBinding) ReflectDispatcher.n(84454, this));
                        ReflectDispatcher.n(82102, tabLayout, new Object[]{1});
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
            throw rethrow(thrown);
        }
    }

    /**
     * Copies loadingEvent.flag into the view model's continueVisible.
     */
    private void syncViewModelState(LoadingEvent loadingEvent) throws Exception {
        // Case 3169 reads the event's boolean through id 33631, passes it through id 44960, and
        // hands the result to id 48236 on the ObservableField that id 66949 reads from the view
        // model; case 326 resets to the starting key and 164 returns.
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
                        // runtime type fails with ClassCastException, which is passed to rethrow
                        // below.
                        viewModel = (MainViewModel) (BaseViewModel) ReflectDispatcher.n(97683, this);
                        ReflectDispatcher.n(48236, (ObservableField) ReflectDispatcher.n(66949, viewModel), new Object[]{(Boolean) ReflectDispatcher.n(44960, null, new Object[]{Boolean.valueOf(((Boolean) ReflectDispatcher.n(33631, loadingEvent)).booleanValue())})});
                        state = "\u06e0\u06e2\u06e6";
                        continue;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Calls id 25771 on this activity; onDestroy and the second back press in onKeyDown make the
     * same call. The StartupEvent argument is not read.
     */
    private void runStartupChecks(StartupEvent st) throws Exception {
        try {
            ReflectDispatcher.n(25771, this, new Object[0]);
        } catch (Throwable ex) {
            // Every Throwable from the reflective call goes to rethrow; throwing its
            // result tells the compiler the method ends here.
            throw rethrow(ex);
        }
    }

    private void logResultCode(ResultEvent status) throws Exception {
        try {
            // id 48420 on this activity runs before the diagnostic branch, and the ResultEvent
            // argument is not read.
            ReflectDispatcher.n(48420, this, new Object[0]);
            // Only parses and prints the protected value when the check reports a non-negative result
            if (((Integer) ReflectDispatcher.n(21149, null, new Object[0])).intValue() >= 0) {
                Integer value = (Integer) ReflectDispatcher.n(81170, null,
                        new Object[]{(String) ReflectDispatcher.n(68371, null,
                        new Object[]{(String) ReflectDispatcher.n(85335)})});
                ReflectDispatcher.n(95287, (PrintStream) ReflectDispatcher.n(61892), new Object[]{value});
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Creates the ActionReceiver, builds an IntentFilter and passes the receiver read back by id
     * 20545 together with the filter to id 69180 on this activity; onCreate case 786 uses the same
     * id with the network receiver.
     */
    public final void registerTransportStateReceiver() {
        try {
            mTransportStateBroadcastReceiver = new ActionReceiver();
            // Each of the five calls below passes one string, built from the short array at id
            // 49626 and three ints, to id 58467 on this filter, in a fixed order.
            IntentFilter intentFilter = new IntentFilter();
            // Actions are decoded from the protected string table
            ReflectDispatcher.n(58467, intentFilter,
                    new Object[]{(String) ReflectDispatcher.n(19435, null,
                    new Object[]{(short[]) ReflectDispatcher.n(49626), Integer.valueOf(115),
                    Integer.valueOf(42), Integer.valueOf(447)})});
            ReflectDispatcher.n(58467, intentFilter,
                    new Object[]{(String) ReflectDispatcher.n(65330, null,
                    new Object[]{(short[]) ReflectDispatcher.n(49626), Integer.valueOf(157),
                    Integer.valueOf(50), Integer.valueOf(1883)})});
            ReflectDispatcher.n(58467, intentFilter,
                    new Object[]{(String) ReflectDispatcher.n(87221, null,
                    new Object[]{(short[]) ReflectDispatcher.n(49626), Integer.valueOf(207),
                    Integer.valueOf(42), Integer.valueOf(2484)})});
            ReflectDispatcher.n(58467, intentFilter,
                    new Object[]{(String) ReflectDispatcher.n(17968, null,
                    new Object[]{(short[]) ReflectDispatcher.n(49626), Integer.valueOf(249),
                    Integer.valueOf(48), Integer.valueOf(2097)})});
            ReflectDispatcher.n(58467, intentFilter,
                    new Object[]{(String) ReflectDispatcher.n(32525, null,
                    new Object[]{(short[]) ReflectDispatcher.n(49626), Integer.valueOf(297),
                    Integer.valueOf(52), Integer.valueOf(2741)})});
            ReflectDispatcher.n(69180, this,
                    new Object[]{(BroadcastReceiver) ReflectDispatcher.n(20545, this), intentFilter});
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Takes the first entry of the list that id 69566 reads from the AdInfoEntry at id 78942 and
     * decides whether to pass it to id 2028 inside a new AdClickListener. The list must be
     * non-null and id 73650 must return above zero for it; otherwise only the trailing print check
     * runs. The list is fetched again at each use.
     */
    public void appNotice() {
        if ((List) ReflectDispatcher.n(69566, (AdInfoEntry) ReflectDispatcher.n(78942),
                new Object[0]) != null
                && ((Integer) ReflectDispatcher.n(73650,
                (List) ReflectDispatcher.n(69566, (AdInfoEntry) ReflectDispatcher.n(78942),
                new Object[0]), new Object[0])).intValue() > 0) {
            // Index 0 is read, so only the first entry is considered, however long the list is.
            AdInfoDetailEntry entry = (AdInfoDetailEntry) ReflectDispatcher.n(86264,
                    (List) ReflectDispatcher.n(69566, (AdInfoEntry) ReflectDispatcher.n(78942),
                    new Object[0]), new Object[]{Integer.valueOf(0)});
            // A different entry than the stored one: remember it and reset the counter
            if (((Integer) ReflectDispatcher.n(33892, entry, new Object[0])).intValue()
                    != ((Integer) ReflectDispatcher.n(85424, null, new Object[0])).intValue()) {
                // When the entry's id 33892 value differs from the id 85424 value, it is passed to
                // id 65246 and 0 is passed to id 64450; an equal value leaves both calls out.
                ReflectDispatcher.n(65246, null,
                        new Object[]{Integer.valueOf(((Integer) ReflectDispatcher.n(33892, entry,
                        new Object[0])).intValue())});
                ReflectDispatcher.n(64450, null, new Object[]{Integer.valueOf(0)});
            }
            // Two gates follow on the entry's id 17083 value. 0 lets the entry through whenever
            // the id 54731 check is false; any other value lets it through only while it is
            // greater than the id 79703 value. For example 3 against 1 passes and sends 2 to id
            // 64450, while 3 against 3 does nothing.
            if (((Integer) ReflectDispatcher.n(17083, entry, new Object[0])).intValue() == 0) {
                // No limit on the entry
                if (!(Boolean) ReflectDispatcher.n(54731, this, new Object[0])) {
                    ReflectDispatcher.n(2028, new AdClickListener(this, entry),
                            new Object[]{(TabLayout) ReflectDispatcher.n(6180,
                            (ActivityMainBinding) ReflectDispatcher.n(84454, this)),
                            Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0)});
                }
            } else if (((Integer) ReflectDispatcher.n(17083, entry, new Object[0])).intValue()
                    > ((Integer) ReflectDispatcher.n(79703, null, new Object[0])).intValue()) {
                // Limited entry: count this showing
                if (!(Boolean) ReflectDispatcher.n(54731, this, new Object[0])) {
                    // The id 79703 value plus one is passed to id 64450 before id 2028 runs, so
                    // that call happens even if id 2028 then throws.
                    ReflectDispatcher.n(64450, null,
                            new Object[]{Integer.valueOf(((Integer) ReflectDispatcher.n(79703, null,
                            new Object[0])).intValue() + 1)});
                    ReflectDispatcher.n(2028, new AdClickListener(this, entry),
                            new Object[]{(TabLayout) ReflectDispatcher.n(6180,
                            (ActivityMainBinding) ReflectDispatcher.n(84454, this)),
                            Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0)});
                }
            }
        }
        // Independent of the list: when id 32079 returns zero or more, a double is built from
        // nested calls and handed to id 65063 on the PrintStream from id 61892.
        if (((Integer) ReflectDispatcher.n(32079, null, new Object[0])).intValue() >= 0) {
            double value = (Double) ReflectDispatcher.n(86946, null,
                    new Object[]{(String) ReflectDispatcher.n(28531, null,
                    new Object[]{(String) ReflectDispatcher.n(89109)})});
            ReflectDispatcher.n(65063, (PrintStream) ReflectDispatcher.n(61892),
                    new Object[]{Double.valueOf(value)});
        }
    }

    /**
     * 绑定服务
     */
    public void bindServices() {
        ((Boolean) ReflectDispatcher.n(18732, this,
                new Object[]{new Intent(this, ClingUpnpService.class),
                (ServiceConnection) ReflectDispatcher.n(8387, this), Integer.valueOf(1)}))
                .booleanValue();
    }

    /**
     * Releases casting resources; MessageHandler calls it on code 163. The block runs only when
     * the id 20545 value is non-null: it passes the connection from id 8387 to id 94105 and the
     * receiver to id 69179, calls id 6751 on the ClingManager from id 29178 and id 73842 on the
     * RxUtils from id 89965, clears both fields, and calls id 42061.
     */
    public void destroy() {
        if ((BroadcastReceiver) ReflectDispatcher.n(20545, this) != null) {
            ReflectDispatcher.n(94105, this,
                    new Object[]{(ServiceConnection) ReflectDispatcher.n(8387, this)});
            ReflectDispatcher.n(69179, this,
                    new Object[]{(BroadcastReceiver) ReflectDispatcher.n(20545, this)});
            ReflectDispatcher.n(6751, (ClingManager) ReflectDispatcher.n(29178, null, new Object[0]),
                    new Object[0]);
            ReflectDispatcher.n(73842, (RxUtils) ReflectDispatcher.n(89965, null, new Object[0]),
                    new Object[0]);
            // mClingPlayControl is static: clearing it keeps it from outliving this activity; the
            // receiver field is dropped too.
            mClingPlayControl = null;
            mTransportStateBroadcastReceiver = null;
            ReflectDispatcher.n(42061, null, new Object[0]);
            // The timer is read through id 47074, not from rxTimer directly; rxTimer is set to
            // null only when that read is non-null, after the timer has been passed to id 93676.
            RxTimer timer = (RxTimer) ReflectDispatcher.n(47074);
            if (timer != null) {
                ReflectDispatcher.n(93676, timer, new Object[0]);
                rxTimer = null;
            }
        }
        // Runs whether or not the release block did: when id 82530 returns zero or less, an
        // Integer is built and sent to the PrintStream, behind the same check the constructor
        // uses.
        if (((Integer) ReflectDispatcher.n(82530, null, new Object[0])).intValue() <= 0) {
            Integer value = (Integer) ReflectDispatcher.n(96047, null,
                    new Object[]{(String) ReflectDispatcher.n(60510, null,
                    new Object[]{(String) ReflectDispatcher.n(45306)})});
            ReflectDispatcher.n(95287, (PrintStream) ReflectDispatcher.n(61892), new Object[]{value});
        }
    }

    /**
     * Requests two table strings as permissions when the id 6479 value is at least 23 and the id
     * 28918 check on the id 97577 string is false. A new RxPermissions for this activity yields an
     * Observable through id 89783, each Boolean goes to promptPermissions, and the Disposable goes
     * to id 53893 on this activity as every RxBus subscription in initViewObservable does.
     * Otherwise id 69423 is called directly, the same call checkPlayStatus makes.
     */
    public void getPermissions() {
        try {
            // Calls run through id-based dispatch; strings come from a shared encoded table.
            if (((Integer) ReflectDispatcher.n(6479)).intValue() >= 23
                    && !(Boolean) ReflectDispatcher.n(28918, null,
                            new Object[]{(String) ReflectDispatcher.n(97577, null, new Object[0])})) {
                ReflectDispatcher.n(53893, this,
                        new Object[]{(Disposable) ReflectDispatcher.n(29909,
                        (Observable) ReflectDispatcher.n(89783, new RxPermissions(this),
                        new Object[]{new String[]{(String) ReflectDispatcher.n(7316, null,
                        new Object[]{(short[]) ReflectDispatcher.n(49626), Integer.valueOf(349),
                        Integer.valueOf(40), Integer.valueOf(802)}),
                        (String) ReflectDispatcher.n(78779, null,
                        new Object[]{(short[]) ReflectDispatcher.n(49626), Integer.valueOf(389),
                        Integer.valueOf(41), Integer.valueOf(2864)})}}),
                        new Object[]{(Consumer<Boolean>) b -> promptPermissions(b)})});
            } else {
                ReflectDispatcher.n(69423, this, new Object[0]);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_main;
    }

    /**
     * Builds a request text and passes it with an HttpDownloader.HttpCallback to id 6628. key is
     * the id 26838 string followed by the long from id 79992. The request text is the id 11268
     * string for this activity, a table string, key, another table string, the sign argument, and,
     * when id 18642 is positive, a third table string and that int.
     */
    public void getSign(String sign) {
        try {
            StringBuilder builder = new StringBuilder();
            ReflectDispatcher.n(30996, builder, new Object[]{(String) ReflectDispatcher.n(26838)});
            ReflectDispatcher.n(40986, builder,
                    new Object[]{Long.valueOf(((Long) ReflectDispatcher.n(79992, null, new Object[0])).longValue())});
            String key = (String) ReflectDispatcher.n(21155, builder, new Object[0]);
            // key is computed once and never reassigned, so the callback below can capture it
            // together with sign and send both to loadHomeVideoDetails.
            StringBuilder stringBuilder = new StringBuilder();
            ReflectDispatcher.n(30996, stringBuilder,
                    new Object[]{(String) ReflectDispatcher.n(11268, null, new Object[]{this})});
            ReflectDispatcher.n(30996, stringBuilder,
                    new Object[]{(String) ReflectDispatcher.n(56642, null,
                    new Object[]{(short[]) ReflectDispatcher.n(49626), Integer.valueOf(477),
                    Integer.valueOf(4), Integer.valueOf(2747)})});
            ReflectDispatcher.n(30996, stringBuilder, new Object[]{key});
            ReflectDispatcher.n(30996, stringBuilder,
                    new Object[]{(String) ReflectDispatcher.n(1563, null,
                    new Object[]{(short[]) ReflectDispatcher.n(49626), Integer.valueOf(447),
                    Integer.valueOf(30), Integer.valueOf(1368)})});
            ReflectDispatcher.n(30996, stringBuilder, new Object[]{sign});
            // id 18642 is read twice, once for the test and once for the int passed to id 29694;
            // loadP2pSdk reads the same id in its cases 3179 and 1185.
            if (((Integer) ReflectDispatcher.n(18642)).intValue() > 0) {
                ReflectDispatcher.n(30996, stringBuilder,
                        new Object[]{(String) ReflectDispatcher.n(66412, null,
                        new Object[]{(short[]) ReflectDispatcher.n(49626), Integer.valueOf(430),
                        Integer.valueOf(17), Integer.valueOf(2830)})});
                ReflectDispatcher.n(29694, stringBuilder,
                        new Object[]{Integer.valueOf(((Integer) ReflectDispatcher.n(18642)).intValue())});
            }
            // Diagnostic branch: when id 90676 returns zero or less, an int is built and handed to
            // id 74826 on the PrintStream; onTaskEvent case 30379 tests the same id.
            if (((Integer) ReflectDispatcher.n(90676, null, new Object[0])).intValue() <= 0) {
                int number = (Integer) ReflectDispatcher.n(44174, null,
                        new Object[]{(String) ReflectDispatcher.n(12863, null,
                        new Object[]{(String) ReflectDispatcher.n(88415)})});
                ReflectDispatcher.n(74826, (PrintStream) ReflectDispatcher.n(61892),
                        new Object[]{Integer.valueOf(number)});
            }
            // The request text is read from stringBuilder through id 21155 at this moment; the
            // callback's methods run whenever id 6628 invokes them.
            ReflectDispatcher.n(6628, null,
                    new Object[]{(String) ReflectDispatcher.n(21155, stringBuilder, new Object[0]),
                    new HttpDownloader.HttpCallback() {
                @Override
                public void onFailure(IOException e) {
                    // Logs at info level, joining a masked prefix to the IOException's toString;
                    // nothing is retried and the view model is not called.
                    String message = decode("").intern() + e.toString();
                    Log.i(decode("").intern(), message);
                }

                @Override
                public void onResponse(Response response) {
                    try {
                        // OkHttp lets a response body be read only once, and string() reads it
                        // fully and closes it; an IOException while reading is printed and the
                        // view-model call is skipped.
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
                    // Masks after the char cast are 0x91da, 0x0929 and 0xdbc9 at positions 0 to 2
                    // mod 4, with the complement at position 3; index 4 gives 4 % 4 = 0 and uses
                    // 0x91da.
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
            throw rethrow(thrown);
        }
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public void initData() {
        try {
            // super.initData runs first, before any tab is built.
            super.initData();
            // The items added carry indexes 0, 2, 3 and 5; the share item built with index 4 is
            // left out, so the indexes in the bar are not contiguous.
            ArrayList<TabLayout.TabItem> tabItemArrayList = new ArrayList<>();
            tabItemArrayList.add(new TabLayout.TabItem(R.drawable.selector_tab_home, R.string.main_tab_home, R.drawable.selector_tab_home_color, Color.WHITE, HomePageFragment.class, 0));
            tabItemArrayList.add(new TabLayout.TabItem(R.drawable.selector_tab_rank, R.string.main_tab_rank, R.drawable.selector_tab_home_color, Color.WHITE, RankNumberNewFragment.class, 2));
            tabItemArrayList.add(new TabLayout.TabItem(R.drawable.selector_tab_channel, R.string.main_tab_channel, R.drawable.selector_tab_home_color, Color.WHITE, CategoryFragment.class, 3));
            // The share tab is built but not added to the bar
            new TabLayout.TabItem(R.drawable.selector_tab_share, R.string.main_tab_share, R.drawable.selector_tab_home_color, Color.WHITE, ExtensionShareFragment.class, 4);
            tabItemArrayList.add(new TabLayout.TabItem(R.drawable.selector_tab_mine, R.string.main_tab_mine, R.drawable.selector_tab_home_color, Color.WHITE, MineFragment.class, 5));
            // This activity is passed as the OnTabClickListener, so taps arrive in onTabClick.
            binding.tabLayout.setTabs(tabItemArrayList, this);
            // The launching intent's tab index is applied only when the id 62567 check is false;
            // getIntExtra returns the default 0 when the extra is absent.
            if (!(Boolean) ReflectDispatcher.n(62567, this)) {
                // The extra's key is decoded at runtime
                int index = getIntent().getIntExtra((String) ReflectDispatcher.n(45302, null,
                        new Object[]{(short[]) ReflectDispatcher.n(49626), 481, 2, 648}), 0);
                binding.tabLayout.setCurrentTab(index);
                initialTabApplied = true;
            }
            // CryptoInitializer receives this activity twice and false. The handler from id 55203
            // then sets historyAvailable on the view model to false 5000 ms later; the anonymous
            // Runnable keeps a reference to the activity until it runs.
            new CryptoInitializer().initialize(this, this, false);
            ((Handler) ReflectDispatcher.n(55203, this)).postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((MainViewModel) viewModelOf(MainActivity.this)).historyAvailable.set(Boolean.FALSE);
                }
            }, 5000L);
            // Diagnostic branch when id 51184 returns zero or more; unboxing a null Integer from
            // id 44174 would throw NullPointerException into rethrow.
            if ((Integer) ReflectDispatcher.n(51184, null, new Object[0]) >= 0) {
                int value = (Integer) ReflectDispatcher.n(44174, null,
                        new Object[]{(String) ReflectDispatcher.n(50169, null, new Object[]{(String) ReflectDispatcher.n(85540)})});
                System.out.println(value);
            }
        } catch (Throwable thrown) {
            // Every failure, checked or not, is handed to rethrow, and whatever it returns is
            // thrown.
            throw rethrow(thrown);
        }
    }

    @Override
    public MainViewModel initViewModel() {
        try {
            // A new MainViewModel is built on each call from the Application at id 95617 and the
            // AppRepository at id 94068, and returned without being stored here.
            MainViewModel mainViewModel = new MainViewModel((Application) ReflectDispatcher.n(95617, null, new Object[0]),
                    (AppRepository) ReflectDispatcher.n(94068, null, new Object[0]));
            return mainViewModel;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void initViewObservable() {
        // Catching Throwable and rethrowing through rethrow lets checked exceptions from
        // the calls below leave this method, which declares none. The throw keyword in front tells
        // the compiler this path ends, whatever rethrow returns.
        try {
            // Control flow runs as a state machine: each state string selects the next case.
            String state = "\u06e1\u06e4\u06e6";
            // Holds the Double built in case 6672 until case 31790 sends it to the PrintStream; it
            // is null until 6672 has run.
            Double logValue = null;
            while (true) {
                // XOR constant 0x1abde9. Each work case adds one subscription or observer and then
                // picks a new key.
                switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(state) ^ 0x1abde9) {
                    case 1910:
                        {
                            // Subscribes to StartupEvent: id 38726 gives the RxBus, id 25077
                            // yields an Observable for the event class, id 29909 subscribes the
                            // consumer, and the returned Disposable goes to id 53893 on this
                            // activity. The other RxBus events below use the same chain, except
                            // LoadingEvent, which uses id 74276.
                            ReflectDispatcher.n(53893, this,
                                    new Object[]{(Disposable) ReflectDispatcher.n(29909,
                                    (Observable) ReflectDispatcher.n(25077,
                                    (RxBus) ReflectDispatcher.n(38726, null, new Object[0]),
                                    new Object[]{StartupEvent.class}), new Object[]{(Consumer<StartupEvent>) event -> {
                                try {
                                    double logDouble = 0.0;
                                    String step = "\u06e0\u06df\u06e6";
                                    while (true) {
                                        switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(step) ^ 0x1abdc4) {
                                            case 2958:
                                                step = HexTextCodec.hexLevel() >= 0 ? "\u06e4\u06df\u06e2"
                                                        : "\u06e0\u06df\u06e6";
                                                continue;
                                            case 3843:
                                                return;
                                            case 5785:
                                                // Case 5891 passes the event to runStartupChecks,
                                                // cases 31684 and 30922 build a double and send it
                                                // to the PrintStream, and 3843 returns; case 5785
                                                // breaks to the tail only when the id 57093 call is
                                                // positive.
                                                if (((Integer) ReflectDispatcher.n(57093, null, new Object[0]))
                                                        .intValue() <= 0) {
                                                    if (_u6dfu6e4u6dfu6dfu6df._ۣۨۧ۠() <= 0) {
                                                        HexBaseHelper.resetSpan();
                                                        continue;
                                                    }
                                                    step = "\u06e7\u06e7\u06e0";
                                                    continue;
                                                }
                                                break;
                                            case 5823:
                                                break;
                                            case 5891:
                                                runStartupChecks(event);
                                                step = "\u06e0\u06e4\u06e1";
                                                continue;
                                            case 30922:
                                                {
                                                    ReflectDispatcher.n(65063, (PrintStream) ReflectDispatcher.n(61892),
                                                            new Object[]{Double.valueOf(logDouble)});
                                                    if (BaseStringDecoder.baseCount() <= 0) {
                                                        CryptoViewHelper.viewReady();
                                                        continue;
                                                    }
                                                    step = "\u06e2\u06e3\u06e8";
                                                    continue;
                                                }
                                            case 31684:
                                                logDouble = (Double) ReflectDispatcher.n(86946, null,
                                                        new Object[]{(String) ReflectDispatcher.n(54562, null,
                                                        new Object[]{(String) ReflectDispatcher.n(39777)})});
                                                step = "\u06e7\u06df\u06e6";
                                                continue;
                                            default:
                                                continue;
                                        }
                                        if (_u6dfu6e4u6e0u6e4u6e2._۟ۢ۠۟ۧ() <= 0) {
                                            MoreListStringDecoderB.listState();
                                            step = "\u06e5\u06e1\u06e5";
                                            continue;
                                        }
                                        step = "\u06e2\u06e3\u06e8";
                                    }
                                } catch (Throwable undeclared$) {
                                    // Consumer.accept may itself throw Exception, but errors here
                                    // still go through rethrow, so every Throwable leaves
                                    // the lambda unchecked.
                                    throw rethrow(undeclared$);
                                }
                            }})});
                            state = _u6dfu6e4u6e7u6e4u6e8._ۣ۟ۢۨۧ() >= 0 ? "\u06e7\u06df\u06e4" : "\u06df\u06e0\u06e0";
                            continue;
                        }
                    case 4810:
                        // super.initViewObservable runs as one case of the loop, so its place
                        // relative to the subscriptions follows the key sequence, not its position
                        // in the source.
                        super.initViewObservable();
                        state = "\u06e6\u06e3\u06e5";
                        continue;
                    case 4840:
                        {
                            // Passes this activity and an Observer to id 4817 on view-model event
                            // 28619; each value goes to checkPlayStatus through a small loop whose
                            // only work case is 1710572.
                            ReflectDispatcher.n(4817,
                                    (SingleLiveEvent) ReflectDispatcher.n(28619,
                                    (MainViewModel) (BaseViewModel) ReflectDispatcher.n(97683, this)),
                                    new Object[]{this, (Observer<Void>) value -> {
                                String step = "\u06e7\u06e0\u06e6";
                                while (true) {
                                    switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(step) ^ 0xdcc1) {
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
                            // AdLoadEvent values reach prepareAdLoad in case 1731306; case 30607
                            // sets the starting key again while LocalXorCipher.localCount is 0.
                            ReflectDispatcher.n(53893, this,
                                    new Object[]{(Disposable) ReflectDispatcher.n(29909,
                                    (Observable) ReflectDispatcher.n(25077,
                                    (RxBus) ReflectDispatcher.n(38726, null, new Object[0]),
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
                            // FloatEvent values reach logFloatValue in case 3107; 31658 sets the
                            // starting key again.
                            ReflectDispatcher.n(53893, this,
                                    new Object[]{(Disposable) ReflectDispatcher.n(29909,
                                    (Observable) ReflectDispatcher.n(25077,
                                    (RxBus) ReflectDispatcher.n(38726, null, new Object[0]),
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
                        // Builds the Double that case 31790 later sends to the PrintStream.
                        logValue = (Double) ReflectDispatcher.n(1073, null,
                                new Object[]{(String) ReflectDispatcher.n(25610, null,
                                new Object[]{(String) ReflectDispatcher.n(73284)})});
                        if (_u6dfu6e2u6e3u6e1u6df._۟ۢۨ۠ۤ() <= 0) {
                            _u6e0u6e4u6e2u6e5._۟ۤۥۣۡ();
                            continue;
                        }
                        state = "\u06e6\u06e3\u06e4";
                        continue;
                    case 6730:
                        // The only normal exit from initViewObservable; every other path either
                        // continues the loop or throws.
                        // Now that the screen listens, the ad config is loaded and its arrival
                        // announced (the notice, the ad list).
                        AdReporter.loadAdConfig("", true);
                        return;
                    case 6902:
                        {
                            // ResultEvent values reach logResultCode in case 6284; cases 6197 and
                            // 490 build an Integer and send it to the PrintStream, and 7329 breaks
                            // to the tail only when id 31287 is positive.
                            ReflectDispatcher.n(53893, this,
                                    new Object[]{(Disposable) ReflectDispatcher.n(29909,
                                    (Observable) ReflectDispatcher.n(25077,
                                    (RxBus) ReflectDispatcher.n(38726, null, new Object[0]),
                                    new Object[]{ResultEvent.class}), new Object[]{(Consumer<ResultEvent>) event -> {
                                try {
                                    String step = "\u06e2\u06e0\u06e2";
                                    Integer logInteger = null;
                                    while (true) {
                                        switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(step) ^ 0x1aaae8) {
                                            case 490:
                                                {
                                                    ReflectDispatcher.n(95287, (PrintStream) ReflectDispatcher.n(61892),
                                                            new Object[]{logInteger});
                                                    step = "\u06e1\u06e6\u06e6";
                                                    continue;
                                                }
                                            case 1096:
                                                break;
                                            case 1417:
                                                return;
                                            case 6197:
                                                logInteger = (Integer) ReflectDispatcher.n(96047, null,
                                                        new Object[]{(String) ReflectDispatcher.n(46038, null,
                                                        new Object[]{(String) ReflectDispatcher.n(82765)})});
                                                step = "\u06e0\u06e1\u06e3";
                                                continue;
                                            case 6284:
                                                logResultCode(event);
                                                step = "\u06e3\u06e1\u06e7";
                                                continue;
                                            case 7329:
                                                if (((Integer) ReflectDispatcher.n(31287, null, new Object[0]))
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
                                        if (ShortArrayCodec.arrayState() >= 0) {
                                            _u6dfu6e7u6e1u6e7u6e0._ۣ۟۟ۧۨ();
                                            continue;
                                        }
                                        step = "\u06e1\u06e6\u06e6";
                                    }
                                } catch (Throwable undeclared$) {
                                    throw rethrow(undeclared$);
                                }
                            }})});
                            if (_u6e1u6e8u6e1u6e7._ۤۢۧۨ() > 0) {
                                state = "\u06e7\u06e0\u06e7";
                            }
                            continue;
                        }
                    case 29709:
                        {
                            // LoadingEvent uses id 74276 on the RxBus in place of 25077; its
                            // values reach syncViewModelState in case 7648.
                            ReflectDispatcher.n(53893, this,
                                    new Object[]{(Disposable) ReflectDispatcher.n(29909,
                                    (Observable) ReflectDispatcher.n(74276,
                                    (RxBus) ReflectDispatcher.n(38726, null, new Object[0]),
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
                            // Passes this activity and an Observer to id 4817 on view-model event
                            // 35577; each VideoFreeEntry goes to showFreeVideoDialog in case
                            // 31585.
                            ReflectDispatcher.n(4817,
                                    (SingleLiveEvent) ReflectDispatcher.n(35577,
                                    (MainViewModel) (BaseViewModel) ReflectDispatcher.n(97683, this)),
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
                        // When id 43831 returns zero or less, the key moves according to
                        // CryptoViewHelper.viewReady; a positive result breaks to the tail after
                        // the switch.
                        if (((Integer) ReflectDispatcher.n(43831, null, new Object[0])).intValue() <= 0) {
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
                            // TabSelectEvent values reach selectDefaultTab in case 194; with XOR
                            // constant 0xdc5c, case 2 returns.
                            ReflectDispatcher.n(53893, this,
                                    new Object[]{(Disposable) ReflectDispatcher.n(29909,
                                    (Observable) ReflectDispatcher.n(25077,
                                    (RxBus) ReflectDispatcher.n(38726, null, new Object[0]),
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
                            ReflectDispatcher.n(95287, (PrintStream) ReflectDispatcher.n(61892), new Object[]{logValue});
                            state = "\u06df\u06e4\u06e8";
                            continue;
                        }
                    case 31841:
                        {
                            // ClingPlayEvent values reach initClingPlayControl in case 1892, so
                            // each such event replaces the static play control again.
                            ReflectDispatcher.n(53893, this,
                                    new Object[]{(Disposable) ReflectDispatcher.n(29909,
                                    (Observable) ReflectDispatcher.n(25077,
                                    (RxBus) ReflectDispatcher.n(38726, null, new Object[0]),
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
                        state = "\u06e1\u06e4\u06e6";
                        continue;
                    case 1728819:
                        {
                            // TaskEvent values reach onTaskEvent in case 4422; cases 29487 and
                            // 1153 build a Long and send it to the PrintStream, and 7514 breaks to
                            // the tail only when id 94270 is positive.
                            ReflectDispatcher.n(53893, this,
                                    new Object[]{(Disposable) ReflectDispatcher.n(29909,
                                    (Observable) ReflectDispatcher.n(25077,
                                    (RxBus) ReflectDispatcher.n(38726, null, new Object[0]),
                                    new Object[]{TaskEvent.class}), new Object[]{(Consumer<TaskEvent>) event -> {
                                try {
                                    String step = "\u06df\u06e2\u06e3";
                                    Long logLong = null;
                                    while (true) {
                                        switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(step) ^ 0x1ab626) {
                                            case 1153:
                                                {
                                                    ReflectDispatcher.n(95287, (PrintStream) ReflectDispatcher.n(61892),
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
                                                if (((Integer) ReflectDispatcher.n(94270, null, new Object[0]))
                                                        .intValue() <= 0) {
                                                    step = "\u06e7\u06df\u06e1";
                                                    continue;
                                                }
                                                break;
                                            case 29487:
                                                logLong = (Long) ReflectDispatcher.n(84795, null,
                                                        new Object[]{(String) ReflectDispatcher.n(97375, null,
                                                        new Object[]{(String) ReflectDispatcher.n(19084)})});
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
                                        if (com.kc.openset.o._u6e4u6dfu6e1u6e4._۟ۧ۠ۡۢ() < 0) {
                                            step = "\u06e5\u06e4";
                                        }
                                    }
                                } catch (Throwable undeclared$) {
                                    throw rethrow(undeclared$);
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
                            // Passes this activity and an Observer to id 4817 on view-model event
                            // 33292; each RecommandVideosEntity goes to showEpisodeDialog in case
                            // 29856, and cases 32648 and 1711709 build a double and send it to the
                            // PrintStream.
                            ReflectDispatcher.n(4817,
                                    (SingleLiveEvent) ReflectDispatcher.n(33292,
                                    (MainViewModel) (BaseViewModel) ReflectDispatcher.n(97683, this)),
                                    new Object[]{this, (Observer<RecommandVideosEntity>) entity -> {
                                try {
                                    double logDouble = 0.0;
                                    String step = "\u06e3\u06e4\u06e2";
                                    while (true) {
                                        switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(step) ^ 0x1ac201) {
                                            case 92:
                                                if (((Integer) ReflectDispatcher.n(20665, null, new Object[0]))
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
                                                logDouble = (Double) ReflectDispatcher.n(86946, null,
                                                        new Object[]{(String) ReflectDispatcher.n(50929, null,
                                                        new Object[]{(String) ReflectDispatcher.n(74963)})});
                                                step = "\u06e3\u06df";
                                                continue;
                                            case 1711709:
                                                {
                                                    ReflectDispatcher.n(65063, (PrintStream) ReflectDispatcher.n(61892),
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
                                        if (_u6e1u6dfu6e1u6e4._ۣ۟۟ۦۦ() <= 0) {
                                            _u6e8u6e4u6e7u6e7._ۣۦ۠ۤ();
                                            continue;
                                        }
                                        step = "\u06e8\u06df\u06e2";
                                    }
                                } catch (Throwable undeclared$) {
                                    throw rethrow(undeclared$);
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
                            // AdListEvent values reach showAdList in case 1470, and 3289 returns.
                            ReflectDispatcher.n(53893, this,
                                    new Object[]{(Disposable) ReflectDispatcher.n(29909,
                                    (Observable) ReflectDispatcher.n(25077,
                                    (RxBus) ReflectDispatcher.n(38726, null, new Object[0]),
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
                // Breaks from cases 30919 and 31843 end here; the key changes only when the
                // _u6e2u6e8u6e7u6e2 check is positive.
                if (_u6e2u6e8u6e7u6e2._۟ۧ۠ۤ۟() > 0) {
                    state = "\u06df\u06e4\u06e8";
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    /**
     * Starts an hls object and stores the int it returns in AppApplication.port. Case 6627 creates
     * it, 1732192 and 31407 read two paths, 29608 reads the id 97577 string, and 5501 passes three
     * table strings, both paths and that string to id 28414. Other cases build a message from a
     * table string and the id 18642 int for id 53093, and match a table pattern against the id
     * 81146 string, handing the id 58958 result for index 1 to id 10179.
     */
    public void loadP2pSdk() {
        try {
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
                // toNext wraps the switch and its tail: break toNext skips the tail and sets one
                // fixed key, while a plain break runs the tail check first.
                toNext: {
                    switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(state) ^ 0x1ab263) {
                        case 227:
                            return;
                        case 1185:
                            {
                                // builder must have been created by case 1379 before this case
                                // runs, as case 6492 and the message snapshot in case 2112 also
                                // require.
                                StringBuilder appended = (StringBuilder) ReflectDispatcher.n(29694, builder,
                                        new Object[]{Integer.valueOf(((Integer) ReflectDispatcher.n(18642)).intValue())});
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
                                ReflectDispatcher.n(26573, null, new Object[0]);
                                if (u6e5u6e6u6e0u6df._۟ۥۧۧ۟() < 0) {
                                    state = "\u06e2\u06e1\u06df";
                                }
                                continue;
                            }
                        case 2112:
                            // message snapshots builder's text through id 21155, so anything
                            // appended after this case does not reach the id 53093 call in case
                            // 6439.
                            message = (String) ReflectDispatcher.n(21155, builder, new Object[0]);
                            state = "\u06e0\u06e3\u06e7";
                            continue;
                        case 3168:
                            // A false result from id 28918 on the id 81146 string moves to a new
                            // key; a true result jumps past the tail with break toNext.
                            if (!(Boolean) ReflectDispatcher.n(28918, null,
                                    new Object[]{(String) ReflectDispatcher.n(81146)})) {
                                state = "\u06e5\u06e2\u06df";
                                continue;
                            }
                            break toNext;
                        case 3179:
                            if (((Integer) ReflectDispatcher.n(18642)).intValue() <= 0) {
                                if (_u6dfu6e3u6e5u6e8u6e1._۟ۧۥ۟() >= 0) {
                                    _u6dfu6e1u6e7u6dfu6e3._ۣ۠ۤ();
                                    continue;
                                }
                                state = "\u06e0\u06e5\u06e5";
                                continue;
                            }
                            break;
                        case 3969:
                            // A pattern is compiled from a table string through id 12427 and
                            // applied to the id 81146 string with id 51346; case 7673 then tests
                            // the matcher with id 48168.
                            matcher = (Matcher) ReflectDispatcher.n(51346,
                                    (Pattern) ReflectDispatcher.n(12427, null,
                                    new Object[]{(String) ReflectDispatcher.n(85227, null,
                                    new Object[]{(short[]) ReflectDispatcher.n(49626), Integer.valueOf(550),
                                    Integer.valueOf(16), Integer.valueOf(2772)})}),
                                    new Object[]{(String) ReflectDispatcher.n(81146)});
                            if (_u6e8u6e7u6e4u6e1._۟ۢۡۥ۠() <= 0) {
                                continue;
                            }
                            state = "\u06e1\u06e8\u06e1";
                            continue;
                        case 5501:
                            // port is a static field on AppApplication, so the value is visible
                            // across the app. hlsSdk, rootPath, dirPath and sdkParam must each
                            // have been set by their own case first, or null is passed in its
                            // place.
                            AppApplication.port = (Integer) ReflectDispatcher.n(28414, hlsSdk,
                                    new Object[]{(String) ReflectDispatcher.n(83917, null,
                                    new Object[]{(short[]) ReflectDispatcher.n(49626), Integer.valueOf(483),
                                    Integer.valueOf(32), Integer.valueOf(1482)}),
                                    (String) ReflectDispatcher.n(22617, null,
                                    new Object[]{(short[]) ReflectDispatcher.n(49626), Integer.valueOf(515),
                                    Integer.valueOf(22), Integer.valueOf(1610)}),
                                    (String) ReflectDispatcher.n(70231, null,
                                    new Object[]{(short[]) ReflectDispatcher.n(49626), Integer.valueOf(537),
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
                                ((Integer) ReflectDispatcher.n(53093, null,
                                        new Object[]{(String) ReflectDispatcher.n(84188, null,
                                        new Object[]{(short[]) ReflectDispatcher.n(49626), Integer.valueOf(544),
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
                                ReflectDispatcher.n(10179, this, new Object[]{match});
                                if (_u6dfu6e2u6e4u6e7u6e3._۟۟۠۟ۢ() > 0) {
                                    state = "\u06e8\u06e2\u06e0";
                                }
                                continue;
                            }
                        case 6492:
                            {
                                StringBuilder appended = (StringBuilder) ReflectDispatcher.n(30996, builder,
                                        new Object[]{(String) ReflectDispatcher.n(78696, null,
                                        new Object[]{(short[]) ReflectDispatcher.n(49626), Integer.valueOf(539),
                                        Integer.valueOf(5), Integer.valueOf(2542)})});
                                state = "\u06e3\u06e5\u06e4";
                                continue;
                            }
                        case 6627:
                            // A new hls object is created each time this case runs; case 5501 uses
                            // whichever one hlsSdk holds when it runs.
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
                        case 7448:
                        case 7522:
                        case 30695:
                            break;
                        case 7673:
                            // When id 48168 on the matcher returns true the key moves on; false
                            // falls through into case 30543.
                            if ((Boolean) ReflectDispatcher.n(48168, matcher, new Object[0])) {
                                state = _u6e8u6e8u6e8u6e5._۠ۥۣۦ() <= 0 ? "\u06df\u06e8\u06e6" : "\u06e7\u06e4\u06e5";
                                continue;
                            }
                        case 30543:
                            if (_u6dfu6e1u6e7u6dfu6e3._ۣ۠ۤ() >= 0) {
                                _u6dfu6e6u6e2u6e6u6e8.ۦۣۣۢ();
                                state = "\u06e8\u06e6\u06e5";
                                continue;
                            }
                            state = "\u06e7\u06e8\u06e0";
                            continue;
                        case 29453:
                            // Only a match for which id 28918 returns false stays in this case's
                            // branches; a true result breaks to the tail.
                            if (!(Boolean) ReflectDispatcher.n(28918, null, new Object[]{match})) {
                                if (_u6dfu6e5u6e5u6e0u6e0._ۣۢۨۤ() > 0) {
                                    state = "\u06e0\u06e4\u06e2";
                                }
                                continue;
                            }
                            break;
                        case 29608:
                            sdkParam = (String) ReflectDispatcher.n(97577, null, new Object[0]);
                            if (com.kc.openset.o._u6e4u6dfu6e1u6e4._۟ۧ۠ۡۢ() >= 0) {
                                continue;
                            }
                            state = "\u06df\u06e0\u06df";
                            continue;
                        case 29820:
                            {
                                ReflectDispatcher.n(42561, null, new Object[]{Integer.valueOf(1)});
                                if (_u6e2u6e2u6e0u6e8._۟ۢۦ۠ۦ() <= 0) {
                                    _u6dfu6e0u6e5u6e0u6e0._۟ۢۥۧۡ();
                                    continue;
                                }
                                state = "\u06e1\u06df\u06df";
                                continue;
                            }
                        case 29821:
                            if (((Integer) ReflectDispatcher.n(10783, null, new Object[0])).intValue() == 0) {
                                state = "\u06e5\u06e3\u06e1";
                                continue;
                            }
                            break;
                        case 30564:
                            {
                                ReflectDispatcher.n(42561, null, new Object[]{Integer.valueOf(1)});
                                state = "\u06e3\u06e7\u06e8";
                                continue;
                            }
                        case 30667:
                            // match is whatever id 58958 returns for index 1 on the matcher; it
                            // stays null until this case runs, and cases 29453 and 6461 read it.
                            match = (String) ReflectDispatcher.n(58958, matcher, new Object[]{Integer.valueOf(1)});
                            if (_u6e4u6e0u6e6u6e7._۟ۤۨۦۧ() >= 0) {
                                u6e5u6dfu6e7u6df._۟ۦۦۨۢ();
                                continue;
                            }
                            state = "\u06e6\u06e0\u06e8";
                            continue;
                        case 31407:
                            // dirPath is id 8277 applied to the File that id 62362 returns for the
                            // Application and the id 26838 string; getSign starts its key with the
                            // same id 26838 string.
                            dirPath = (String) ReflectDispatcher.n(8277,
                                    (File) ReflectDispatcher.n(62362,
                                    (Application) ReflectDispatcher.n(95617, null, new Object[0]),
                                    new Object[]{(String) ReflectDispatcher.n(26838)}), new Object[0]);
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
                            // rootPath is id 8277 applied to the File that id 93937 returns.
                            rootPath = (String) ReflectDispatcher.n(8277,
                                    (File) ReflectDispatcher.n(93937, null, new Object[0]), new Object[0]);
                            state = "\u06e8\u06df\u06e3";
                            continue;
                        case 1732348:
                            // Jumps straight to the fixed key after the label, past the tail
                            // check.
                            break toNext;
                        default:
                            continue;
                    }
                    if (_u6dfu6e6u6e5u6e0u6e5._۟ۥۡۢ۟() >= 0) {
                        _u6dfu6e4u6e6u6e6u6e7._ۧۥۡۨ();
                        continue;
                    }
                    state = "\u06e3\u06e7\u06e8";
                    continue;
                }
                // Reached only through break toNext, from cases 3168 and 1732348; every plain
                // break runs the tail inside the label instead, which ends with continue.
                state = "\u06e7\u06df\u06df";
            }
        } catch (Throwable thrown) {
            // No failure is handled here. Every Throwable, including those from reflective calls
            // and unboxing, is handed to rethrow, and what that yields is thrown.
            throw rethrow(thrown);
        }
    }

    /**
     * Runs super.onCreate and sets up the network receiver inside a loop with constant 0x1ac50c.
     * Case 32523 builds the IntentFilter, 1092 adds one table string to it through id 58467, 29201
     * creates the NetBroadcastReceiver, and 786 passes the receiver and the filter to id 69180.
     * Cases 27535 and 31497 pass this activity to ids 45359 and 48993, and 29610 returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            String state = "\u06e1\u06df\u06e5";
            IntentFilter filter = null;
            // Each step sets the next state; the switch key is derived from the state string
            while (true) {
                switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(state) ^ 0x1ac50c) {
                    case 786:
                        {
                            // filter is null until case 32523 runs, and the receiver is set by
                            // case 29201; this case passes whatever they hold when it runs.
                            Intent intent = (Intent) ReflectDispatcher.n(69180, this,
                                    new Object[]{(NetBroadcastReceiver) ReflectDispatcher.n(57145, this), filter});
                            state = u6e6u6e0u6e0._ۣ۟ۡۨۦ() >= 0 ? "\u06e5\u06e4\u06e8" : "\u06e3\u06e4\u06e7";
                            continue;
                        }
                    case 1092:
                        {
                            ReflectDispatcher.n(58467, filter,
                                    new Object[]{(String) ReflectDispatcher.n(70231, null,
                                    new Object[]{(short[]) ReflectDispatcher.n(49626), Integer.valueOf(624),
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
                        // super.onCreate is one case among the others, so whether it runs before
                        // or after the receiver setup follows from the key sequence, not from
                        // source order.
                        super.onCreate(savedInstanceState);
                        if (CodecStringUtilC.check() < 0) {
                            state = "\u06e1\u06df\u06e1";
                        }
                        continue;
                    case 27535:
                        {
                            // Passes this activity and a table string to id 45359 as a call with
                            // no receiver object.
                            ReflectDispatcher.n(45359, null,
                                    new Object[]{this,
                                    (String) ReflectDispatcher.n(51621, null,
                                    new Object[]{(short[]) ReflectDispatcher.n(49626), Integer.valueOf(566),
                                    Integer.valueOf(58), Integer.valueOf(2562)})});
                            if (_u6e3u6e5u6dfu6df.ۥۦۢۤ() >= 0) {
                                WidgetsHelper.touch();
                                continue;
                            }
                            state = "\u06e5\u06e3\u06e3";
                            continue;
                        }
                    case 29201:
                        // A new NetBroadcastReceiver replaces the field each time this case runs;
                        // onDestroy unregisters the one that id 57145 returns.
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
                            ReflectDispatcher.n(48993, null, new Object[]{this});
                            state = "\u06e3\u06e8\u06e2";
                            continue;
                        }
                    case 32523:
                        // A fresh IntentFilter; case 1092 adds to it and case 786 passes it on.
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
            // As in loadP2pSdk, each Throwable goes to rethrow instead of being handled.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // super.onDestroy runs before the handlers and the network receiver are released.
            super.onDestroy();
            // Diagnostic branch when id 88499 returns zero or less; Integer.valueOf throws
            // NumberFormatException for text that is not a valid int, which goes to rethrow and
            // skips the release steps below.
            if (((Integer) ReflectDispatcher.n(88499, null, new Object[0])).intValue() <= 0) {
                Integer value = Integer.valueOf((String) ReflectDispatcher.n(35752, null,
                        new Object[]{(String) ReflectDispatcher.n(92863)}));
                System.out.println(value);
            }
            Handler handler = mHandler;
            if (handler != null) {
                // removeCallbacksAndMessages(null) drops every pending callback and message on
                // this handler before the field is set to null.
                handler.removeCallbacksAndMessages(null);
                mHandler = null;
            }
            Handler workHandler = mWorkHandler;
            if (workHandler != null) {
                workHandler.removeCallbacksAndMessages(null);
                mWorkHandler = null;
            }
            try {
                // unregisterReceiver throws IllegalArgumentException when the receiver is not
                // registered; the catch of Exception absorbs that, and any failure here also skips
                // the id 25771 call after it.
                unregisterReceiver((NetBroadcastReceiver) ReflectDispatcher.n(57145, this));
                ReflectDispatcher.n(25771, this, new Object[0]);
            } catch (Exception e) {
                // failures while releasing on destroy are ignored
            }
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only the first key-down of a held key counts; repeats fall through to
                // super.onKeyDown.
                if (event.getRepeatCount() == 0) {
                    // Adding and then removing 1 leaves now minus lastBackPressTime. With
                    // lastBackPressTime 10,000, a press at 11,500 gives 1,500, not above 2000, so
                    // the app closes; a press at 12,500 gives 2,500 and shows the hint again.
                    if (System.currentTimeMillis() + 1L - lastBackPressTime - 1L > 2000L) {
                        // first back press: show a hint and remember the time
                        ReflectDispatcher.n(82463, null,
                                new Object[]{(String) ReflectDispatcher.n(24971, null,
                                new Object[]{(short[]) ReflectDispatcher.n(49626), Integer.valueOf(660),
                                Integer.valueOf(8), Integer.valueOf(620)})});
                        lastBackPressTime = System.currentTimeMillis();
                    } else {
                        // second back press within the interval: leave the app
                        ReflectDispatcher.n(79082, this, new Object[0]);
                        ReflectDispatcher.n(25771, this, new Object[0]);
                        // System.exit(0) ends the process right after ids 79082 and 25771 run, so
                        // later lifecycle callbacks cannot be relied on.
                        System.exit(0);
                    }
                    // Both back-press paths return true, so the default back handling does not run
                    // for a first key-down of KEYCODE_BACK.
                    return true;
                }
            }
            return super.onKeyDown(keyCode, event);
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    public void onNetChange(int netMobile) {

    }

    @Override
    public void onResume() {
        try {
            // Diagnostic branch before super.onResume; text that Integer.valueOf cannot parse
            // throws NumberFormatException into rethrow, and super.onResume is then skipped.
            if (((Integer) ReflectDispatcher.n(79125, null, new Object[0])).intValue() >= 0) {
                Integer value = Integer.valueOf((String) ReflectDispatcher.n(93908, null,
                        new Object[]{(String) ReflectDispatcher.n(79050)}));
                System.out.println(value);
            }
            super.onResume();
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            // Calls id 30735 on this activity right after super.onStart, ahead of the diagnostic
            // long branch.
            ReflectDispatcher.n(30735, this, new Object[0]);
            if (((Integer) ReflectDispatcher.n(86671, null, new Object[0])).intValue() >= 0) {
                long value = (Long) ReflectDispatcher.n(76489, null,
                        new Object[]{(String) ReflectDispatcher.n(39830, null,
                        new Object[]{(String) ReflectDispatcher.n(59975)})});
                ReflectDispatcher.n(18525, (PrintStream) ReflectDispatcher.n(61892),
                        new Object[]{Long.valueOf(value)});
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onTabClick(TabLayout.TabItem tabItem) {
        try {
            try {
                // The tab's fragment is looked up by its class name and created when it is missing
                BaseTabFragment existing = (BaseTabFragment) (Fragment) ReflectDispatcher.n(36543,
                        (FragmentManager) ReflectDispatcher.n(55032, this, new Object[0]),
                        new Object[]{((Class) ReflectDispatcher.n(70095, tabItem)).getSimpleName()});
                // One transaction covers showing or adding the selected tab and hiding the
                // previous one, so both take effect together when id 38175 runs on it.
                FragmentTransaction transaction = (FragmentTransaction) ReflectDispatcher.n(35361,
                        (FragmentManager) ReflectDispatcher.n(55032, this, new Object[0]),
                        new Object[0]);
                BaseTabFragment selected;
                // The lookup and the add both use the tab class's simple name as the tag, so two
                // tab classes with the same simple name in different packages would share one
                // fragment.
                if (existing == null) {
                    // Class.newInstance needs an accessible no-argument constructor; otherwise
                    // InstantiationException or IllegalAccessException is thrown, handled by the
                    // catches below, and currentFragment keeps its old value.
                    selected = (BaseTabFragment) ((Class) ReflectDispatcher.n(70095, tabItem)).newInstance();
                    ReflectDispatcher.n(61354, transaction,
                            new Object[]{Integer.valueOf(R.id.mFragmentContainerLayout),
                            (BaseFragment) ReflectDispatcher.n(37517, selected, new Object[0]),
                            ((Class) ReflectDispatcher.n(70095, tabItem)).getSimpleName()});
                } else {
                    // An existing fragment is passed to id 21096 on the transaction and reused as
                    // selected instead of being created again.
                    ReflectDispatcher.n(21096, transaction,
                            new Object[]{(BaseFragment) ReflectDispatcher.n(37517, existing, new Object[0])});
                    selected = existing;
                }
                // The previous fragment is read through id 4626 and, when non-null, passed to id
                // 71421 on the same transaction.
                BaseTabFragment current = (BaseTabFragment) ReflectDispatcher.n(4626, this);
                if (current != null) {
                    ReflectDispatcher.n(71421, transaction,
                            new Object[]{(BaseFragment) ReflectDispatcher.n(37517, current, new Object[0])});
                }
                ((Integer) ReflectDispatcher.n(38175, transaction, new Object[0])).intValue();
                // currentFragment is assigned only after the id 38175 call, so a failure before
                // that point leaves the old value.
                currentFragment = selected;
            } catch (InstantiationException e) {
                // Both reflection failures are passed to a call on the exception (ids 46282 and
                // 16904) and the click ends there; any other Throwable reaches rethrow.
                ReflectDispatcher.n(46282, e, new Object[0]);
            } catch (IllegalAccessException e) {
                ReflectDispatcher.n(16904, e, new Object[0]);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * 浮动控制视图
     * 显示控制框
     */
    public void showFloatView() {
        // Sets up the floating casting control. Case 2060 gets a FloatWindow.Animator for the
        // context from id 18325, 1120 builds a FloatClingView with that context and the timer from
        // id 47074, and other cases configure the animator: index and float pairs, the int 3, the
        // view, false with an empty Class array, 500 ms with a BounceInterpolator, and id 20507.
        // It also calls id 99513 on a non-null Tracker and either creates rxTimer or passes the
        // existing timer to id 93676.
        try {
        FloatWindow.Animator animator = null;
        FloatClingView floatClingView = null;
        RxTimer timer = null;

        String state = "\u06e8\u06e0\u06e3";
        while (true) {

            // XOR constant 0x1ac184; cases 1172 and 1711390 share the return.
            switch (_u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3(state) ^ 0x1ac184) {
                case 1026:
                    ReflectDispatcher.n(15119, animator, new Object[]{Integer.valueOf(0), Float.valueOf(0.2f)});
                    if (DataDecoder.readPos() >= 0) {
                        OdHelper.resetFlag();
                        state = "";
                        continue;
                    }
                    state = "\u06e4\u06e8\u06e5";
                    continue;
                case 1095:
                    ReflectDispatcher.n(59903, animator, new Object[]{Integer.valueOf(0), Float.valueOf(0.8f)});
                    if (ViewPagerStringDecoder.readOrder() <= 0) {
                        ShortArrayCodec.flush();
                        state = "";
                        continue;
                    }
                    state = "\u06e4\u06e3\u06e7";
                    continue;
                case 1120:
                    floatClingView = new FloatClingView((Context)ReflectDispatcher.n(18325, this, new Object[0]), (RxTimer)ReflectDispatcher.n(47074));
                    if (_u6e1u6e7u6e5u6e0._۟ۧۦۥۧ() < 0) {
                        state = "\u06e8\u06e5\u06e5";
                    }
                    continue;
                case 1172:
                case 1711390:
                    return;
                case 2060:
                    animator = (FloatWindow.Animator)ReflectDispatcher.n(8252, null, new Object[]{(Context)ReflectDispatcher.n(18325, this, new Object[0])});
                    state = "\u06e4\u06e2\u06e8";
                    continue;
                case 2415:
                    ReflectDispatcher.n(42061, null, new Object[0]);
                    state = "\u06e1\u06df\u06e6";
                    continue;
                case 27198:
                    break;
                case 27290:
                    ReflectDispatcher.n(2164, animator, new Object[]{Boolean.valueOf(false), new Class[0]});
                    if (_u6e2u6e2u6e5u6e8._ۨۡۥۧ() >= 0) {
                        _u6dfu6e2u6e5u6e4u6e7._۟ۥۣ۠ۧ();
                        continue;
                    }
                    state = "\u06e5\u06e5";
                    continue;
                case 28346:
                    // Case 28346 asks id 11622 for a Tracker: a non-null one keeps the loop in
                    // this case's branches, and null breaks to the tail.
                    if ((Tracker)ReflectDispatcher.n(11622, null, new Object[0]) != null) {
                        if (u6e5u6dfu6e6u6e8._ۧۡۤۦ() <= 0) {
                            _u6e8u6e2u6dfu6e0._ۣ۟۟ۢۤ();
                            state = "";
                            continue;
                        }
                        state = "\u06e5\u06e5\u06e4";
                        continue;
                    }
                    break;
                case 28428:
                    timer = (RxTimer)ReflectDispatcher.n(47074);
                    state = "\u06e1\u06e1\u06e7";
                    continue;
                case 28483:
                    // A null timer stays in this case's branches; a non-null one falls through
                    // into case 31759, which moves to a fixed key.
                    if (timer == null) {
                        if (AppStringDecoderC.readFlag() >= 0) {
                            _u6e0u6e7u6e4u6e3._۟ۢۨ۠ۦ();
                            continue;
                        }
                        state = "\u06e2\u06e7\u06e3";
                        continue;
                    }
                case 31759:
                    state = "\u06e3\u06e6\u06e7";
                    continue;
                case 29370:
                    // Stores a new RxTimer in the static rxTimer, the field that destroy clears.
                    rxTimer = new RxTimer();
                    if (_u6e0u6e5u6e2u6e1._۟ۡۢۤۦ() >= 0) {
                        _u6dfu6e1u6e7u6e8u6e4._ۣۣ۟ۢ۠();
                        continue;
                    }
                    state = "\u06e7\u06e6\u06e3";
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
                    // timer holds what case 28428 read from id 47074; it is null here unless that
                    // case has run.
                    ReflectDispatcher.n(93676, timer, new Object[0]);
                    state = "\u06e2\u06e7\u06e3";
                    continue;
                case 31589:
                    ReflectDispatcher.n(42493, animator, new Object[]{Integer.valueOf(0), Float.valueOf(0.2f)});
                    state = "\u06e7\u06e5\u06e1";
                    continue;
                case 31616:
                    ReflectDispatcher.n(75456, animator, new Object[]{Integer.valueOf(3)});
                    state = "\u06e2\u06e2";
                    continue;
                case 31662:
                    // animator and floatClingView must both be set by cases 2060 and 1120 before
                    // this case passes the view to id 18868.
                    ReflectDispatcher.n(18868, animator, new Object[]{floatClingView});
                    if (TrailingStringDecoder.readLength() >= 0) {
                        _u6dfu6e1u6e7u6dfu6e7._ۣۣۧ۟();
                        state = "";
                        continue;
                    }
                    state = "\u06e7\u06e3\u06e2";
                    continue;
                case 31692:
                    ReflectDispatcher.n(33781, animator, new Object[]{Integer.valueOf(1), Float.valueOf(0.8f)});
                    state = "\u06e4\u06e1\u06e1";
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
                    ReflectDispatcher.n(99513, (Tracker)ReflectDispatcher.n(11622, null, new Object[0]), new Object[0]);
                    state = "\u06e5\u06df";
                    continue;
                case 1711396:
                    ReflectDispatcher.n(20507, animator, new Object[0]);
                    if (_u6e1u6e5u6e4u6e7._ۤۦۢۢ() > 0) {
                        state = "\u06e1\u06e5\u06e2";
                    }
                    continue;
                case 1711556:
                    // 500 ms and a new BounceInterpolator go to the animator through id 25253.
                    ReflectDispatcher.n(25253, animator, new Object[]{Long.valueOf(500L), new BounceInterpolator()});
                    state = "\u06e0\u06e2\u06e0";
                    continue;
                default:
                    continue;
            }
            // Breaks from cases 27198 and 28346 land here and pick a key from the
            // _u6dfu6e0u6e3u6e1u6e8 check.
            state = _u6dfu6e0u6e3u6e1u6e8._ۣۧۧۢ() <= 0 ? "" : "\u06e7\u06df\u06e8";
        }
    } catch (Throwable t) { throw rethrow(t); }
    }

    // Rethrows any throwable unchanged, checked ones included
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException is raised for checked
        // types; a null argument makes the throw raise NullPointerException instead.
        throw (T) thrown;
    }

    /**
     * Inner, non-static Handler made with the no-argument constructor, so handleMessage runs on
     * the Looper of the thread that created it, and it keeps a reference to the enclosing
     * activity, through which it reaches mClingPlayControl and destroy.
     */
    public final class MessageHandler extends Handler {

        public MessageHandler() {}

        @Override
        public void handleMessage(android.os.Message msg) {
            // The base handleMessage runs before the code is checked.
            super.handleMessage(msg);
            String tag = decodeMessageText("").intern();
            // Codes 161, 162 and 163 set play states 1, 2 and 3 on the static mClingPlayControl,
            // which must be non-null by then; 164 and 165 only log, and any other code is ignored.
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
                    // destroy runs after state 3 is set and, when its guard passes, sets
                    // mClingPlayControl to null, so a later 161 to 163 needs initClingPlayControl
                    // to have run again.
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
            // Masks after the char cast are 0x71ec, 0xd33d and 0x0b83 at positions 0 to 2 mod 4,
            // with the complement at position 3; index 7 gives 7 % 4 = 3 and takes the complement.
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
     * 监听消息
     */
    public class ActionReceiver extends BroadcastReceiver {

        public ActionReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {

            // The action is logged at error level first, whatever its value.
            String action = intent.getAction();
            String message = decodeActionText("").intern() + action;
            Log.e(decodeActionText("").intern(), message);

            // Checked in order and the first equal string wins, so each broadcast sends at most
            // one of the codes 161 to 164 to mHandler. An action that matches none sends nothing,
            // and so does a null action, because equals(null) returns false.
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
            // Masks after the char cast are 0xa6aa, 0x0b80 and 0x5470 at positions 0 to 2 mod 4,
            // with the complement at position 3; index 1 gives 1 % 4 = 1 and uses 0x0b80.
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
