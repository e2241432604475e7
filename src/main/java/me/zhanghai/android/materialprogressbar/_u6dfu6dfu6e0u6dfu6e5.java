/*
 * Holds one static method that always returns the constant 1.
 */
package me.zhanghai.android.materialprogressbar;

public class _u6dfu6dfu6e0u6dfu6e5 {

    public static int _۠ۧۢ() {
        return 1;
    }
}
