/*
 * Holds one static method that always returns the constant 1.
 */
package me.goldze.mvvmhabit.http.cookie;

public class _u6dfu6e3u6e2u6dfu6e1 {

    public static int _ۧۥۣ۠() {
        return 1;
    }
}
