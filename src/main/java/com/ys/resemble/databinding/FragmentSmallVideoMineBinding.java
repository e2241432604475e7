/*
 * Binds the small-video "mine" page to MineSmallVideoViewModel. The constructor looks up the
 * avatar, the account and id texts, the login and VIP labels, two value texts and a row of menu
 * entries by id once. bind copies the model's text values into the account, id, invite-count and
 * VIP-validity views. It shows the login entry only when the user is logged out and the VIP label
 * only when the model marks the user as VIP. Each menu entry gets its own command.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.smallvideo.MineSmallVideoViewModel;

public class FragmentSmallVideoMineBinding extends BaseBinding<MineSmallVideoViewModel> {
    public final ImageView ivUserIcon;
    public final TextView tvAccount;
    public final TextView tvUserId;
    public final TextView tvLogin;
    public final TextView tvVip;
    public final TextView tvInvitedCount;
    public final TextView tvVipValidity;
    public final TextView tvDownload;
    public final TextView tvUpload;
    public final TextView tvExtensionShare;
    public final TextView tvFeedback;
    public final TextView tvHistory;
    public final TextView tvCollection;
    public final TextView tvShare;
    public final TextView tvSetting;

    public FragmentSmallVideoMineBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivUserIcon = root.findViewById(R.id.iv_user_icon);
        tvAccount = root.findViewById(R.id.tv_account);
        tvUserId = root.findViewById(R.id.tv_user_id);
        tvLogin = root.findViewById(R.id.tv_login);
        tvVip = root.findViewById(R.id.tv_vip);
        tvInvitedCount = root.findViewById(R.id.tv_invited_count);
        tvVipValidity = root.findViewById(R.id.tv_vip_validity);
        tvDownload = root.findViewById(R.id.tv_download);
        tvUpload = root.findViewById(R.id.tv_upload);
        tvExtensionShare = root.findViewById(R.id.tv_extension_share);
        tvFeedback = root.findViewById(R.id.tv_feedback);
        tvHistory = root.findViewById(R.id.tv_history);
        tvCollection = root.findViewById(R.id.tv_collection);
        tvShare = root.findViewById(R.id.tv_share);
        tvSetting = root.findViewById(R.id.tv_setting);
    }

    @Override
    protected void bind(MineSmallVideoViewModel viewModel) {
        // The account and id texts are also buttons: a tap on the account runs editProfileCommand,
        // and a tap on the id runs copyIdCommand.
        tvAccount.setText(get(viewModel.userAccount));
        onClick(tvAccount, viewModel.editProfileCommand);
        tvUserId.setText(get(viewModel.userIdText));
        onClick(tvUserId, viewModel.copyIdCommand);
        // The login entry takes the inverse of isLoggedIn. It is visible while the flag reads
        // false and hidden once the user is signed in.
        visible(tvLogin, !get(viewModel.isLoggedIn));
        onClick(tvLogin, viewModel.loginCommand);
        visible(tvVip, get(viewModel.isVip));
        tvInvitedCount.setText(get(viewModel.invitedCountText));
        tvVipValidity.setText(get(viewModel.vipValidityText));
        // bind gives each menu entry only a click command and sets no text on it, so its label is
        // whatever the layout provides.
        onClick(tvDownload, viewModel.downloadCommand);
        onClick(tvUpload, viewModel.uploadCommand);
        onClick(tvExtensionShare, viewModel.extensionShareCommand);
        onClick(tvFeedback, viewModel.feedbackCommand);
        onClick(tvHistory, viewModel.historyCommand);
        onClick(tvCollection, viewModel.collectionCommand);
        onClick(tvShare, viewModel.shareCommand);
        onClick(tvSetting, viewModel.settingCommand);
    }
}
