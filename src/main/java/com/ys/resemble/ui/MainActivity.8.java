package com.ys.resemble.ui;

import android.app.Application;
import android.graphics.Color;
import android.os.Handler;
import base.kit.app.kit.view.CryptoInitializer;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.BaseActivity;
import com.ys.resemble.data.AppRepository;
import com.ys.resemble.databinding.ActivityMainBinding;
import com.ys.resemble.ui.channelcontent.CategoryFragment;
import com.ys.resemble.ui.homecontent.HomePageFragment;
import com.ys.resemble.ui.mine.MineFragment;
import com.ys.resemble.ui.ranklist.RankNumberNewFragment;
import com.ys.resemble.ui.sharecontent.ExtensionShareFragment;
import com.ys.resemble.widgets.tab.TabLayout;
import java.util.ArrayList;
import protect.reflect.ReflectCallerB;
import protect.reflect.ReflectCallerC;
import protect.reflect.ReflectCallerE;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> implements TabLayout.OnTabClickListener {
    public static final String[] STRING_TABLE;
    public boolean initialTabApplied;

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public void initData() {
        try {
            super.initData();
            // The order of the add calls sets the order of the tabs on the bar.
            ArrayList<TabLayout.TabItem> tabItemArrayList = new ArrayList<>();
            tabItemArrayList.add(new TabLayout.TabItem(R.drawable.selector_tab_home, R.string.main_tab_home, R.drawable.selector_tab_home_color, Color.WHITE, HomePageFragment.class, 0));
            tabItemArrayList.add(new TabLayout.TabItem(R.drawable.selector_tab_rank, R.string.main_tab_rank, R.drawable.selector_tab_home_color, Color.WHITE, RankNumberNewFragment.class, 2));
            tabItemArrayList.add(new TabLayout.TabItem(R.drawable.selector_tab_channel, R.string.main_tab_channel, R.drawable.selector_tab_home_color, Color.WHITE, CategoryFragment.class, 3));
            // The share tab is built but not added to the bar
            new TabLayout.TabItem(R.drawable.selector_tab_share, R.string.main_tab_share, R.drawable.selector_tab_home_color, Color.WHITE, ExtensionShareFragment.class, 4);
            tabItemArrayList.add(new TabLayout.TabItem(R.drawable.selector_tab_mine, R.string.main_tab_mine, R.drawable.selector_tab_home_color, Color.WHITE, MineFragment.class, 5));
            // The tabs must be added to the bar before setCurrentItem below, which selects one of
            // them.
            binding.tabLayout.init(tabItemArrayList, this);
            // The tab index is read from the intent only when this check is false; a missing extra
            // falls back to 0, the home tab.
            if (!(Boolean) ReflectCallerB.n(62567, this)) {
                // The extra's key is decoded at runtime
                int index = getIntent().getIntExtra((String) ReflectCallerB.n(45302, null,
                        new Object[]{(short[]) ReflectCallerE.n(49626), 481, 2, 648}), 0);
                binding.tabLayout.setCurrentItem(index);
                // Records that the intent's tab has been applied.
                initialTabApplied = true;
            }
            new CryptoInitializer().initialize(this, this, false);
            ((Handler) ReflectCallerB.n(55203, this)).postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((MainViewModel) viewModelOf(MainActivity.this)).historyAvailable.set(Boolean.FALSE);
                }
            }, 5000L);
            // The value is read and printed only when this result is zero or more.
            if ((Integer) ReflectCallerB.n(51184, null, new Object[0]) >= 0) {
                int value = (Integer) ReflectCallerC.n(44174, null,
                        new Object[]{(String) ReflectCallerB.n(50169, null, new Object[]{(String) ReflectCallerB.n(85540)})});
                System.out.println(value);
            }
        } catch (Throwable thrown) {
            // Every failure, checked or not, is handed to rethrow$, and whatever it returns is
            // thrown.
            throw rethrow$(thrown);
        }
    }

    @Override
    public MainViewModel initViewModel() {
        try {
            // The view model is built from the application and repository returned by these static
            // calls.
            MainViewModel mainViewModel = new MainViewModel((Application) ReflectCallerB.n(95617, null, new Object[0]),
                    (AppRepository) ReflectCallerB.n(94068, null, new Object[0]));
            return mainViewModel;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

}
