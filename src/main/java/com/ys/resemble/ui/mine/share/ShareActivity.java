/*
 * Shows the share screen. On start it asks the view model for share settings, loads the share
 * picture into shareBitmap on a worker thread when downloadPicEvent fires, and saves or shares
 * that bitmap when the save, timeline or session events arrive. shareBitmap is the only state
 * linking these steps. Until the load finishes, or if no picture URL came back, the save and share
 * handlers show a toast instead.
 */
package com.ys.resemble.ui.mine.share;

import android.graphics.Bitmap;
import android.os.Bundle;

import app.codec.hexxor.ApiClient;
import app.common.base.util.BitmapUtils;
import app.common.base.util.ShareUtils;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.BaseActivity;
import com.ys.resemble.databinding.ActivityShareBinding;

import lib.mvvm.core.utils.StatusBarUtils;
import app.ui.toast.StringUtils;
import app.ui.toast.ToastUtils;

import me.goldze.mvvmhabit.base.BaseApplication;

public class ShareActivity extends BaseActivity<ActivityShareBinding, ShareViwModel> {

    /**
     * Null until loadShareBitmap's thread assigns it; the save and share handlers read it on the
     * main thread.
     */
    public Bitmap shareBitmap;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_share;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public void initData() {
        super.initData();
        // If the reply carries a picture URL, it comes back through downloadPicEvent below.
        viewModel.requestShareInfo();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //分享图片
        viewModel.sharePicUrlEvent.observe(this, share_pic_url -> {
            saveImage(share_pic_url);
        });
        //下载分享图片
        viewModel.downloadPicEvent.observe(this, share_pic_url -> {
            loadShareBitmap(share_pic_url);
        });
        viewModel.shareTimelineEvent.observe(this, v -> {
            shareToWeChatTimeline(v);
        });
        viewModel.shareSessionEvent.observe(this, v -> {
            shareToWeChatSession(v);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(this);
    }

    @Override
    public ShareViwModel initViewModel() {
        // Built with the application instance and ApiClient's repository.
        return new ShareViwModel(BaseApplication.getInstance(), ApiClient.provideRepository());
    }


    private void saveImage(String share_pic_url) {
        if (shareBitmap == null) {
            ToastUtils.showCenter(decodeString("").intern());
            return;
        }
        if (shareBitmap != null) {
            BitmapUtils.saveImage(this, shareBitmap);
        }
    }

    /**
     * An empty URL starts no thread and leaves shareBitmap null. Otherwise each call starts a new
     * thread, and its result replaces any earlier bitmap.
     */
    private void loadShareBitmap(String share_pic_url) {
        if (StringUtils.isEmpty(share_pic_url)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                shareBitmap = BitmapUtils.loadBitmap(share_pic_url);
            }

            private String decodeRunnableString(String str) {
                StringBuilder sb = new StringBuilder();
                char[] ca = str.toCharArray();
                for(int i=0;i<ca.length;i++)
                    switch(i%4) {
                        case 0: sb.append((char)(ca[i]^0x3ae31));break;
                        case 1: sb.append((char)(ca[i]^0x58461d24));break;
                        case 2: sb.append((char)(ca[i]^0xe8d645da));break;
                        default:sb.append((char)~ca[i]);break;
                    }
                return sb.toString();
            }
        }).start();
    }

    /**
     * Timeline sharing passes target code 2 to ShareUtils and the session handler below passes 1;
     * both fall back to a toast while no bitmap is loaded.
     */
    private void shareToWeChatTimeline(Void v) {
        if (shareBitmap != null) {
            ShareUtils.share(this, shareBitmap, 2);
        } else {
            ToastUtils.showCenter(decodeString("").intern());
        }
    }

    private void shareToWeChatSession(Void v) {
        if (shareBitmap != null) {
            ShareUtils.share(this, shareBitmap, 1);
        } else {
            ToastUtils.showCenter(decodeString("").intern());
        }
    }

    /**
     * Cycles four steps by position: XOR with three constants, then bitwise NOT, keeping 16 bits
     * per char.
     */
    private static String decodeString(String str) {
        StringBuilder sb = new StringBuilder();
        char[] ca = str.toCharArray();
        for(int i=0;i<ca.length;i++)
            switch(i%4) {
                case 0: sb.append((char)(ca[i]^0x2f8a3));break;
                case 1: sb.append((char)(ca[i]^0x56d92a2c));break;
                case 2: sb.append((char)(ca[i]^0x14116f0c));break;
                default:sb.append((char)~ca[i]);break;
            }
        return sb.toString();
    }
}
