/*
 * A single static method that always returns 1, reading no state.
 */
package com.badlogic.gdx.math;

public class _u6dfu6e5u6e4u6e7u6e0 {

    public static int _۟ۢۥۧۢ() {
        return 1;
    }
}
