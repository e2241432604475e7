/*
 * Binds the invitation sharing page: a loading image, a retry text when there is nothing to show,
 * and the content block. The content block holds the inviter, invite count and reward texts plus
 * the invite and record buttons. The QR image and rewards layout are looked up but not bound here.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.sharecontent.ExtensionShareFragmentViewModel;

public class FragmentExtensionShareBinding extends BaseBinding<ExtensionShareFragmentViewModel> {
    public final ImageView imgLoading;
    public final TextView tvRetry;
    public final View layoutContent;
    public final TextView tvInvitedBy;
    public final TextView tvInvitedCount;
    public final TextView tvReward;
    public final ImageView imgQrCode;
    public final LinearLayout layoutRewards;
    public final TextView tvInvite;
    public final TextView tvRecord;

    public FragmentExtensionShareBinding(DataBindingComponent component, View root) {
        super(component, root);
        imgLoading = root.findViewById(R.id.img_loading);
        tvRetry = root.findViewById(R.id.tv_retry);
        layoutContent = root.findViewById(R.id.layout_content);
        tvInvitedBy = root.findViewById(R.id.tv_invited_by);
        tvInvitedCount = root.findViewById(R.id.tv_invited_count);
        tvReward = root.findViewById(R.id.tv_reward);
        imgQrCode = root.findViewById(R.id.img_qr_code);
        layoutRewards = root.findViewById(R.id.layout_rewards);
        tvInvite = root.findViewById(R.id.tv_invite);
        tvRecord = root.findViewById(R.id.tv_record);
    }

    @Override
    protected void bind(ExtensionShareFragmentViewModel viewModel) {
        // Both flags are read on every pass, so a change to either rebinds. The content block
        // shows only when neither flag is set. The loading image and retry text each follow their
        // own flag, so both can show at once.
        boolean loading = get(viewModel.loading);
        boolean empty = get(viewModel.empty);
        visible(imgLoading, loading);
        visible(tvRetry, empty);
        visible(layoutContent, !loading && !empty);
        onClick(tvRetry, viewModel.retryCommand);
        tvInvitedBy.setText(get(viewModel.invitedByText));
        tvInvitedCount.setText(get(viewModel.invitedCountText));
        tvReward.setText(get(viewModel.rewardText));
        onClick(tvInvite, viewModel.dialogCommand);
        onClick(tvRecord, viewModel.recordCommand);
    }
}
