package com.kc.openset.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.kc.openset.util.OSETDownDialogListener;

/** Stand-in for the OSET ad SDK (not served): asks whether an ad may download an app. */
public class DownloadConfirmDialog extends Dialog {
    private final OSETDownDialogListener listener;

    public DownloadConfirmDialog(Activity activity, OSETDownDialogListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        Button cancel = new Button(getContext());
        cancel.setText("取消");
        cancel.setOnClickListener(v -> {
            dismiss();
            listener.cencle();
        });
        Button sure = new Button(getContext());
        sure.setText("下载");
        sure.setOnClickListener(v -> {
            dismiss();
            listener.sure();
        });
        layout.addView(cancel);
        layout.addView(sure);
        setContentView(layout);
    }
}
