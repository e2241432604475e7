/*
 * Resolves integer ids either to a fixed value or to a class member named in a static table, which
 * it reaches by reflection. The static block fills two maps once. The n overloads check the fixed
 * values first; otherwise they split the table entry at '#' into a class name and a member name,
 * walk the class chain for a field or a fitting method, and read or invoke it. Lookup failures
 * surface as IllegalStateException, NoSuchFieldError or NoSuchMethodError, while an exception
 * thrown by the invoked method reaches the caller unwrapped.
 */
package protect.reflect;

import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The obfuscator's reflective access. The id picks the
 * member; the arguments pick the access: n(id) reads a static field, n(id, receiver) an instance field,
 * n(id, receiver, args) calls a method (a static one when the receiver is null). Ids that stood for the
 * string pool, its short-table decoders and the junk helpers give a fixed value instead: the blank
 * string (decode none), the int that keeps an opaque predicate's caller on its path, or, for the few
 * members the code does not name, the empty value of the type that the caller expects.
 */
public class ReflectDispatcher {

    /**
     * Maps an id to its 'class#member' text; it is written only by member() during class
     * initialization and is read by the two lookup overloads.
     */
    private static final Map<Integer, String> MEMBERS = new HashMap<>();

    /**
     * Maps an id to a fixed result that is returned without any reflection; a value may be null,
     * which is why the lookups test containsKey.
     */
    private static final Map<Integer, Object> VALUES = new HashMap<>();

