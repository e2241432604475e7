package com.scwang.smartrefresh.layout.header;

import android.content.Context;

import com.scwang.smartrefresh.layout.internal.InternalClassics;

/**
 * Stand-in for SmartRefreshLayout's ClassicsHeader, shown above the content while it refreshes.
 */
public class ClassicsHeader extends InternalClassics {
    public ClassicsHeader(Context context) {
        super(context);
    }
}
