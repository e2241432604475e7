/*
 * Holds one static method that always returns the constant 1.
 */
package io.reactivex.android.schedulers;

public class _u6e0u6e3u6e7u6e7 {

    public static int _۟ۥۧۤ() {
        return 1;
    }
}
