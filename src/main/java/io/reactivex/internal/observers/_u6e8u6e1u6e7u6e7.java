/*
 * Holds one static method that always returns the constant 1.
 */
package io.reactivex.internal.observers;

public class _u6e8u6e1u6e7u6e7 {

    public static int _۟ۧ۟۟ۨ() {
        return 1;
    }
}
