package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.internal.InternalClassics;

/**
 * Stand-in for SmartRefreshLayout's ClassicsFooter, shown below the content while more loads.
 */
public class ClassicsFooter extends InternalClassics {
    public ClassicsFooter(Context context) {
        super(context);
    }
}
