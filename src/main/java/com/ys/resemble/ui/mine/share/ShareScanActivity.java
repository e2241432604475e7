/*
 * Shows the share QR code image, whose URL arrives as a string extra of the launching intent. It
 * loads the image into binding.ivQrcode, with the default horizontal picture as both placeholder
 * and error image.
 */
package com.ys.resemble.ui.mine.share;

import android.os.Bundle;

import app.codec.hexxor.ApiClient;
import app.video.core.widget.image.ImageLoader;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.BaseActivity;
import com.ys.resemble.databinding.ActivityShareScanBinding;

import lib.mvvm.core.utils.StatusBarUtils;
import app.ui.toast.StringUtils;

import me.goldze.mvvmhabit.base.BaseApplication;

public class ShareScanActivity extends BaseActivity<ActivityShareScanBinding, ShareScanViewModel> {

    public String shareUrl;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_share_scan;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public void initData() {
        super.initData();
        // The key is decoded at run time and has to equal the key the launcher used; a different
        // key yields null here.
        shareUrl = getIntent().getStringExtra(decodeString("").intern());
        // A null or empty URL skips loading, so the view keeps whatever the layout set.
        if (!StringUtils.isEmpty(shareUrl)) {
            ImageLoader.load(this, shareUrl, R.drawable.ic_video_default_horizontal, R.drawable.ic_video_default_horizontal, binding.ivQrcode, false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(this);
    }

    @Override
    public ShareScanViewModel initViewModel() {
        return new ShareScanViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }

    /**
     * Same four-step per-position XOR and NOT pattern as the other screens, with its own
     * constants.
     */
    private static String decodeString(String str) {
        StringBuilder sb = new StringBuilder();
        char[] ca = str.toCharArray();
        for(int i=0;i<ca.length;i++)
            switch(i%4) {
                case 0: sb.append((char)(ca[i]^0x42639));break;
                case 1: sb.append((char)(ca[i]^0x58707e34));break;
                case 2: sb.append((char)(ca[i]^0x8402179d));break;
                default:sb.append((char)~ca[i]);break;
            }
        return sb.toString();
    }
}
