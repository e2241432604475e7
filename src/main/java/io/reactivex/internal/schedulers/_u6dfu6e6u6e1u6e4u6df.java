/*
 * Holds one static method that always returns the constant 1.
 */
package io.reactivex.internal.schedulers;

public class _u6dfu6e6u6e1u6e4u6df {

    public static int _ۤۥۧ۟() {
        return 1;
    }
}
