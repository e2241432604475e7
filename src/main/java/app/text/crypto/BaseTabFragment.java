/*
 * Implementers hand the tab bar the one BaseFragment that backs their tab.
 */
package app.text.crypto;

import me.goldze.mvvmhabit.base.BaseFragment;

// A main tab's page: the tab bar adds, shows and hides getFragment().
public interface BaseTabFragment {
    BaseFragment getFragment();
}
