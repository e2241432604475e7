package com.ys.resemble.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.text.crypto.BaseTabFragment;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.BaseActivity;
import com.ys.resemble.widgets.tab.TabLayout;
import java.io.PrintStream;

import me.goldze.mvvmhabit.base.BaseFragment;
import protect.reflect.ReflectCache;
import protect.reflect.ReflectSystem;
import protect.reflect.ReflectLogger;
import protect.reflect.ReflectInvoker;

public class MainActivity extends BaseActivity implements TabLayout.OnTabClickListener {

    /**
     * In this class it is set only by onTabClick, never cleared.
     */
    public BaseTabFragment currentFragment;

    @Override
    public void onStart() {
        try {
            super.onStart();
            ReflectCache.n(30735, this, new Object[0]);
            if (((Integer) ReflectCache.n(86671, null, new Object[0])).intValue() >= 0) {
                long value = (Long) ReflectInvoker.n(76489, null,
                        new Object[]{(String) ReflectCache.n(39830, null,
                        new Object[]{(String) ReflectCache.n(59975)})});
                ReflectInvoker.n(18525, (PrintStream) ReflectSystem.n(61892),
                        new Object[]{Long.valueOf(value)});
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onTabClick(TabLayout.TabItem tabItem) {
        try {
            try {
                // The tab's fragment is looked up by its class name and created when it is missing
                BaseTabFragment existing = (BaseTabFragment) (Fragment) ReflectCache.n(36543,
                        (FragmentManager) ReflectCache.n(55032, this, new Object[0]),
                        new Object[]{((Class) ReflectCache.n(70095, tabItem)).getSimpleName()});
                FragmentTransaction transaction = (FragmentTransaction) ReflectCache.n(35361,
                        (FragmentManager) ReflectCache.n(55032, this, new Object[0]),
                        new Object[0]);
                BaseTabFragment selected;
                if (existing == null) {
                    // Creating the fragment this way needs a public no-argument constructor;
                    // failures land in the two catch blocks below and leave currentFragment
                    // unchanged.
                    selected = (BaseTabFragment) ((Class) ReflectCache.n(70095, tabItem)).newInstance();
                    // The class's simple name is passed here and is also the lookup key above, so
                    // both must stay identical or every click creates another fragment.
                    ReflectCache.n(61354, transaction,
                            new Object[]{Integer.valueOf(R.id.mFragmentContainerLayout),
                            (BaseFragment) ReflectCache.n(37517, selected, new Object[0]),
                            ((Class) ReflectCache.n(70095, tabItem)).getSimpleName()});
                } else {
                    ReflectCache.n(21096, transaction,
                            new Object[]{(BaseFragment) ReflectCache.n(37517, existing, new Object[0])});
                    selected = existing;
                }
                BaseTabFragment current = (BaseTabFragment) ReflectCache.n(4626, this);
                // With no current fragment, the transaction acts only on the selected one.
                if (current != null) {
                    ReflectCache.n(71421, transaction,
                            new Object[]{(BaseFragment) ReflectCache.n(37517, current, new Object[0])});
                }
                ((Integer) ReflectCache.n(38175, transaction, new Object[0])).intValue();
                // This is assigned only after the transaction call returns, so a failed selection
                // keeps the previous fragment as current.
                currentFragment = selected;
            } catch (InstantiationException e) {
                ReflectLogger.n(46282, e, new Object[0]);
            } catch (IllegalAccessException e) {
                ReflectLogger.n(16904, e, new Object[0]);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
}
