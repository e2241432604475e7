/*
 * Binds the invite screen: the inviter, invite count and reward texts come from
 * ExtensionShareViewModel, and the invite label runs dialogCommand. qrCodeImage and
 * rewardContainer are looked up but not bound here, so any code that fills them uses the public
 * fields directly.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.mine.share.ExtensionShareViewModel;

public class ActivityExtensionShareBinding extends BaseBinding<ExtensionShareViewModel> {
    public final LayoutToolbarBinding toolbar;
    public final TextView tvInvitedBy;
    public final TextView tvInvitedCount;
    public final TextView tvReward;
    public final ImageView qrCodeImage;
    public final LinearLayout rewardContainer;
    public final TextView tvInvite;

    public ActivityExtensionShareBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = new LayoutToolbarBinding(component, root.findViewById(R.id.toolbar));
        tvInvitedBy = root.findViewById(R.id.tv_invited_by);
        tvInvitedCount = root.findViewById(R.id.tv_invited_count);
        tvReward = root.findViewById(R.id.tv_reward);
        qrCodeImage = root.findViewById(R.id.qr_code_image);
        rewardContainer = root.findViewById(R.id.reward_container);
        tvInvite = root.findViewById(R.id.tv_invite);
    }

    @Override
    protected void bind(ExtensionShareViewModel viewModel) {
        toolbar.setViewModel(viewModel);
        toolbar.executePendingBindings();
        // The three texts are shown exactly as the view model supplies them; any formatting of
        // counts or rewards has to happen there.
        tvInvitedBy.setText(get(viewModel.invitedByText));
        tvInvitedCount.setText(get(viewModel.invitedCountText));
        tvReward.setText(get(viewModel.invitedRewardText));
        // Only the invite label gets a command; the other views on this screen have no click
        // handling from this binding.
        onClick(tvInvite, viewModel.dialogCommand);
    }
}
