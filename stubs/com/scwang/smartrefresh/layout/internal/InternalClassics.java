package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for SmartRefreshLayout's classic header and footer: a line of text that tells the
 * state; u(float) is the shrunk setTextSizeTitle(sp) the app calls.
 */
public class InternalClassics extends TextView {
    public InternalClassics(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
    }

    public InternalClassics u(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }
}
