/*
 * Holds one static method that always returns the constant 1.
 */
package me.goldze.mvvmhabit.http.interceptor;

public class _u6e8u6e7u6e4u6e1 {

    public static int _۟ۢۡۥ۠() {
        return 1;
    }
}
