package com.qq.e.ads.nativ;

/** Stand-in for the Tencent GDT ad SDK (not served): the size asked for a native ad, in dp; -2 is auto height. */
public class ADSize {
    public final int width;
    public final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
