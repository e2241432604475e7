/*
 * Hosts three tabs, each tied to a fragment class, and swaps their fragments in one container as
 * tabs are clicked. initData builds the tab list with this activity as click listener and picks
 * the starting tab from an intent extra. onTabClick finds or creates the tab's fragment by its
 * class's simple name, hides the one held in currentFragment, shows or adds the new one and
 * recolours the tab bar. Each onStart requests two runtime permissions through RxPermissions.
 * onPermissionResult then either shows a dialog leading to app settings or, once per stored
 * permission status, requests any required permissions that are still denied.
 */
package com.ys.resemble.ui.smallvideo;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import app.codec.hexxor.ApiClient;
import app.common.core.dialog.PermissionDialogListener;
import app.text.crypto.BaseTabFragment;
import app.common.core.util.AppConfig;
import app.common.core.util.AppSettingsOpener;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.BaseActivity;
import com.ys.resemble.databinding.ActivityMainSmallVideoBinding;
import com.ys.resemble.ui.sharecontent.ExtensionShareFragment;
import com.ys.resemble.widgets.tab.TabLayout;

import lib.mvvm.core.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * Implements TabLayout.OnTabClickListener so the tab bar built in initData reports clicks straight
 * to onTabClick.
 */
public class MainSmallVideoActivity extends BaseActivity<ActivityMainSmallVideoBinding, MainSmallVideoViewModel> implements TabLayout.OnTabClickListener {
    // 字符串解码
    private static String xorDecodeMainActivity(String in) { StringBuilder sb = new StringBuilder(); char[] chars = in.toCharArray(); for (int i = 0; i < chars.length; i++) { switch (i % 4) { case 0: sb.append((char) (chars[i] ^ 0x4bf95)); break; case 1: sb.append((char) (chars[i] ^ 0x59d0ac7f)); break; case 2: sb.append((char) (chars[i] ^ 0x79888e21)); break; default: sb.append((char) ~chars[i]); break; } } return sb.toString(); }

    /**
     * Permissions checked one by one in onPermissionResult after the RxPermissions request reports
     * success; assigned in the static block below.
     */
    public static final String[] requiredPermissions;
    /**
     * Fragment currently shown in the container; onTabClick hides it before showing the next one
     * and then replaces it. It is null until the first tab click succeeds, and while it is null
     * nothing is hidden.
     */
    public BaseTabFragment currentFragment;
    /**
     * Collects each required permission found not granted; handed as an array to
     * ActivityCompat.requestPermissions with request code 1.
     */
    public List<String> deniedPermissions = new ArrayList<>();

    static {
        xorDecodeMainActivity("").intern();
        xorDecodeMainActivity("").intern();
        xorDecodeMainActivity("").intern();
        requiredPermissions = new String[0];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar translucent right after the base setup, so content can draw beneath
        // it.
        StatusBarUtils.setTranslucent(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Each TabItem takes an icon selector, a title, a colour selector, -1, the fragment class
        // that onTabClick looks up or instantiates by its simple name, and the position 0 to 2.
        ArrayList<TabLayout.TabItem> tabItems = new ArrayList<>();

        tabItems.add(new TabLayout.TabItem(
                R.drawable.selector_tab_home,
                R.string.main_tab_small_video,
                R.drawable.selector_tab_home_color,
                -1,
                SmallVideoFragment.class,
                0));

        tabItems.add(new TabLayout.TabItem(R.drawable.selector_tab_share,
                R.string.main_tab_share,
                R.drawable.selector_tab_home_color,
                -1,
                ExtensionShareFragment.class,
                1));

        tabItems.add(new TabLayout.TabItem(R.drawable.selector_tab_mine,
                R.string.main_tab_mine,
                R.drawable.selector_tab_home_color,
                -1,
                MineSmallVideoFragment.class,
                2));

        // Registers this activity as the click listener, then gives the bar the same dark colour
        // that onTabClick uses for the small video fragment.
        binding.mTabLayout.setTabs(tabItems, this);
        binding.mTabLayout.setBackgroundColor(getResources().getColor(R.color.color_1C1C1C));
        //指定默认的selectIndex
        int selectIndex = getIntent().getIntExtra(xorDecodeMainActivity("").intern(), 0);
        // The starting tab comes from an intent extra and is 0 when the extra is absent, so
        // callers can open the screen on another tab by passing its index.
        binding.mTabLayout.setCurrentTab(selectIndex);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only on creation, so returning from the settings screen asks
        // again.
        getPermissions();
    }

    public void getPermissions() {
        // Runtime permissions exist only from API 23 (M); older devices grant them at install, so
        // nothing is requested there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(this);
            // RxPermissions emits one Boolean that is true only if both permissions are granted;
            // the subscription is registered through addSubscribe.
            addSubscribe(rxPermissions.request(xorDecodeMainActivity("").intern(), xorDecodeMainActivity("").intern()).subscribe(aBoolean -> onPermissionResult(aBoolean)));
        }
    }




