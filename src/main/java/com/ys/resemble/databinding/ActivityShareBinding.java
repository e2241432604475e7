/*
 * Binds the share sheet: six labels, each tied to one ShareViwModel command for closing, copying
 * content, scanning, saving the image, and the session and timeline labels. No state flows into
 * the views; each rebind only sets the click commands again.
 */
package com.ys.resemble.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.mine.share.ShareViwModel;

public class ActivityShareBinding extends BaseBinding<ShareViwModel> {
    public final TextView tvClose;
    public final TextView tvCopy;
    public final TextView tvScan;
    public final TextView tvSave;
    public final TextView tvSession;
    public final TextView tvTimeline;

    public ActivityShareBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvClose = root.findViewById(R.id.tv_close);
        tvCopy = root.findViewById(R.id.tv_copy);
        tvScan = root.findViewById(R.id.tv_scan);
        tvSave = root.findViewById(R.id.tv_save);
        tvSession = root.findViewById(R.id.tv_session);
        tvTimeline = root.findViewById(R.id.tv_timeline);
    }

    @Override
    protected void bind(ShareViwModel viewModel) {
        // Each onClick call replaces that label's previous handler, so rebinding with a new view
        // model moves all six labels over to it.
        onClick(tvClose, viewModel.closeCommand);
        onClick(tvCopy, viewModel.copyContentCommand);
        onClick(tvScan, viewModel.scanCommand);
        onClick(tvSave, viewModel.saveImageCommand);
        onClick(tvSession, viewModel.sessionCommand);
        onClick(tvTimeline, viewModel.timelineCommand);
    }
}
