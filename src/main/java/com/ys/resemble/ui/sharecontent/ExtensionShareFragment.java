/*
 * Shows the invite and share page: a loading image, a QR code built from the share URL, reward
 * text rows and a share dialog. initData starts a full load (action 0) through the view model. The
 * view model's shareEntryEvent feeds bindShareEntry, and its showDialogEvent feeds
 * showShareDialog. bindShareEntry stores the latest entry, which the dialog needs later, and
 * redraws the QR image and reward rows. Whenever the fragment is shown again after being hidden,
 * it reapplies the status bar and starts a silent reload (action 1).
 */
package com.ys.resemble.ui.sharecontent;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.codec.hexxor.ApiClient;
import app.text.crypto.BaseTabFragment;
import app.main.core.util.display.DensityUtils;
import com.yzq.zxinglibrary.encode.CodeCreator;

import com.bumptech.glide.Glide;
import com.wholepoint.wpfilms.R;
import com.ys.resemble.databinding.FragmentExtensionShareBinding;
import com.ys.resemble.entity.ExtensionShareEntry;
import com.ys.resemble.widgets.dialog.ExtensionShareDialog;

import lib.mvvm.core.utils.StatusBarUtils;
import app.ui.toast.StringUtils;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;

public class ExtensionShareFragment
        extends BaseFragment<FragmentExtensionShareBinding, ExtensionShareFragmentViewModel>
        implements BaseTabFragment {

    /**
     * Created on the first dialog request and reused afterwards, so it keeps the entry it was
     * built with.
     */
    private ExtensionShareDialog dialog;

    //分享信息数据
    private ExtensionShareEntry shareEntry;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_extension_share;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public void initData() {
        super.initData();
        Glide.with(this).load(Integer.valueOf(R.drawable.ic_is_loading))
                .into(binding.imgLoading);
        // Action 0 is the full load, the one that drives the view model's loading and empty flags.
        viewModel.loadShareInfo(0);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //弹窗事件
        viewModel.showDialogEvent.observe(this, aVoid -> showShareDialog(aVoid));
        //绑定数据
        viewModel.shareEntryEvent.observe(this, shareEntry -> bindShareEntry(shareEntry));
    }


    /**
     * The dialog needs share data, so taps before the first bindShareEntry are ignored.
     */
    private void showShareDialog(Void data) {
        if (null == shareEntry)
            return;
        if (null == dialog)
            dialog = new ExtensionShareDialog(getActivity(), getActivity(), shareEntry);

        dialog.show();
    }

    private void bindShareEntry(ExtensionShareEntry shareEntry) {
        // Kept so that showShareDialog can build the dialog later.
        this.shareEntry = shareEntry;

        // The QR code is drawn only when the URL is non-empty; otherwise the image view keeps
        // whatever it showed before.
        if (!StringUtils.isEmpty(shareEntry.getWx_app_url())) {
            Bitmap bitmapLogo = BitmapFactory
                    .decodeResource(getResources(), R.mipmap.ic_launcher);
            // Encodes the URL as a square QR code 180dp on each side, converted to pixels for the
            // current screen, and passes the launcher icon bitmap as the logo.
            Bitmap bitmap = CodeCreator
                    .createQRCode(shareEntry.getWx_app_url()
                            , DensityUtils.dpToPx(getActivity(), 180f)
                            , DensityUtils.dpToPx(getActivity(), 180f)
                            , bitmapLogo);
            binding.imgQrCode
                    .setImageBitmap(bitmap);
        }
        // Rows are cleared and rebuilt only when the config list is non-empty, and removeAllViews
        // keeps a second bind after a reload from duplicating them; a null or empty list leaves
        // the rows from an earlier bind in place.
        if (shareEntry.getInvited_conf() != null && shareEntry.getInvited_conf().size() > 0) {
            binding.layoutRewards.removeAllViews();

            View vi = LayoutInflater.from(getActivity()).inflate(R.layout.extension_share_tv, null);
            ((TextView) vi.findViewById(R.id.tv_name)).setText(decode("").intern() + (int) shareEntry.getInvited_reward() / 86400 + decode("").intern());
            binding.layoutRewards.addView(vi);

            // Adds one row per config entry, after the overall reward row.
            for (int i = 0; i < shareEntry.getInvited_conf().size(); i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.extension_share_tv, null);
                TextView textView = view.findViewById(R.id.tv_name);
                float rewardVip = shareEntry.getInvited_conf().get(i).getInvited_reward_vip();
                String prefix = decode("").intern();
                // A zero VIP reward leaves the amount out of the row; otherwise the amount goes
                // through the same int cast and integer division, so 259200 gives 3.
                if (rewardVip == 0) {
                    textView.setText(prefix + shareEntry.getInvited_conf().get(i).getInvited_user() + decode("").intern());
                } else {
                    textView.setText(prefix + shareEntry.getInvited_conf().get(i).getInvited_user() + decode("").intern() + (int) shareEntry.getInvited_conf().get(i).getInvited_reward_vip() / 86400 + decode("").intern());
                }
                binding.layoutRewards.addView(view);
            }
        }
    }

    @Override
    public ExtensionShareFragmentViewModel initViewModel() {
        return new ExtensionShareFragmentViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    public void onMenuItemClick() {

    }


    /**
     * Each time the fragment becomes visible again, it reapplies the status bar and reloads with
     * action 1. That reload refreshes the data without touching the loading or empty flags.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtils.applyStatusBar(getActivity());
            viewModel.loadShareInfo(1);
        }
    }

    /**
     * Uses the same four-position character transform as the other decode helpers, with this
     * file's own keys.
     */
    private static String decode(String s) {
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x42958));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x5870eb10));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0x842b7142));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }
}
