/*
 * Holds one static method that always returns the constant -1.
 */
package io.reactivex.internal.subscribers;

public class _u6dfu6e0u6dfu6e8u6e6 {

    public static int ۦۣ۟۠() {
        return -1;
    }
}