    static {
        // Each entry is a binary class name, then '#', then a member name. Nested classes use '$'
        // because Class.forName needs the binary name, e.g. Build$VERSION#SDK_INT. Several ids may
        // share one member, as the println and append entries do, because the key is the id, not
        // the name.
        member(1072, "java.util.List#add");
        member(1073, "java.lang.Double#valueOf");
        member(2028, "android.widget.PopupWindow#showAtLocation");
        member(2164, "base.kit.app.util.floatwindow.FloatWindow$Animator#setFilter");
        member(2877, "com.ys.resemble.ui.MainActivity#bindServices");
        member(3680, "app.common.core.dialog.PermissionDialogListener#create");
        member(4237, "app.video.core.util.AdReporter#flush");
        member(4626, "com.ys.resemble.ui.MainActivity#currentFragment");
        member(4817, "me.goldze.mvvmhabit.bus.event.SingleLiveEvent#observe");
        member(4850, "android.content.DialogInterface#dismiss");
        member(6180, "com.ys.resemble.databinding.ActivityMainBinding#tabLayout");
        member(6479, "android.os.Build$VERSION#SDK_INT");
        member(6628, "app.player.core.util.HttpDownloader#get");
        member(6751, "app.common.core.cast.service.manager.ClingManager#destroy");
        member(7580, "com.ys.resemble.ui.MainActivity#registerTransportStateReceiver");
        member(8252, "base.kit.app.util.floatwindow.FloatWindow#with");
        member(8277, "java.io.File#getAbsolutePath");
        member(8387, "com.ys.resemble.ui.MainActivity#clingServiceConnection");
        member(8815, "android.app.Dialog#show");
        member(9492, "app.common.core.util.AppConfig#setPermissionStatus");
        member(10179, "com.ys.resemble.ui.MainActivity#getSign");
        member(10783, "app.common.core.util.AppConfig#getDetailState");
        member(11622, "base.kit.app.util.floatwindow.FloatWindow#get");
        member(12427, "java.util.regex.Pattern#compile");
        member(12809, "com.ys.resemble.ui.MainViewModel#requestVipStatus");
        member(15119, "base.kit.app.util.floatwindow.FloatWindow$Animator#setWidth");
        member(16904, "java.lang.Throwable#printStackTrace");
        member(17083, "com.ys.resemble.entity.AdInfoDetailEntry#getNum");
        member(18325, "android.content.Context#getApplicationContext");
        member(18430, "com.ys.resemble.databinding.ActivityMainBinding#ivAnchor");
        member(18525, "java.io.PrintStream#println");
        member(18642, "com.ys.resemble.app.AppApplication#port");
        member(18732, "android.content.Context#bindService");
        member(18868, "base.kit.app.util.floatwindow.FloatWindow$Animator#setView");
        member(18937, "java.util.List#toArray");
        member(20507, "base.kit.app.util.floatwindow.FloatWindow$Animator#build");
        member(20545, "com.ys.resemble.ui.MainActivity#mTransportStateBroadcastReceiver");
        member(21096, "androidx.fragment.app.FragmentTransaction#show");
        member(21155, "java.lang.StringBuilder#toString");
        member(23178, "com.ys.resemble.ui.MainActivity#lookupStrings");
        member(25077, "me.goldze.mvvmhabit.bus.RxBus#toObservable");
        member(25253, "base.kit.app.util.floatwindow.FloatWindow$Animator#setMoveStyle");
        member(25771, "com.ys.resemble.ui.MainActivity#destroy");
        member(26392, "androidx.appcompat.app.AlertDialog$Builder#setTitle");
        member(28414, "com.pp.hls#start");
        member(28444, "java.lang.Float#valueOf");
        member(28619, "com.ys.resemble.ui.MainViewModel#finishEvent");
        member(28918, "android.text.TextUtils#isEmpty");
        member(29178, "app.common.core.cast.service.manager.ClingManager#getInstance");
        member(29694, "java.lang.StringBuilder#append");
        member(29909, "io.reactivex.Observable#subscribe");
        member(30735, "com.ys.resemble.ui.MainActivity#getPermissions");
        member(30996, "java.lang.StringBuilder#append");
        member(33292, "com.ys.resemble.ui.MainViewModel#recommendEvent");
        member(33631, "app.codec.xorpad.LoadingEvent#flag");
        member(33781, "base.kit.app.util.floatwindow.FloatWindow$Animator#setY");
        member(33892, "com.ys.resemble.entity.AdInfoDetailEntry#getAd_id");
        member(34860, "app.codec.xorpad.TaskEvent#type");
        member(35361, "androidx.fragment.app.FragmentManager#beginTransaction");
        member(35577, "com.ys.resemble.ui.MainViewModel#freeVideoEvent");
        member(36543, "androidx.fragment.app.FragmentManager#findFragmentByTag");
        member(37206, "androidx.appcompat.app.AlertDialog$Builder#setPositiveButton");
        member(37517, "app.text.crypto.BaseTabFragment#getFragment");
        member(38175, "androidx.fragment.app.FragmentTransaction#commitAllowingStateLoss");
        member(38726, "me.goldze.mvvmhabit.bus.RxBus#getDefault");
        member(40986, "java.lang.StringBuilder#append");
        member(41616, "app.video.core.util.AdReporter#report");
        member(42061, "base.kit.app.util.floatwindow.FloatWindow#destroy");
        member(42493, "base.kit.app.util.floatwindow.FloatWindow$Animator#setHeight");
        member(42561, "app.common.core.util.AppConfig#setDetailState");
        member(44174, "java.lang.Integer#parseInt");
        member(44960, "java.lang.Boolean#valueOf");
        member(46282, "java.lang.Throwable#printStackTrace");
        member(46374, "app.common.core.util.AppConfig#getPermissionStatus");
        member(47074, "com.ys.resemble.ui.MainActivity#rxTimer");
        member(48168, "java.util.regex.Matcher#find");
        member(48236, "androidx.databinding.ObservableField#set");
        member(48420, "com.ys.resemble.ui.MainActivity#showFloatView");
        member(48523, "app.video.core.util.AdPopupHelper#show");
        member(48993, "lib.mvvm.core.utils.StatusBarUtils#setTranslucent");
        member(49249, "androidx.core.content.ContextCompat#checkSelfPermission");
        member(49626, "com.ys.resemble.ui.MainActivity#shortTable");
        member(51346, "java.util.regex.Pattern#matcher");
        member(53093, "android.util.Log#i");
        member(53893, "com.ys.resemble.app.BaseActivity#addSubscribe");
        member(54731, "android.app.Activity#isFinishing");
        member(55032, "androidx.fragment.app.FragmentActivity#getSupportFragmentManager");
        member(55203, "com.ys.resemble.ui.MainActivity#mWorkHandler");
        member(57145, "com.ys.resemble.ui.MainActivity#netBroadcastReceiver");
        member(58019, "app.common.core.util.AppSettingsOpener#openAppSettings");
        member(58051, "core.kit.app.ui.popup.VideoListPopup#setPickListener");
        member(58467, "android.content.IntentFilter#addAction");
        member(58958, "java.util.regex.Matcher#group");
        member(59903, "base.kit.app.util.floatwindow.FloatWindow$Animator#setX");
        member(61354, "androidx.fragment.app.FragmentTransaction#add");
        member(61356, "androidx.appcompat.app.AlertDialog$Builder#create");
        member(61669, "java.util.List#isEmpty");
        member(61892, "java.lang.System#out");
        member(62362, "android.content.Context#getExternalFilesDir");
        member(62567, "com.ys.resemble.ui.MainActivity#initialTabApplied");
        member(64331, "com.ys.resemble.entity.VideoFreeEntry#is_show");
        member(64450, "app.common.core.util.AppConfig#setNoticeShowCount");
        member(65063, "java.io.PrintStream#println");
        member(65246, "app.common.core.util.AppConfig#setNoticeId");
        member(66949, "com.ys.resemble.ui.MainViewModel#continueVisible");
        member(69179, "android.content.Context#unregisterReceiver");
        member(69180, "android.content.Context#registerReceiver");
        member(69423, "com.ys.resemble.ui.MainActivity#loadP2pSdk");
        member(69566, "com.ys.resemble.entity.AdInfoEntry#getAd_position_7");
        member(70095, "com.ys.resemble.widgets.tab.TabLayout$TabItem#fragmentClass");
        member(70439, "java.lang.Boolean#booleanValue");
        member(71421, "androidx.fragment.app.FragmentTransaction#hide");
        member(73168, "androidx.appcompat.app.AlertDialog$Builder#setCancelable");
        member(73650, "java.util.List#size");
        member(73842, "app.kit.core.cling.device.RxUtils#destroy");
        member(74276, "me.goldze.mvvmhabit.bus.RxBus#toObservableSticky");
        member(74826, "java.io.PrintStream#println");
        member(75456, "base.kit.app.util.floatwindow.FloatWindow$Animator#setMoveType");
        member(76489, "java.lang.Long#parseLong");
        member(77540, "androidx.appcompat.app.AlertDialog$Builder#setMessage");
        member(78942, "com.ys.resemble.app.AppApplication#adInfoEntry");
        member(79082, "android.app.Activity#finish");
        member(79703, "app.common.core.util.AppConfig#getNoticeShowCount");
        member(79992, "java.lang.System#currentTimeMillis");
        member(81170, "java.lang.Integer#valueOf");
        member(82102, "com.ys.resemble.widgets.tab.TabLayout#setCurrentTab");
        member(82463, "app.ui.toast.ToastUtils#showShort");
        member(84454, "com.ys.resemble.app.BaseActivity#binding");
        member(84795, "java.lang.Long#valueOf");
        member(85424, "app.common.core.util.AppConfig#getNoticeId");
        member(86264, "java.util.List#get");
        member(86946, "java.lang.Double#parseDouble");
        member(87021, "com.ys.resemble.ui.MainActivity#appNotice");
        member(88552, "com.ys.resemble.ui.MainViewModel#loadFreeVideo");
        member(88956, "com.ys.resemble.ui.MainActivity#stringList");
        member(89570, "androidx.core.app.ActivityCompat#requestPermissions");
        member(89783, "com.tbruyelle.rxpermissions2.RxPermissions#request");
        member(89965, "app.kit.core.cling.device.RxUtils#getInstance");
        member(93676, "app.common.core.util.RxTimer#cancel");
        member(93937, "android.os.Environment#getExternalStorageDirectory");
        member(94068, "app.codec.hexxor.ApiClient#provideRepository");
        member(94105, "android.content.Context#unbindService");
        member(95009, "com.ys.resemble.entity.AdInfoEntry#getAd_position_9");
        member(95287, "java.io.PrintStream#println");
        member(95617, "me.goldze.mvvmhabit.base.BaseApplication#getInstance");
        member(96047, "java.lang.Integer#valueOf");
        member(97577, "app.common.core.util.AppConfig#getApiUrl");
        member(97683, "com.ys.resemble.app.BaseActivity#viewModel");
        member(98340, "app.common.core.dialog.PermissionDialogListener#setDialog");
        member(99513, "base.kit.app.util.floatwindow.Tracker#show");
        // the string pool, its short-table decoders and the junk string decoders: decode none
        value("", 1563, 2646, 4340, 4971, 5615, 7316, 11920, 12863, 15427, 15442, 17968, 19084, 19435, 20683,
                22617, 23503, 24971, 25610, 26838, 27524, 27566, 28531, 32525, 35752, 39648, 39777, 39830, 43593,
                45302, 45306, 46038, 50169, 50788, 50929, 51484, 51621, 54562, 56642, 59975, 60510, 61621, 62024,
                65330, 66412, 68371, 70231, 72939, 73284, 74963, 76566, 78696, 78779, 79050, 81146, 82765, 83917,
                84188, 85227, 85335, 85540, 87221, 88415, 89109, 91962, 92863, 93908, 97375, 97504, 98409, 99042);
        // opaque predicates: the sign that skips the junk they guard
        value(1, 13823, 20665, 31287, 43831, 54148, 57093, 65814, 66923, 82530, 88499, 90676, 94270);
        // These ids return -1 from every n overload, with no lookup, whatever receiver or
        // arguments are passed.
        value(-1, 20651, 21149, 32079, 51184, 79125, 86671);
        // members the code does not name: the empty value of the type the caller expects
        value("", 11268);
        value(Boolean.FALSE, 95073);
        // These ids are stored as null. Because n checks containsKey, they still return null
        // instead of reaching the member table, where they have no entry.
        value(null, 26573, 45359, 62219);
    }

