/*
 * Holds one static method that always returns the constant 1.
 */
package me.goldze.mvvmhabit.http;

public class _u6dfu6e2u6e4u6e7u6e3 {

    public static int _۟۟۠۟ۢ() {
        return 1;
    }
}