    /*处理点击事件*/
    @Override
    public void onTabClick(TabLayout.TabItem tabItem) {
        try {
            //获取对应的 Fragment
            BaseTabFragment fragment = (BaseTabFragment) getSupportFragmentManager().findFragmentByTag(tabItem.fragmentClass.getSimpleName());


            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // First visit to this tab: instantiate through the no-arg constructor, add the
            // fragment under its tag, and hide the previous one, all in one transaction.
            if (fragment == null) {
                //创建对应的 Fragment
                fragment = tabItem.fragmentClass.newInstance();
                //向 Activity 添加一个 Fragment
                transaction.add(R.id.mFragmentContainerLayout, fragment.getFragment(), tabItem.fragmentClass.getSimpleName());
                //隐藏上一个 Fragment
                if (currentFragment != null) {
                    transaction.hide(currentFragment.getFragment());

                }
                // commitAllowingStateLoss lets the switch go through even after the activity has
                // saved its state; the change is then lost if that state is restored.
                transaction.commitAllowingStateLoss();
            } else {
                //显示对应的 Fragment
                transaction.show(fragment.getFragment());
                //隐藏上一个 Fragment
                if (currentFragment != null) {
                    transaction.hide(currentFragment.getFragment());
                }
                transaction.commitAllowingStateLoss();
            }
            // Assigned only after the transaction is committed; if newInstance threw, control
            // jumps to the catch blocks and the old fragment stays current.
            currentFragment = fragment;

            // Tab bar colour follows the class of the shown fragment: dark for the small video
            // fragment, white for the share and mine fragments.
            if (currentFragment.getFragment().getClass().equals(SmallVideoFragment.class)) {
                binding.mTabLayout.setBackgroundColor(getResources().getColor(R.color.color_1C1C1C));
            } else if (currentFragment.getFragment().getClass().equals(ExtensionShareFragment.class)) {
                binding.mTabLayout.setBackgroundColor(getResources().getColor(com.kc.openset.R.color.white));
            } else if (currentFragment.getFragment().getClass().equals(MineSmallVideoFragment.class)) {
                binding.mTabLayout.setBackgroundColor(getResources().getColor(com.kc.openset.R.color.white));
            }

        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main_small_video;
    }

    @Override
    public int initVariableId() {
        // 数据绑定的变量 id
        return 12;
    }

    /**
     * Positive-button handler of the permission dialog: it closes the dialog and opens this app's
     * system settings page, where permissions can be granted by hand.
     */
    private void onPermissionDialogConfirm(DialogInterface permissionDialog, int whichButton) {
        permissionDialog.dismiss();
        AppSettingsOpener.openAppSettings(this);
    }

    private void onPermissionResult(Boolean result) throws Exception {
        if (!result) {
            // The listener is created before the dialog exists, so setDialog below hands it the
            // dialog afterwards.
            PermissionDialogListener lst = PermissionDialogListener.create((d, w) -> onPermissionDialogConfirm(d, w));
            // Not cancelable, so the only way to leave the dialog is the positive button that
            // leads to settings.
            Dialog permissionDialog = new AlertDialog.Builder(this, R.style.BDAlertDialog)
                    .setTitle(xorDecodeMainActivity("").intern())
                    .setMessage(xorDecodeMainActivity("").intern())
                    .setPositiveButton(xorDecodeMainActivity("").intern(), lst).setCancelable(false).create();
            lst.setDialog(permissionDialog);
            permissionDialog.show();
        } else {
            // A stored status of 0 means this follow-up check has not run yet; setting it to 1
            // first makes it run once instead of on every start.
            if (AppConfig.getPermissionStatus() == 0) {
                AppConfig.setPermissionStatus(1);
                for (String permission : requiredPermissions) {
                    int ret = ContextCompat.checkSelfPermission(this, permission);
                    if (ret != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permission);
                        if (!deniedPermissions.isEmpty()) {
                            ActivityCompat.requestPermissions(
                                    this,
                                    deniedPermissions.toArray(new String[deniedPermissions.size()]), 1);
                        }
                    }
                }
            }
        }
    }

    @Override
    public MainSmallVideoViewModel initViewModel() {
        // Built with the application instance and the repository from ApiClient, matching the
        // MainSmallVideoViewModel constructor.
        return new MainSmallVideoViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }
}
