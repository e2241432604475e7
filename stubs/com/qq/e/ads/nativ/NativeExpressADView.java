package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/**
 * Stand-in for the Tencent GDT ad SDK (not served): one native ad, a blank view of the asked size.
 * Rendering it shows it; a tap on it is the close button.
 */
public class NativeExpressADView extends FrameLayout {
    private NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        float density = context.getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.width * density));
        setMinimumHeight((int) (size.width * density / 2));
        setBackgroundColor(Color.DKGRAY);
        setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onADClosed(this);
            }
        });
    }

    public void render() {
        if (listener != null) {
            listener.onRenderSuccess(this);
            listener.onADExposure(this);
        }
    }

    public void destroy() {
        listener = null;
    }
}
