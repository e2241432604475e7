/*
 * A single static method that always returns 1, reading no state.
 */
package bykvm_19do.bykvm_19do.bykvm_if122.bykvm_new1.bykvm_if122;

public class _u6dfu6e7u6e1u6e0u6e5 {

    public static int _۟ۢ۟۠ۢ() {
        return 1;
    }
}
