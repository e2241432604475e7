/*
 * Shows an invite dialog whose QR code encodes the entry's wx_app_url. The code is rendered once
 * in onCreate, with the launcher icon as its centre logo. The bitmap is kept in a field so both
 * share buttons send that same image, with scene 1 or 2, while the copy button puts the URL itself
 * on the clipboard. Every action dismisses the dialog.
 */
package com.ys.resemble.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import app.account.AccountUtils;
import app.common.base.util.ShareUtils;
import app.main.core.util.display.DensityUtils;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.ExtensionShareEntry;
import com.yzq.zxinglibrary.encode.CodeCreator;

// The invite card: the QR code of the invite link, sent to a chat or the timeline, or the link copied.
public class ExtensionShareDialog extends Dialog {
    private final Activity activity;
    private final ExtensionShareEntry shareEntry;
    private Bitmap qrCode;

    public ExtensionShareDialog(Context context, Activity activity, ExtensionShareEntry shareEntry) {
        super(context);
        this.activity = activity;
        this.shareEntry = shareEntry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_extension_share);
        // Converts 180 dp to pixels, so the square code has the same physical size at any screen
        // density; e.g. 540 px at density 3.
        int size = DensityUtils.dpToPx(getContext(), 180f);
        qrCode = CodeCreator.createQRCode(shareEntry.getWx_app_url(), size, size,
                BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_launcher));
        ((ImageView) findViewById(R.id.iv_qrcode)).setImageBitmap(qrCode);
        findViewById(R.id.tv_session).setOnClickListener(v -> share(1));
        findViewById(R.id.tv_timeline).setOnClickListener(v -> share(2));
        findViewById(R.id.tv_copy).setOnClickListener(v -> {
            AccountUtils.copyText(shareEntry.getWx_app_url());
            dismiss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Depends on onCreate having already built qrCode; it runs only from the buttons wired there.
     */
    private void share(int scene) {
        ShareUtils.share(activity, qrCode, scene);
        dismiss();
    }
}
