/*
 * Binds the personal page. A single logged-in flag chooses between the user info block with its
 * edit button and the login button. The name, ID, VIP and invite count texts come from the view
 * model, and each menu entry runs its own command. The avatar is looked up but not bound here.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.mine.MineViewModel;

public class FragmentMineBinding extends BaseBinding<MineViewModel> {
    public final ImageView avatar;
    public final View userInfo;
    public final TextView userName;
    public final TextView userId;
    public final View vip;
    public final TextView vipValidity;
    public final View edit;
    public final View login;
    public final TextView invitedCount;
    public final View download;
    public final View upload;
    public final View extensionShare;
    public final View feedback;
    public final View history;
    public final View collection;
    public final View share;
    public final View setting;

    public FragmentMineBinding(DataBindingComponent component, View root) {
        super(component, root);
        avatar = root.findViewById(R.id.avatar);
        userInfo = root.findViewById(R.id.user_info);
        userName = root.findViewById(R.id.user_name);
        userId = root.findViewById(R.id.user_id);
        vip = root.findViewById(R.id.vip);
        vipValidity = root.findViewById(R.id.vip_validity);
        edit = root.findViewById(R.id.edit);
        login = root.findViewById(R.id.login);
        invitedCount = root.findViewById(R.id.invited_count);
        download = root.findViewById(R.id.download);
        upload = root.findViewById(R.id.upload);
        extensionShare = root.findViewById(R.id.extension_share);
        feedback = root.findViewById(R.id.feedback);
        history = root.findViewById(R.id.history);
        collection = root.findViewById(R.id.collection);
        share = root.findViewById(R.id.share);
        setting = root.findViewById(R.id.setting);
    }

    @Override
    protected void bind(MineViewModel viewModel) {
        // Read once and reused for three views, so userInfo and edit always show together and
        // never at the same time as login.
        boolean loggedIn = get(viewModel.loggedIn);
        visible(userInfo, loggedIn);
        visible(edit, loggedIn);
        visible(login, !loggedIn);
        userName.setText(get(viewModel.userName));
        userId.setText(get(viewModel.userIdText));
        // The ID text also acts as a button that runs copyIdCommand.
        onClick(userId, viewModel.copyIdCommand);
        // The VIP badge shows only when vipFlag is set; the validity text is set either way.
        visible(vip, get(viewModel.vipFlag));
        vipValidity.setText(get(viewModel.vipValidityText));
        onClick(edit, viewModel.editCommand);
        onClick(login, viewModel.loginCommand);
        invitedCount.setText(get(viewModel.invitedCountText));
        // Menu entries read no observables, so they are rewired on every pass but never trigger
        // one.
        onClick(download, viewModel.downloadCommand);
        onClick(upload, viewModel.uploadCommand);
        onClick(extensionShare, viewModel.extensionShareCommand);
        onClick(feedback, viewModel.feedbackCommand);
        onClick(history, viewModel.historyCommand);
        onClick(collection, viewModel.collectionCommand);
        onClick(share, viewModel.shareCommand);
        onClick(setting, viewModel.settingCommand);
    }
}
