/*
 * Shows the invitation share page. initData requests the share info, and initViewObservable
 * subscribes to the two view model events. shareInfoEvent delivers the entry that fills the QR
 * code and reward rows and is kept in shareEntry. showDialogEvent opens the share dialog, which
 * needs that entry to have arrived first.
 */
package com.ys.resemble.ui.mine.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.main.core.util.display.DensityUtils;
import com.yzq.zxinglibrary.encode.CodeCreator;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.BaseActivity;
import com.ys.resemble.data.AppRepository;
import com.ys.resemble.databinding.ActivityExtensionShareBinding;
import com.ys.resemble.entity.ExtensionShareEntry;
import com.ys.resemble.widgets.dialog.ExtensionShareDialog;

import app.codec.hexxor.ApiClient;
import app.ui.toast.ActivityUtils;
import app.ui.toast.StringUtils;

import me.goldze.mvvmhabit.base.BaseApplication;

public class ExtensionShareActivity extends BaseActivity<ActivityExtensionShareBinding, ExtensionShareViewModel> {

    /**
     * Built once on the first share click after data arrives, then reused on later clicks.
     */
    public ExtensionShareDialog shareDialog;
    /**
     * Null until showShareInfo runs. While it is null, share clicks do nothing.
     */
    public ExtensionShareEntry shareEntry;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setTranslucentStatus(this);
        ActivityUtils.setStatusBarStyle(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_extension_share;
    }

    @Override
    public int initVariableId() {
        // Binding variable id for the page's view model.
        return 12;
    }

    @Override
    public ExtensionShareViewModel initViewModel() {
        AppRepository apiServiceHelper = ApiClient.provideRepository();
        ExtensionShareViewModel viewModel = new ExtensionShareViewModel(
                BaseApplication.getInstance(), apiServiceHelper);
        return viewModel;
    }

    @Override
    public void initData() {
        super.initData();

        viewModel.loadShareInfo();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Observers are tied to this activity's lifecycle, so events arriving while it is inactive
        // are handled according to the LiveData rules.
        viewModel.showDialogEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                showShareDialog(v);
            }
        });

        viewModel.shareInfoEvent.observe(this, new Observer<ExtensionShareEntry>() {
            @Override
            public void onChanged(@Nullable ExtensionShareEntry v) {
                showShareInfo(v);
            }
        });
    }

    /**
     * 显示分享弹层
     */
    private void showShareDialog(Void d){
        // Clicks before the share info loads are ignored, and no dialog is built without an entry.
        if (shareEntry != null){
            if (shareDialog == null){
                // The dialog keeps the entry it was built with, and a later entry does not rebuild
                // an existing dialog.
                shareDialog = new ExtensionShareDialog(this, this, shareEntry);
            }
            shareDialog.show();
        }
    }

    /**
     * 显示分享信息
     */
    private void showShareInfo(ExtensionShareEntry entry){
        // Stored first so share clicks work even when the URL and reward list below are empty.
        shareEntry = entry;

        // 生成带图标的二维码
        if (!StringUtils.isEmpty(entry.getWx_app_url())){
            // Generates a 180 dp square QR bitmap for the URL with the launcher icon passed as its
            // logo. When the URL is empty the image view keeps its previous content.
            Bitmap qr = CodeCreator.createQRCode(
                    entry.getWx_app_url(),
                    DensityUtils.dpToPx(this, 180f),
                    DensityUtils.dpToPx(this, 180f),
                    BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            binding.qrCodeImage.setImageBitmap(qr);
        }

        // 邀请奖励
        if (entry.getInvited_conf() != null && entry.getInvited_conf().size() > 0){
            // The rows are cleared only when a new reward list is present, so an empty list leaves
            // any earlier rows in place.
            binding.rewardContainer.removeAllViews();

            //新建一个View
            View view = LayoutInflater.from(this).inflate(R.layout.extension_share_tv, null);
            //初始化控件
            TextView tv_name = view.findViewById(R.id.tv_name);
            // The cast applies before the division, so the float is truncated and then divided as
            // an int: 172800.9 becomes 172800, then 2.
            tv_name.setText(decode("").intern() + (int)entry.getInvited_reward()/86400 + decode("").intern());
            binding.rewardContainer.addView(view);

            for (int i = 0; i < entry.getInvited_conf().size(); i++){
                //新建一个View
                View view1 = LayoutInflater.from(this).inflate(R.layout.extension_share_tv, null);
                //初始化控件
                TextView tv_name1 = view1.findViewById(R.id.tv_name);
                float reward_vip = entry.getInvited_conf().get(i).getInvited_reward_vip();
                String prefix = decode("").intern();
                // A VIP reward of exactly 0 chooses the shorter text without the number. Any other
                // value adds it, for example 604800 gives 7.
                if (reward_vip == 0){
                    tv_name1.setText(prefix + entry.getInvited_conf().get(i).getInvited_user() + decode("").intern());
                }else {
                    tv_name1.setText(prefix + entry.getInvited_conf().get(i).getInvited_user() + decode("").intern() + (int)entry.getInvited_conf().get(i).getInvited_reward_vip()/86400 + decode("").intern());
                }
                // Rows are added in list order after the header row.
                binding.rewardContainer.addView(view1);
            }
        }
    }

    /**
     * Per-index char transform: XOR with one of three constants for indexes 0 to 2 modulo 4, and a
     * complement for the fourth.
     */
    private static String decode(String s) {
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    {
                        builder.append((char) (cs[i] ^ 0x4b89f));
                        break;
                    }
                case 1:
                    {
                        builder.append((char) (cs[i] ^ 0x59c6423f));
                        break;
                    }
                case 2:
                    {
                        builder.append((char) (cs[i] ^ 0x6db1d48d));
                        break;
                    }
                default:
                    {
                        builder.append((char) ~cs[i]);
                        break;
                    }
            }
        }
        return builder.toString();
    }

}
