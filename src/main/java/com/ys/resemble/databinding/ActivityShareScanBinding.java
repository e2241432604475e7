/*
 * Binds the share-scan screen's close label to closeCommand. The QR image view is exposed for
 * other code to fill and is not touched here.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.mine.share.ShareScanViewModel;

public class ActivityShareScanBinding extends BaseBinding<ShareScanViewModel> {
    public final ImageView ivQrcode;
    public final TextView tvClose;

    public ActivityShareScanBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivQrcode = root.findViewById(R.id.iv_qrcode);
        tvClose = root.findViewById(R.id.tv_close);
    }

    @Override
    protected void bind(ShareScanViewModel viewModel) {
        onClick(tvClose, viewModel.closeCommand);
    }
}
