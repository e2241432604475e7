/*
 * Binds the settings screen: a nested toolbar, rows for cache, about, feedback, agreements and
 * logout each wired to a command, text for cache size and version, and two switches. Switches
 * report changes through separate on and off commands rather than a value. The command is picked
 * from the switch's state after the click.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.mine.SettingViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ActivitySettingBinding extends BaseBinding<SettingViewModel> {
    public final LayoutToolbarBinding toolbar;
    public final View clearCache;
    public final TextView cacheSize;
    public final Switch wifiOnly;
    public final Switch autoUpdate;
    public final View about;
    public final TextView version;
    public final View feedback;
    public final View userAgreement;
    public final View privacyPolicy;
    public final View logout;

    public ActivitySettingBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = new LayoutToolbarBinding(component, root.findViewById(R.id.toolbar));
        clearCache = root.findViewById(R.id.clear_cache);
        cacheSize = root.findViewById(R.id.cache_size);
        wifiOnly = root.findViewById(R.id.wifi_only);
        autoUpdate = root.findViewById(R.id.auto_update);
        about = root.findViewById(R.id.about);
        version = root.findViewById(R.id.version);
        feedback = root.findViewById(R.id.feedback);
        userAgreement = root.findViewById(R.id.user_agreement);
        privacyPolicy = root.findViewById(R.id.privacy_policy);
        logout = root.findViewById(R.id.logout);
    }

    @Override
    protected void bind(SettingViewModel viewModel) {
        toolbar.setViewModel(viewModel);
        toolbar.executePendingBindings();
        onClick(clearCache, viewModel.clearCacheCommand);
        cacheSize.setText(get(viewModel.cacheSizeText));
        // wifiOnly is set from wifiOnlyEnabled on every bind; autoUpdate's checked state is not
        // set by this binding.
        wifiOnly.setChecked(get(viewModel.wifiOnlyEnabled));
        onSwitch(wifiOnly, viewModel.wifiOnCommand, viewModel.wifiOffCommand);
        onSwitch(autoUpdate, viewModel.autoUpdateOnCommand, viewModel.autoUpdateOffCommand);
        onClick(about, viewModel.aboutCommand);
        version.setText(get(viewModel.versionText));
        onClick(feedback, viewModel.feedbackCommand);
        onClick(userAgreement, viewModel.userAgreementCommand);
        onClick(privacyPolicy, viewModel.privacyPolicyCommand);
        onClick(logout, viewModel.logoutCommand);
    }

    /**
     * A CompoundButton toggles before its click listener runs, so isChecked already holds the new
     * state. Tapping an off switch turns it on and runs on; tapping again runs off. setChecked
     * does not run click listeners, so binding itself never fires a command.
     */
    private static void onSwitch(Switch view, BindingCommand on, BindingCommand off) {
        // setOnClickListener replaces any earlier listener, so repeated binds do not stack
        // handlers.
        view.setOnClickListener(v -> (view.isChecked() ? on : off).execute());
    }
}