    /**
     * A repeated id replaces the earlier entry, so the last registration in the static block wins.
     */
    private static void member(int id, String member) {
        MEMBERS.put(id, member);
    }

    /**
     * Registers one shared result for many ids; as with member, a later call for the same id
     * overwrites an earlier one.
     */
    private static void value(Object value, int... ids) {
        for (int id : ids) {
            VALUES.put(id, value);
        }
    }

    /**
     * Reads a static field, because a null receiver makes Field.get ignore the instance; e.g. the
     * SDK_INT entry yields the boxed Integer of the running API level.
     */
    public static Object n(int id) {
        return n(id, null);
    }

    public static Object n(int id, Object receiver) {
        // Fixed values come first, so an id registered in both maps never reaches reflection.
        if (VALUES.containsKey(id)) {
            return VALUES.get(id);
        }
        // An id in neither map makes MEMBERS.get return null, and split then throws
        // NullPointerException. An id that names a method searches fields here and ends in
        // NoSuchFieldError, unless some field shares the name.
        String[] member = MEMBERS.get(id).split("#");
        try {
            // Class.forName loads and initializes the class, running its static initializers on
            // first use. The walk goes from the named class up through its superclasses, so a
            // field declared in a parent is found through a subclass name; the first match by name
            // wins.
            for (Class<?> type = Class.forName(member[0]); type != null; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (field.getName().equals(member[1])) {
                        // Lifts the Java access check, so private and protected fields can be
                        // read.
                        field.setAccessible(true);
                        // Primitive fields come back boxed. An instance field read with a null
                        // receiver throws NullPointerException, which is not caught here.
                        return field.get(receiver);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            // Covers a class that is not found or access that is refused; the exception is wrapped
            // as unchecked and keeps the reflective cause.
            throw new IllegalStateException(e);
        }
        // Reached only when no class in the chain declares a field of that name.
        throw new NoSuchFieldError(MEMBERS.get(id));
    }

    /**
     * Invokes a method, as a static call when receiver is null. args must not be null, because
     * fits reads its length; a call with no arguments passes an empty array, which matches only
     * zero-parameter methods.
     */
    public static Object n(int id, Object receiver, Object[] args) {
        if (VALUES.containsKey(id)) {
            return VALUES.get(id);
        }
        String[] member = MEMBERS.get(id).split("#");
        try {
            Class<?> start = Class.forName(member[0]);
            // Holds the first candidate that fits only because a null argument meets an array
            // parameter; it is used only when no other candidate fits.
            Method loose = null;
            // First pass: the declared methods of every class in the superclass chain, private
            // ones included. Among several fitting overloads, the first one reflection lists wins,
            // and getDeclaredMethods gives no fixed order.
            for (Class<?> type = start; type != null; type = type.getSuperclass()) {
                for (Method method : type.getDeclaredMethods()) {
                    if (method.getName().equals(member[1]) && fits(method.getParameterTypes(), args)) {
                        method.setAccessible(true);
                        // Deferring such matches stops a null from choosing an array overload when
                        // another overload fits. For example, a null passed to PrintStream#println
                        // skips println(char[]) and reaches println(String) or println(Object),
                        // which prints the text null.
                        if (nullArray(method.getParameterTypes(), args)) {
                            loose = loose == null ? method : loose;
                            continue;
                        }
                        // A static method ignores receiver. An instance method called with a null
                        // receiver makes invoke throw NullPointerException, which is not caught.
                        return method.invoke(receiver, args);
                    }
                }
            }
            // Second pass: public methods, including those inherited from interfaces, which the
            // superclass walk never visits because an interface has no superclass.
            for (Method method : start.getMethods()) {
                if (method.getName().equals(member[1]) && fits(method.getParameterTypes(), args)) {
                    if (nullArray(method.getParameterTypes(), args)) {
                        loose = loose == null ? method : loose;
                        continue;
                    }
                    return method.invoke(receiver, args);
                }
            }
            // A deferred array match from either pass runs only when no candidate without a
            // null-to-array argument fitted.
            if (loose != null) {
                return loose.invoke(receiver, args);
            }
        } catch (InvocationTargetException e) {
            // Unwraps the target's exception and throws it as it is, checked or not, so the caller
            // sees the same exception a direct call would throw.
            throw ReflectDispatcher.<RuntimeException>rethrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            // Lookup failures, such as a missing class or refused access, become
            // IllegalStateException with the cause attached.
            throw new IllegalStateException(e);
        }
        // Also reached when the name exists but no overload fits the argument count and types.
        throw new NoSuchMethodError(MEMBERS.get(id));
    }

    /**
     * Requires the exact number of arguments and tests each one against its parameter type with an
     * instance check, applying no widening between number types.
     */
    private static boolean fits(Class<?>[] parameters, Object[] args) {
        if (parameters.length != args.length) {
            return false;
        }
        for (int i = 0; i < args.length; i++) {
            // wrap turns a primitive parameter into its box, e.g. int into Integer, so an Integer
            // argument fits an int parameter; reference types stay as they are.
            Class<?> type = MethodType.methodType(parameters[i]).wrap().returnType();
            // A null argument fits any reference parameter but no primitive one. A boxed value
            // fits only its own primitive: an Integer does not fit long, so Long#valueOf with an
            // Integer argument finds no overload and ends in NoSuchMethodError.
            if (args[i] == null ? parameters[i].isPrimitive() : !type.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true when any null argument sits on an array parameter. It is only called on methods
     * that fits has already accepted, so the lengths agree.
     */
    private static boolean nullArray(Class<?>[] parameters, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null && parameters[i].isArray()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The unchecked cast to a type variable is erased, so the compiler accepts throwing any
     * Throwable without declaring it. The T return type lets callers write throw before the call,
     * though the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
