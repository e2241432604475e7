/*
 * Holds one static method that always returns the constant -1.
 */
package io.reactivex.internal.operators.completable;

public class _u6dfu6e0u6e0u6e1u6e6 {

    public static int _ۧۤۤ۠() {
        return -1;
    }
}
